/*
 * Creates, on the first getInstance call, one greenDAO DaoSession over the writable database file
 * DB_NAME, and shares it with every caller afterwards. The Context comes from
 * DoctorApplication.instance, which must already be set by then. DevOpenHelper builds every table
 * when the file is new.
 */
package com.obtenex.doctor.db;

import android.content.Context;

import com.obtenex.doctor.DoctorApplication;
import com.obtenex.doctor.db.greendao.DaoMaster;
import com.obtenex.doctor.db.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 本地 greenDAO 数据库：首次打开时建表，整个应用共用一个会话
 */
public class DbOpenHelperFactory {
    public static final String DB_NAME = "db_uu_pub_dis.db";
    private static DbOpenHelperFactory instance;
    private final DaoSession daoSession;

    private DbOpenHelperFactory(Context context) {
        daoSession = new DaoMaster(new DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    /**
     * Being synchronized, concurrent first calls create only one instance and one session.
     */
    public static synchronized DbOpenHelperFactory getInstance() {
        if (instance == null) {
            instance = new DbOpenHelperFactory(DoctorApplication.instance);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means the tables are created without IF NOT EXISTS. onCreate runs only for a
            // new database, so the tables do not exist yet at that point.
            DaoMaster.createAllTables(db, false);
        }
    }
}
