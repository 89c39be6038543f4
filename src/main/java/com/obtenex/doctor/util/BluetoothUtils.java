/*
 * True only when the device has a Bluetooth adapter and it is switched on; a device without an
 * adapter gives false.
 */
package com.obtenex.doctor.util;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙状态
 */
public class BluetoothUtils {

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
