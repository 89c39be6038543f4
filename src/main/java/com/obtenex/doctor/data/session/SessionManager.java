/*
 * Exposes the current MeasureSession by forwarding each call to the SessionManager singleton in
 * manager.measure, and keeps no state of its own.
 */
package com.obtenex.doctor.data.session;

import com.obtenex.doctor.manager.measure.MeasureSession;

/**
 * 测量页面读取当前测量会话（与 manager.measure.SessionManager 为同一会话）
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public MeasureSession getMeasureInfo() {
        return com.obtenex.doctor.manager.measure.SessionManager.getInstance().getMeasureSession();
    }
}
