/*
 * Entry point of a greenDAO schema at version 1. createAllTables creates the five tables, and the
 * constructor registers the five DAO classes so that each one's configuration lands in
 * daoConfigMap. newSession builds DaoSession objects from that map. A new DAO needs both a
 * createTable call and a registerDaoClass call here, because DaoSession looks up every DAO in the
 * map.
 */
package com.obtenex.doctor.db.greendao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of the greenDAO schema: knows every DAO and hands out sessions. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of every DAO. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DoctorDBInfoDao.createTable(db, ifNotExists);
        HospDBInfoDao.createTable(db, ifNotExists);
        ProvinceInfoDao.createTable(db, ifNotExists);
        ChatRecordDao.createTable(db, ifNotExists);
        MsgDBInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DoctorDBInfoDao.class);
        registerDaoClass(HospDBInfoDao.class);
        registerDaoClass(ProvinceInfoDao.class);
        registerDaoClass(ChatRecordDao.class);
        registerDaoClass(MsgDBInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per key within a session, so loading the same row twice
        // returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
