// Plain stand-in for the com.bde BLE SDK's BleDevice. The project names the same SDK class both
// BleDevice and a_2.b_2; Java cannot make two names one class, so BleDevice extends b_2.
package com.bde.parentcyTransport.device;

public class BleDevice extends com.bde.parentcyTransport.a_2.b_2 {
    public BleDevice() {
    }

    public BleDevice(String name, String address) {
        a = new Peer(name, address);
    }
}
