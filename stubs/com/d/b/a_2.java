// Plain stand-in for a reader class of an unidentified BLE SDK (scrambled name); the project only
// constructs it over the client and hands it to its device helper.
package com.d.b;

public class a_2 {
    private final com.d.c.a.a_2 client;

    public a_2(com.d.c.a.a_2 client) {
        this.client = client;
    }
}
