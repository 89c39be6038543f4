/*
 * Maps ProvinceInfo objects to rows of the SQLite table table_province through greenDAO's
 * AbstractDao, keyed by the Integer _id column. The static createTable and dropTable methods
 * manage the schema. Every bind and read method uses one column order: _id, provinceid,
 * provincename, pinyin. bindValues fills a statement from an entity, and readKey and readEntity
 * turn a cursor row, starting at a given offset, back into a key or an entity. The key is always
 * the entity's own id and is never taken from the row id SQLite returns.
 */
package com.obtenex.doctor.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtenex.doctor.db.entity.ProvinceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "table_province".
*/
public class ProvinceInfoDao extends AbstractDao<ProvinceInfo, Integer> {

    public static final String TABLENAME = "table_province";

    /**
     * Properties of entity ProvinceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the statement bind indexes (1 to 4) and the cursor offsets
         * used below; Id is the primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "_id");
        public final static Property ProvinceId = new Property(1, Integer.class, "provinceid", false, "provinceid");
        public final static Property ProvinceName = new Property(2, String.class, "provincename", false, "provincename");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "pinyin");
    }


    public ProvinceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ProvinceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "table_province"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id declared as INTEGER PRIMARY KEY is the row id, so an insert that leaves
        // _id unbound gets a generated value.
        db.execSQL("CREATE TABLE " + constraint + "\"table_province\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"provinceid\" INTEGER," + // 1: provinceId
                "\"provincename\" TEXT," + // 2: provinceName
                "\"pinyin\" TEXT);"); // 3: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_province\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceInfo entity) {
        // The statement may be reused, so old values are cleared first. A null field below is
        // skipped, and without this clear the previous entity's value would stay bound at that
        // index instead of NULL.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1 and are one more than the Property ordinal: id goes to index
            // 1, pinyin to index 4.
            stmt.bindLong(1, id);
        }
 
        Integer provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindLong(2, provinceId);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(3, provinceName);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceInfo entity) {
        // Does the same binding as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement; any change to the column order has to be made in both methods.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindLong(2, provinceId);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(3, provinceName);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null for a NULL _id instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }
    
    @Override
    public ProvinceInfo readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor: with offset 3, id is
        // read from column 3 and pinyin from column 6. Each NULL column becomes a null field.
        ProvinceInfo entity = new ProvinceInfo(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // provinceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // provinceName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pinyin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProvinceInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setProvinceId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setProvinceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Integer updateKeyAfterInsert(ProvinceInfo entity, long rowId) {
        // The rowId argument is ignored and the key stays the id the entity already has, so an
        // entity inserted with a null id still reports a null key afterwards.
        return entity.getId();
    }
    
    @Override
    public Integer getKey(ProvinceInfo entity) {
        // A null entity gives a null key instead of an exception; hasKey below has no such check
        // and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProvinceInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
