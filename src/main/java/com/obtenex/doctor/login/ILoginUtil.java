/*
 * Login contract: account and password in, result through a listener.
 */
package com.obtenex.doctor.login;

import com.obtenex.doctor.web.util.OnResultListener;

public interface ILoginUtil {

    public void login(String account, String password ,OnResultListener listener);
    
}
