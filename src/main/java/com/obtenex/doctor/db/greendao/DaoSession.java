/*
 * Builds one DAO per table for a session, each with its own copy of the configuration from
 * DaoMaster. It registers every DAO under its entity class so that the generic session methods
 * route an object to the right DAO. The map passed in must hold an entry for all five DAO classes;
 * otherwise config() throws a NullPointerException at map.get(...).clone().
 */
package com.obtenex.doctor.db.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** One unit of work on the database, with a DAO for each table. */
public class DaoSession extends AbstractDaoSession {
    private final DoctorDBInfoDao doctorDBInfoDao;
    private final HospDBInfoDao hospDBInfoDao;
    private final ProvinceInfoDao provinceInfoDao;
    private final ChatRecordDao chatRecordDao;
    private final MsgDBInfoDao msgDBInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        doctorDBInfoDao = new DoctorDBInfoDao(config(daoConfigMap, DoctorDBInfoDao.class, type), this);
        hospDBInfoDao = new HospDBInfoDao(config(daoConfigMap, HospDBInfoDao.class, type), this);
        provinceInfoDao = new ProvinceInfoDao(config(daoConfigMap, ProvinceInfoDao.class, type), this);
        // DoctorDBInfoDao and HospDBInfoDao are registered under the DoctorInfo and HospInfo
        // entity classes, so objects of those classes go to these DAOs.
        registerDao(com.obtenex.doctor.db.entity.contact.DoctorInfo.class, doctorDBInfoDao);
        registerDao(com.obtenex.doctor.db.entity.contact.HospInfo.class, hospDBInfoDao);
        registerDao(com.obtenex.doctor.db.entity.ProvinceInfo.class, provinceInfoDao);
        chatRecordDao = new ChatRecordDao(config(daoConfigMap, ChatRecordDao.class, type), this);
        msgDBInfoDao = new MsgDBInfoDao(config(daoConfigMap, MsgDBInfoDao.class, type), this);
        registerDao(com.obtenex.doctor.db.entity.ChatRecord.class, chatRecordDao);
        registerDao(com.obtenex.doctor.db.entity.msg.MsgDBInfo.class, msgDBInfoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The config is cloned before its identity scope is set. This leaves the instance in
        // daoConfigMap untouched and gives each session a separate scope.
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public DoctorDBInfoDao getDoctorDBInfoDao() {
        return doctorDBInfoDao;
    }

    public HospDBInfoDao getHospDBInfoDao() {
        return hospDBInfoDao;
    }

    public ProvinceInfoDao getProvinceInfoDao() {
        return provinceInfoDao;
    }

    public ChatRecordDao getChatRecordDao() {
        return chatRecordDao;
    }

    public MsgDBInfoDao getMsgDBInfoDao() {
        return msgDBInfoDao;
    }
}
