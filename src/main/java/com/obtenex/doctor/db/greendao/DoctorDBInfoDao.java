/*
 * Maps HospInfo-style doctor records, here DoctorInfo objects, to rows of the "table_doctor"
 * SQLite table through greenDAO's AbstractDao, keyed by the Long userId. Properties fixes
 * seventeen columns with ordinals 0 to 16, and every other method depends on that order:
 * createTable declares columns in it, both bindValues variants write field N to statement
 * parameter N+1, and both readEntity variants read field N from cursor column offset+N. Adding,
 * removing or reordering a column therefore means changing Properties, createTable, both
 * bindValues and both readEntity together. Null fields are stored as SQL NULL and read back as
 * null, never as 0.
 */
package com.obtenex.doctor.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtenex.doctor.db.entity.contact.DoctorInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "table_doctor".
*/
public class DoctorDBInfoDao extends AbstractDao<DoctorInfo, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal rather than using the
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "table_doctor";

    /**
     * Properties of entity DoctorInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the cursor offset readEntity uses and one less than the bind index, and
         * userId is the only property flagged as primary key.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "userId");
        public final static Property UserName = new Property(1, String.class, "userName", false, "userName");
        public final static Property PinYing = new Property(2, String.class, "pinYing", false, "pinYing");
        public final static Property HeadPortrait = new Property(3, String.class, "headPortrait", false, "headPortrait");
        public final static Property Phone = new Property(4, String.class, "phone", false, "phone");
        public final static Property Sex = new Property(5, Integer.class, "sex", false, "sex");
        /**
         * Birthday and CreateTime are Long and use getLong/bindLong, while the Integer properties
         * are read with getInt, so their stored values must fit in 32 bits to read back unchanged.
         */
        public final static Property Birthday = new Property(6, Long.class, "birthday", false, "birthday");
        public final static Property HospitalId = new Property(7, Integer.class, "hospitalId", false, "hospitalId");
        public final static Property DeptId = new Property(8, Integer.class, "deptId", false, "deptId");
        public final static Property JobTitle = new Property(9, Integer.class, "jobTitle", false, "jobTitle");
        public final static Property JobTeach = new Property(10, Integer.class, "jobTeach", false, "jobTeach");
        public final static Property DoctorType = new Property(11, Integer.class, "doctorType", false, "doctorType");
        public final static Property Proficient = new Property(12, String.class, "proficient", false, "proficient");
        public final static Property DeptName = new Property(13, String.class, "deptName", false, "deptName");
        public final static Property CreateTime = new Property(14, Long.class, "createTime", false, "createTime");
        public final static Property Referral = new Property(15, Integer.class, "referral", false, "referral");
        public final static Property Consulttation = new Property(16, Integer.class, "consulttation", false, "consulttation");
    };


    public DoctorDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant hands the owning DaoSession to AbstractDao; the one-argument form
     * creates the DAO without it.
     */
    public DoctorDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // userId is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias for the rowid,
        // so inserting a row with userId left unbound lets SQLite pick the key; no other column
        // has a NOT NULL constraint, so any field may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"table_doctor\" (" +
                "\"userId\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"userName\" TEXT," + // 1: userName
                "\"pinYing\" TEXT," + // 2: pinYing
                "\"headPortrait\" TEXT," + // 3: headPortrait
                "\"phone\" TEXT," + // 4: phone
                "\"sex\" INTEGER," + // 5: sex
                "\"birthday\" INTEGER," + // 6: birthday
                "\"hospitalId\" INTEGER," + // 7: hospitalId
                "\"deptId\" INTEGER," + // 8: deptId
                "\"jobTitle\" INTEGER," + // 9: jobTitle
                "\"jobTeach\" INTEGER," + // 10: jobTeach
                "\"doctorType\" INTEGER," + // 11: doctorType
                "\"proficient\" TEXT," + // 12: proficient
                "\"deptName\" TEXT," + // 13: deptName
                "\"createTime\" INTEGER," + // 14: createTime
                "\"referral\" INTEGER," + // 15: referral
                "\"consulttation\" INTEGER);"); // 16: consulttation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes the table and all its rows; ifExists keeps a missing table from raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_doctor\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoctorInfo entity) {
        // Clearing first makes every parameter NULL, so any field skipped below by its null check
        // is stored as NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            // Bind indexes are 1-based and equal the property ordinal plus one: userId (ordinal 0)
            // is parameter 1, userName (ordinal 1) is parameter 2, and consulttation (ordinal 16)
            // is parameter 17.
            stmt.bindLong(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String pinYing = entity.getPinYing();
        if (pinYing != null) {
            stmt.bindString(3, pinYing);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            // bindLong widens the Integer to long; SQLite stores it as an INTEGER either way.
            stmt.bindLong(6, sex);
        }
 
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(7, birthday);
        }
 
        Integer hospitalId = entity.getHospitalId();
        if (hospitalId != null) {
            stmt.bindLong(8, hospitalId);
        }
 
        Integer deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindLong(9, deptId);
        }
 
        Integer jobTitle = entity.getJobTitle();
        if (jobTitle != null) {
            stmt.bindLong(10, jobTitle);
        }
 
        Integer jobTeach = entity.getJobTeach();
        if (jobTeach != null) {
            stmt.bindLong(11, jobTeach);
        }
 
        Integer doctorType = entity.getDoctorType();
        if (doctorType != null) {
            stmt.bindLong(12, doctorType);
        }
 
        String proficient = entity.getProficient();
        if (proficient != null) {
            stmt.bindString(13, proficient);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(14, deptName);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(15, createTime);
        }
 
        Integer referral = entity.getReferral();
        if (referral != null) {
            stmt.bindLong(16, referral);
        }
 
        Integer consulttation = entity.getConsulttation();
        if (consulttation != null) {
            stmt.bindLong(17, consulttation);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against Android's SQLiteStatement;
     * the two bodies must stay identical or rows would differ depending on which statement type is
     * used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DoctorInfo entity) {
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String pinYing = entity.getPinYing();
        if (pinYing != null) {
            stmt.bindString(3, pinYing);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(6, sex);
        }
 
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(7, birthday);
        }
 
        Integer hospitalId = entity.getHospitalId();
        if (hospitalId != null) {
            stmt.bindLong(8, hospitalId);
        }
 
        Integer deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindLong(9, deptId);
        }
 
        Integer jobTitle = entity.getJobTitle();
        if (jobTitle != null) {
            stmt.bindLong(10, jobTitle);
        }
 
        Integer jobTeach = entity.getJobTeach();
        if (jobTeach != null) {
            stmt.bindLong(11, jobTeach);
        }
 
        Integer doctorType = entity.getDoctorType();
        if (doctorType != null) {
            stmt.bindLong(12, doctorType);
        }
 
        String proficient = entity.getProficient();
        if (proficient != null) {
            stmt.bindString(13, proficient);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(14, deptName);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(15, createTime);
        }
 
        Integer referral = entity.getReferral();
        if (referral != null) {
            stmt.bindLong(16, referral);
        }
 
        Integer consulttation = entity.getConsulttation();
        if (consulttation != null) {
            stmt.bindLong(17, consulttation);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the first entity column is read, since userId has ordinal 0; the offset lets the
        // entity's columns start later in a wider cursor, e.g. offset 5 puts userId at column 5
        // and consulttation at column 21.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DoctorInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order and must match the parameter order of the
        // DoctorInfo constructor; the isNull checks matter because getInt and getLong return 0 for
        // a NULL column, which would be indistinguishable from a stored 0.
        DoctorInfo entity = new DoctorInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinYing
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPortrait
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // birthday
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // hospitalId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // deptId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // jobTitle
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // jobTeach
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // doctorType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // proficient
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deptName
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // createTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // referral
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // consulttation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DoctorInfo entity, int offset) {
        // Every field is assigned, including null for NULL columns, so no value left over from the
        // object's previous contents survives the refresh.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinYing(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPortrait(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setHospitalId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDeptId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setJobTitle(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setJobTeach(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDoctorType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProficient(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeptName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setReferral(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setConsulttation(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DoctorInfo entity, long rowId) {
        // Because userId aliases the rowid, the rowid returned by the insert is the row's key; an
        // entity inserted with a null userId that SQLite stores as rowid 42 ends up with userId
        // 42.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DoctorInfo entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoctorInfo entity) {
        // Unlike getKey, this dereferences entity directly, so it requires a non-null argument; a
        // null userId means the entity has no key yet.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares DoctorInfo mutable, matching the setters used by
        // readEntity(Cursor, DoctorInfo, int) and updateKeyAfterInsert.
        return true;
    }
    
}
