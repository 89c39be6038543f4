// Plain stand-in for the callback of an unidentified BLE client SDK (scrambled names), as
// MeasureKRKActivity implements it. Meanings read from the caller: a(List) = scan result,
// b(device) = connected, c(device) = disconnected, a() = connection failed.
package com.d.c.a;

import java.util.List;

public interface b_2 {
    void a(com.bde.parentcyTransport.a_2.b_2 device);

    void a(boolean success);

    void a(List<com.bde.parentcyTransport.a_2.b_2> devices);

    void a();

    void b();

    void b(com.bde.parentcyTransport.a_2.b_2 device);

    void c(com.bde.parentcyTransport.a_2.b_2 device);
}
