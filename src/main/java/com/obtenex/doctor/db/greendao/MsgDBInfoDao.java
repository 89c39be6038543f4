/*
 * Stores MsgDBInfo messages in table_msg. createTable lays out nine columns, and bindValues turns
 * an entity into parameters for insert and update statements. readEntity rebuilds an entity from a
 * cursor row, and updateKeyAfterInsert hands the generated row id back to the entity. Property
 * ordinals, column order, bind positions (ordinal + 1) and cursor offsets (offset + ordinal) form
 * one numbering; changing one without the others puts values into the wrong columns. Only title
 * and content may be NULL, and every other column is NOT NULL and read with primitive getters.
 */
package com.obtenex.doctor.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtenex.doctor.db.entity.msg.MsgDBInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_msg".
 */
public class MsgDBInfoDao extends AbstractDao<MsgDBInfo, Long> {

    public static final String TABLENAME = "table_msg";

    /**
     * Descriptors used to build queries on this table, for example filtering on DoctorId or
     * IsRead. The last argument is the SQL column name, which is the field name in lower case.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, long.class, "msgId", false, "msgid");
        public final static Property DoctorId = new Property(2, long.class, "doctorId", false, "doctorid");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
        public final static Property Title = new Property(4, String.class, "title", false, "title");
        public final static Property Content = new Property(5, String.class, "content", false, "content");
        public final static Property TargetId = new Property(6, int.class, "targetId", false, "targetid");
        public final static Property IsRead = new Property(7, int.class, "isRead", false, "isread");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "createtime");
    }

    public MsgDBInfoDao(DaoConfig config) {
        super(config);
    }

    public MsgDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the text becomes CREATE TABLE IF NOT EXISTS "table_msg" (...),
        // so running it again on an existing database does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"table_msg\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"msgid\" INTEGER NOT NULL ," + // 1: msgId
                "\"doctorid\" INTEGER NOT NULL ," + // 2: doctorId
                "\"type\" INTEGER NOT NULL ," + // 3: type
                "\"title\" TEXT," + // 4: title
                "\"content\" TEXT," + // 5: content
                "\"targetid\" INTEGER NOT NULL ," + // 6: targetId
                "\"isread\" INTEGER NOT NULL ," + // 7: isRead
                "\"createtime\" INTEGER NOT NULL );"); // 8: createTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_msg\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgDBInfo entity) {
        // Clears the reused statement so nothing carries over from the entity bound before, such
        // as an old title or content when the new entity has nulls there.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving the key unbound inserts NULL, and the AUTOINCREMENT column then assigns the next
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getDoctorId());
        // int fields go through bindLong and are stored in the same INTEGER columns.
        stmt.bindLong(4, entity.getType());
        String title = entity.getTitle();
        // A null title stays NULL in the row, and readEntity turns it back into null, not an empty
        // string.
        if (title != null) {
            stmt.bindString(5, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getTargetId());
        stmt.bindLong(8, entity.getIsRead());
        stmt.bindLong(9, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgDBInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgDBInfo readEntity(Cursor cursor, int offset) {
        MsgDBInfo entity = new MsgDBInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgDBInfo entity, int offset) {
        // Each value is read at offset plus its property ordinal. With offset 0, title is column 4
        // and createTime is column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.getLong(offset + 1));
        entity.setDoctorId(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetId(cursor.getInt(offset + 6));
        entity.setIsRead(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgDBInfo entity, long rowId) {
        // Copies SQLite's row id into the entity so that later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgDBInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MsgDBInfo entity) {
        // True once the id has been set, as happens after an insert or a load from the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
