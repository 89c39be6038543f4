// Stand-in for the vendor's com.uns.log.ILogger as the project calls it (error messages).
package com.uns.log;

public interface ILogger {
    void e(String msg);
}
