/*
 * Keeps a static handle to the running application and starts the push service when it is created.
 * Database sessions come from the shared helper factory each time they are requested.
 */
package com.obtenex.doctor;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.obtenex.doctor.db.DbOpenHelperFactory;
import com.obtenex.doctor.db.greendao.DaoSession;

/**
 * 应用入口：保存全局实例，启动推送，打开本地数据库
 */
public class DoctorApplication extends Application {
    public static DoctorApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs, because YLApplication.getContext returns this field and
        // stays null until this line.
        instance = this;
        JPushInterface.init(this);
    }

    public DaoSession getDaoSession() {
        return DbOpenHelperFactory.getInstance().getDaoSession();
    }
}
