/*
 * Maps ColorListBeanAddId objects to the two-column COLOR_LIST_BEAN_ADD_ID table for greenDAO's
 * AbstractDao, keyed by the text column ID. A single ColorListBean is stored as text in COLOR_BEAN
 * through a converter when bindValues writes and when readEntity reads. Ordinal 0 for ID and 1 for
 * COLOR_BEAN is the column order shared by Properties, createTable and the bind and read methods.
 */
package cn.mellator.zt360.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.mellator.zt360.bean.ColorListBean;
import cn.mellator.zt360.bean.ColorListBeanAddId;
import cn.mellator.zt360.dao.converter.ColorBeanConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLOR_LIST_BEAN_ADD_ID".
 */
public class ColorListBeanAddIdDao extends AbstractDao<ColorListBeanAddId, String> {

    public static final String TABLENAME = "COLOR_LIST_BEAN_ADD_ID";

    /**
     * Properties of entity ColorListBeanAddId.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key; its ordinal 0 means bind index 1 and cursor column offset
         * plus 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Declared String because the column holds the converter's text, while the entity field is
         * a ColorListBean.
         */
        public final static Property ColorBean = new Property(1, String.class, "colorBean", false, "COLOR_BEAN");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods to turn a ColorListBean into
     * one TEXT value and back.
     */
    private final ColorBeanConverter colorBeanConverter = new ColorBeanConverter();


    public ColorListBeanAddIdDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class; this DAO keeps no copy and does not hand one to
     * entities.
     */
    public ColorListBeanAddIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint);
        builder.append("\"COLOR_LIST_BEAN_ADD_ID\" (");
        builder.append("\"ID\" TEXT PRIMARY KEY NOT NULL ,"); // 0: id
        // ID is NOT NULL, so inserting an entity with a null id fails the constraint, while
        // COLOR_BEAN may be NULL.
        builder.append("\"COLOR_BEAN\" TEXT);"); // 1: colorBean
        db.execSQL(builder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_LIST_BEAN_ADD_ID\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ColorListBeanAddId entity) {
        DatabaseStatement statement = stmt;
        // Clearing first makes a skipped null field bind as NULL instead of keeping the value
        // bound for the previous entity.
        statement.clearBindings();

        String id = entity.getId();
        if (id != null) {
            statement.bindString(1, id);
        }

        ColorListBean colorBean = entity.getColorBean();
        if (colorBean != null) {
            statement.bindString(2, colorBeanConverter.convertToDatabaseValue(colorBean));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ColorListBeanAddId entity) {
        // Same mapping and same reason for clearing as the DatabaseStatement overload; both must
        // keep index 1 for id and 2 for colorBean.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        ColorListBean colorBean = entity.getColorBean();
        if (colorBean != null) {
            stmt.bindString(2, colorBeanConverter.convertToDatabaseValue(colorBean));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ColorListBeanAddId readEntity(Cursor cursor, int offset) {
        // With offset 4, id comes from column 4 and colorBean from column 5; a NULL COLOR_BEAN
        // column gives a null colorBean without calling the converter.
        ColorListBeanAddId entity = new ColorListBeanAddId( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : colorBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)) // colorBean
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ColorListBeanAddId entity, int offset) {
        // Both fields are overwritten, with null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColorBean(cursor.isNull(offset + 1) ? null : colorBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(ColorListBeanAddId entity, long rowId) {
        // The text id is the key, so the SQLite row id is ignored.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(ColorListBeanAddId entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(ColorListBeanAddId entity) {
        // Unlike getKey, which returns null for a null entity, this dereferences entity directly,
        // so it must not be null.
        return entity.getId() != null;
    }
}
