// Plain stand-in for the writer of an unidentified BLE SDK (scrambled name) over the client: it sends
// commands to the device. a() = start sending data, b() = stop; the stand-in device (the client)
// starts or stops its made-up readings (see the reader com.d.b.a_2).
package com.d.b;

public class b_2 {
    private final com.d.c.a.a_2 client;

    public b_2(com.d.c.a.a_2 client) {
        this.client = client;
    }

    public void a() {
        client.h(true);
    }

    public void b() {
        client.h(false);
    }
}
