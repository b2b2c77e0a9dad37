/*
 * Maps CarModelCategoryBean objects to the six text columns of CAR_MODEL_CATEGORY_BEAN. Its
 * primary key, CATEGORY_ID, is the second column (ordinal 1), not the first, so readKey reads
 * offset+1 and bindValues binds the id to parameter 2. Writes go through the two bindValues
 * overloads and reads through the two readEntity forms, all using the same ordinal order as
 * Properties and createTable. Unlike the car model DAO, it keeps no session of its own and does
 * not override attachEntity.
 */
package cn.mellator.zt360.library.common.helper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.mellator.zt360.library.common.bean.CarModelCategoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the String category id.
 */
public class CarModelCategoryBeanDao extends AbstractDao<CarModelCategoryBean, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CAR_MODEL_CATEGORY_BEAN";

    /**
     * Properties of entity CarModelCategoryBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * CategoryIcon comes first at ordinal 0, and the key flag true is on CategoryId at ordinal
         * 1; any code that assumes the key is column 0 will read the icon instead.
         */
        public final static Property CategoryIcon = new Property(0, String.class, "categoryIcon", false, "CATEGORY_ICON");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", true, "CATEGORY_ID");
        public final static Property CategoryInitials = new Property(2, String.class, "categoryInitials", false, "CATEGORY_INITIALS");
        public final static Property CategoryName = new Property(3, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property OrderNo = new Property(4, String.class, "orderNo", false, "ORDER_NO");
        public final static Property NavStatus = new Property(5, String.class, "navStatus", false, "NAV_STATUS");
    }


    public CarModelCategoryBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class; nothing here stores it.
     */
    public CarModelCategoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left as it is; with false, SQLite raises an error if
        // CAR_MODEL_CATEGORY_BEAN already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "\"CAR_MODEL_CATEGORY_BEAN\" (" +
                "\"CATEGORY_ICON\" TEXT," + // 0: categoryIcon
                "\"CATEGORY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: categoryId
                "\"CATEGORY_INITIALS\" TEXT," + // 2: categoryInitials
                "\"CATEGORY_NAME\" TEXT," + // 3: categoryName
                "\"ORDER_NO\" TEXT," + // 4: orderNo
                "\"NAV_STATUS\" TEXT);"; // 5: navStatus
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_MODEL_CATEGORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CarModelCategoryBean entity) {
        // Clearing is needed because null fields are skipped, and a reused statement would
        // otherwise keep the last entity's values for them.
        stmt.clearBindings();

        String categoryIcon = entity.getCategoryIcon();
        if (categoryIcon != null) {
            stmt.bindString(1, categoryIcon);
        }

        // The key goes to parameter 2, matching ordinal 1; a null id leaves it NULL, and the NOT
        // NULL primary key rejects the insert.
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String categoryInitials = entity.getCategoryInitials();
        if (categoryInitials != null) {
            stmt.bindString(3, categoryInitials);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(5, orderNo);
        }

        String navStatus = entity.getNavStatus();
        if (navStatus != null) {
            stmt.bindString(6, navStatus);
        }
    }

    /**
     * The same mapping for the DatabaseStatement wrapper; keep it in step with the SQLiteStatement
     * overload.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CarModelCategoryBean entity) {
        stmt.clearBindings();
        String categoryIcon = entity.getCategoryIcon();
        if (categoryIcon != null) {
            stmt.bindString(1, categoryIcon);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String categoryInitials = entity.getCategoryInitials();
        if (categoryInitials != null) {
            stmt.bindString(3, categoryInitials);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(5, orderNo);
        }

        String navStatus = entity.getNavStatus();
        if (navStatus != null) {
            stmt.bindString(6, navStatus);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column: with offset 0 it reads cursor column 1, and with offset 6
        // it reads column 7.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public String getKey(CarModelCategoryBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getCategoryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarModelCategoryBean entity) {
        // False only for a null categoryId; a null entity throws.
        return entity.getCategoryId() != null;
    }

    @Override
    public CarModelCategoryBean readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset+n in ordinal order, with NULL columns becoming null;
        // the id is the second argument.
        CarModelCategoryBean entity = new CarModelCategoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // categoryIcon
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryInitials
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // categoryName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // navStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarModelCategoryBean entity, int offset) {
        // Refills an existing bean with the same mapping as the constructing form above.
        entity.setCategoryIcon(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryInitials(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNavStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    public final String updateKeyAfterInsert(CarModelCategoryBean entity, long rowId) {
        // rowId is ignored because the text category id supplied by the entity is the key.
        return entity.getCategoryId();
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Marks the bean as changeable through its setters, which the refilling readEntity uses.
        return true;
    }

}
