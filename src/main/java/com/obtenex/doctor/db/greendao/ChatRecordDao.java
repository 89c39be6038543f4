/*
 * Maps ChatRecord objects to table_chat_record for greenDAO. createTable and dropTable manage the
 * table, and bindValues turns an entity into statement parameters. readKey and readEntity rebuild
 * an entity from a cursor row, and updateKeyAfterInsert copies the generated row id back. Property
 * ordinals, the column order in CREATE TABLE, bind positions (ordinal + 1) and cursor offsets
 * (offset + ordinal) must all agree.
 */
package com.obtenex.doctor.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtenex.doctor.db.entity.ChatRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_chat_record".
 */
public class ChatRecordDao extends AbstractDao<ChatRecord, Long> {

    public static final String TABLENAME = "table_chat_record";

    /**
     * Column descriptors used to build queries. The first argument is the column position, and the
     * fourth marks the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Count = new Property(1, int.class, "count", false, "count");
    }

    public ChatRecordDao(DaoConfig config) {
        super(config);
    }

    public ChatRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"table_chat_record\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"count\" INTEGER NOT NULL );"); // 1: count
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_chat_record\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatRecord entity) {
        // The same statement is reused across entities, so old bindings are cleared first. Without
        // this, a null id would keep the previous entity's id.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT primary key take the
        // next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatRecord entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read at
        // offset + 0 and the count at offset + 1.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatRecord readEntity(Cursor cursor, int offset) {
        ChatRecord entity = new ChatRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatRecord entity, long rowId) {
        // Puts the row id that SQLite assigned into the entity, so later updates or deletes by key
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatRecord entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChatRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
