/*
 * Maps DownloadModel objects onto the DOWNLOAD_MODEL table for greenDAO's AbstractDao. The column
 * order is fixed in four places that must agree: the Properties ordinals, the column list in
 * createTable, the 1-based bind indexes in bindValues, and the 0-based cursor offsets in
 * readEntity. Rows are keyed by the entity's Long id; updateKeyAfterInsert writes the row id back
 * after an insert, and hasKey tells greenDAO whether an object has been stored yet. The transient
 * select field is neither written nor read.
 */
package com.rallerel.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rallerel.download.DownloadModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_MODEL".
 */
public class DownloadModelDao extends AbstractDao<DownloadModel, Long> {

    public static final String TABLENAME = "DOWNLOAD_MODEL";

    /**
     * Properties of entity DownloadModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag; the column is "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Size = new Property(6, String.class, "size", false, "SIZE");
        /**
         * Typed int.class, so the column is NOT NULL and reading it never gives null.
         */
        public final static Property TaskId = new Property(7, int.class, "taskId", false, "TASK_ID");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
    }


    public DownloadModelDao(DaoConfig config) {
        super(config);
    }

    public DownloadModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so the call can be repeated; DaoMaster's onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here sets the positions used by bindValues and readEntity; adding or
        // reordering a column means changing all of them and raising the schema version.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"NAME\" TEXT," + // 2: name
                "\"TIME\" TEXT," + // 3: time
                "\"IMAGE\" TEXT," + // 4: image
                "\"PATH\" TEXT," + // 5: path
                "\"SIZE\" TEXT," + // 6: size
                "\"TASK_ID\" INTEGER NOT NULL ," + // 7: taskId
                "\"STATUS\" TEXT);"); // 8: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadModel entity) {
        // Clearing first matters because greenDAO reuses statements, so a field that is null now
        // would otherwise keep the previous entity's value; unbound parameters are stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Each bind index is the property ordinal plus one; for example url, ordinal 1, binds
            // at index 2.
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(7, size);
        }
        // Bound unconditionally because a primitive cannot be null, which keeps the NOT NULL
        // column filled.
        stmt.bindLong(8, entity.getTaskId());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadModel entity) {
        // Same binding for the SQLiteStatement overload; both overloads must keep the same
        // indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(7, size);
        }
        stmt.bindLong(8, entity.getTaskId());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0 the key is read
        // from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadModel readEntity(Cursor cursor, int offset) {
        // The isNull checks give a null id rather than the 0 that getLong returns for NULL, which
        // keeps hasKey correct.
        DownloadModel entity = new DownloadModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // size
                cursor.getInt(offset + 7), // taskId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadModel entity, int offset) {
        // Refreshes an existing object in place; select keeps whatever value the object had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // TASK_ID is NOT NULL, so it is read without a null check.
        entity.setTaskId(cursor.getInt(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownloadModel entity, long rowId) {
        // Once the row id is written back, the same object can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadModel entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadModel entity) {
        // An id of null means the object has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to write the row id back and refresh existing objects.
        return true;
    }

}
