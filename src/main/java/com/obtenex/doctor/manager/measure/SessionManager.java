/*
 * Holds one shared MeasureSession in an eagerly created singleton, so every screen of an on-site
 * measurement reads and writes the same object. reset swaps in a fresh one, and anyone still
 * holding the old reference keeps the old session.
 */
package com.obtenex.doctor.manager.measure;

/**
 * 现场测量的会话：从选设备、选患者到测量与报告，各页面共用同一个 MeasureSession
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private MeasureSession session = new MeasureSession();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public MeasureSession getCurrentMeasure() {
        return session;
    }

    public MeasureSession getMeasureSession() {
        return session;
    }

    public void reset() {
        session = new MeasureSession();
    }
}
