// Plain stand-in for the com.bde BLE SDK's device wrapper under its scrambled name: field a holds
// the Android BluetoothDevice. (The SDK's real-named BleDevice is this class's subclass.)
package com.bde.parentcyTransport.a_2;

import android.bluetooth.BluetoothDevice;

public class b_2 {
    public BluetoothDevice a;
}
