/*
 * Converts between HospInfo objects and rows of the "table_hosp" SQLite table via greenDAO's
 * AbstractDao, with the Long hospId as key. The nine Properties ordinals (0 to 8) set the column
 * order that createTable declares, that bindValues maps to parameters ordinal+1, and that
 * readEntity reads from cursor column offset+ordinal, so all of them must change together. Null
 * fields go in as SQL NULL and come back as null; a row inserted without a hospId gets its key
 * from SQLite, and updateKeyAfterInsert copies that key onto the object.
 */
package com.obtenex.doctor.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtenex.doctor.db.entity.contact.HospInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "table_hosp".
*/
public class HospDBInfoDao extends AbstractDao<HospInfo, Long> {

    public static final String TABLENAME = "table_hosp";

    /**
     * Properties of entity HospInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name;
         * hospId is the only property marked as the primary key.
         */
        public final static Property HospId = new Property(0, Long.class, "hospId", true, "hospId");
        public final static Property HospName = new Property(1, String.class, "hospName", false, "hospName");
        public final static Property PinYing = new Property(2, String.class, "pinYing", false, "pinYing");
        /**
         * Level, UnLevel, WTing, Referral and Consultation are Integer, stored as INTEGER and read
         * with getInt.
         */
        public final static Property Level = new Property(3, Integer.class, "level", false, "level");
        public final static Property UnLevel = new Property(4, Integer.class, "unLevel", false, "unLevel");
        public final static Property WTing = new Property(5, Integer.class, "wTing", false, "wTing");
        public final static Property Logo = new Property(6, String.class, "logo", false, "logo");
        public final static Property Referral = new Property(7, Integer.class, "referral", false, "referral");
        public final static Property Consultation = new Property(8, Integer.class, "consultation", false, "consultation");
    };


    public HospDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HospDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS clause turns a repeated create into a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // hospId as INTEGER PRIMARY KEY aliases SQLite's rowid, which is what lets an insert with
        // hospId unbound receive an automatically chosen key.
        db.execSQL("CREATE TABLE " + constraint + "\"table_hosp\" (" +
                "\"hospId\" INTEGER PRIMARY KEY ," + // 0: hospId
                "\"hospName\" TEXT," + // 1: hospName
                "\"pinYing\" TEXT," + // 2: pinYing
                "\"level\" INTEGER," + // 3: level
                "\"unLevel\" INTEGER," + // 4: unLevel
                "\"wTing\" INTEGER," + // 5: wTing
                "\"logo\" TEXT," + // 6: logo
                "\"referral\" INTEGER," + // 7: referral
                "\"consultation\" INTEGER);"); // 8: consultation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only on request; without it, dropping a missing table raises an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_hosp\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HospInfo entity) {
        // Reset all parameters to NULL first so that fields skipped for being null are not left
        // holding a previous entity's values.
        stmt.clearBindings();
 
        Long hospId = entity.getHospId();
        if (hospId != null) {
            // The parameter index is the ordinal plus one: hospId (ordinal 0) binds to 1, logo
            // (ordinal 6) to 7, consultation (ordinal 8) to 9.
            stmt.bindLong(1, hospId);
        }
 
        String hospName = entity.getHospName();
        if (hospName != null) {
            stmt.bindString(2, hospName);
        }
 
        String pinYing = entity.getPinYing();
        if (pinYing != null) {
            stmt.bindString(3, pinYing);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(4, level);
        }
 
        Integer unLevel = entity.getUnLevel();
        if (unLevel != null) {
            stmt.bindLong(5, unLevel);
        }
 
        Integer wTing = entity.getWTing();
        if (wTing != null) {
            stmt.bindLong(6, wTing);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }
 
        Integer referral = entity.getReferral();
        if (referral != null) {
            stmt.bindLong(8, referral);
        }
 
        Integer consultation = entity.getConsultation();
        if (consultation != null) {
            stmt.bindLong(9, consultation);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step when
     * columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HospInfo entity) {
        stmt.clearBindings();
 
        Long hospId = entity.getHospId();
        if (hospId != null) {
            stmt.bindLong(1, hospId);
        }
 
        String hospName = entity.getHospName();
        if (hospName != null) {
            stmt.bindString(2, hospName);
        }
 
        String pinYing = entity.getPinYing();
        if (pinYing != null) {
            stmt.bindString(3, pinYing);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(4, level);
        }
 
        Integer unLevel = entity.getUnLevel();
        if (unLevel != null) {
            stmt.bindLong(5, unLevel);
        }
 
        Integer wTing = entity.getWTing();
        if (wTing != null) {
            stmt.bindLong(6, wTing);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }
 
        Integer referral = entity.getReferral();
        if (referral != null) {
            stmt.bindLong(8, referral);
        }
 
        Integer consultation = entity.getConsultation();
        if (consultation != null) {
            stmt.bindLong(9, consultation);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // hospId has ordinal 0, so the key sits at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HospInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order and must line up with the HospInfo constructor's
        // parameters; the isNull checks keep NULL from turning into 0.
        HospInfo entity = new HospInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hospId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hospName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinYing
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // unLevel
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // wTing
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // referral
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // consultation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HospInfo entity, int offset) {
        // All nine fields are overwritten, with null wherever the column is NULL, refreshing the
        // existing object in place.
        entity.setHospId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHospName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinYing(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUnLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setWTing(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReferral(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setConsultation(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HospInfo entity, long rowId) {
        // The rowid returned by the insert equals hospId, so the object receives the key SQLite
        // assigned, e.g. rowid 7 sets hospId to 7.
        entity.setHospId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HospInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getHospId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HospInfo entity) {
        // Dereferences entity without a check, so the argument must be non-null; a null hospId
        // means no key has been assigned.
        return entity.getHospId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
