/*
 * Maps VideoFile rows to the VIDEO_FILE table through greenDAO, keyed by an autoincrement Long
 * _id. Writes bind each field into a prepared statement, and reads rebuild or refill an entity
 * from a cursor. After an insert, the new row id is copied back into the entity. Five text fields
 * may be NULL, while type is a NOT NULL integer that is always written and read.
 */
package cn.mellator.zt360.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.mellator.zt360.bean.VideoFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_FILE".
*/
public class VideoFileDao extends AbstractDao<VideoFile, Long> {

    public static final String TABLENAME = "VIDEO_FILE";

    /**
     * Properties of entity VideoFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks _id as the primary key, which greenDAO uses to load, update and delete by
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SimpleName = new Property(2, String.class, "simpleName", false, "SIMPLE_NAME");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * Duration is TEXT, so SQL sorting on it compares strings, e.g. "100" comes before "20".
         */
        public final static Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        public final static Property DurationStr = new Property(5, String.class, "durationStr", false, "DURATION_STR");
        /**
         * Declared as int rather than Integer, so the entity's type cannot be null, matching the
         * NOT NULL column.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
    }


    public VideoFileDao(DaoConfig config) {
        super(config);
    }
    
    public VideoFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick an id larger than any it has used before, so ids of
        // deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SIMPLE_NAME\" TEXT," + // 2: simpleName
                "\"PATH\" TEXT," + // 3: path
                "\"DURATION\" TEXT," + // 4: duration
                "\"DURATION_STR\" TEXT," + // 5: durationStr
                "\"TYPE\" INTEGER NOT NULL );"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoFile entity) {
        // Clearing first means an entity with a null id leaves parameter 1 NULL, which lets SQLite
        // assign the id on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }
 
        String durationStr = entity.getDurationStr();
        if (durationStr != null) {
            stmt.bindString(6, durationStr);
        }
        // Bound unconditionally because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(7, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoFile entity) {
        // Mirrors the DatabaseStatement version field for field; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }
 
        String durationStr = entity.getDurationStr();
        if (durationStr != null) {
            stmt.bindString(6, durationStr);
        }
        stmt.bindLong(7, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's part of the cursor, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoFile readEntity(Cursor cursor, int offset) {
        // Column order follows the Properties ordinals, e.g. with offset 3, path is read from
        // column 6; type uses getInt with no null check because its column is NOT NULL.
        VideoFile entity = new VideoFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // simpleName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // durationStr
            cursor.getInt(offset + 6) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoFile entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSimpleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDurationStr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoFile entity, long rowId) {
        // rowId is the id SQLite gave the new row, e.g. an insert that lands as row 7 leaves the
        // entity with id 7, so later updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoFile entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoFile entity) {
        // An entity counts as keyed once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
