// Plain stand-in for the com.bde BLE SDK's device wrapper under its scrambled name. Field a holds the
// remote device's identity as the SDK reports it (name, address); the code reads a.getName(). The
// Android BluetoothDevice cannot carry a made-up name (its name comes from the system), so the
// stand-in keeps its own small Peer type. (The SDK's real-named BleDevice is this class's subclass.)
package com.bde.parentcyTransport.a_2;

public class b_2 {
    public Peer a;

    public static class Peer {
        private final String name;
        private final String address;

        public Peer(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
