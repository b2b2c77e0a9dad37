/*
 * greenDAO data access object that maps CarColorBean to a table of ten TEXT columns with no
 * primary key. Each field's ordinal in Properties matches its column position in createTable and
 * its cursor offset in readEntity. bindValues uses ordinal plus one, because statement parameters
 * start at 1. The preview address list is the only converted field and passes through
 * StringConverter on write and read. With no key, readKey, getKey and updateKeyAfterInsert return
 * null and hasKey returns false. A cached query returns a car model's colour list, filtered on
 * MODEL_ID.
 */
package cn.mellator.zt360.library.common.helper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.mellator.zt360.library.common.bean.CarColorBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CAR_COLOR_BEAN".
*/
@SuppressWarnings("unchecked") public class CarColorBeanDao extends AbstractDao<CarColorBean, Void> {

    public static final String TABLENAME = "CAR_COLOR_BEAN";

    /**
     * Properties of entity CarColorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 here matches cursor offset 0 and bind index 1. Renumbering a property means
         * changing createTable, both bindValues and both readEntity methods together.
         */
        public final static Property ColorId = new Property(0, String.class, "colorId", false, "COLOR_ID");
        public final static Property ModelId = new Property(1, String.class, "modelId", false, "MODEL_ID");
        public final static Property ColorName = new Property(2, String.class, "colorName", false, "COLOR_NAME");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(5, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property FileMd5 = new Property(6, String.class, "fileMd5", false, "FILE_MD5");
        public final static Property ColorAddress = new Property(7, String.class, "colorAddress", false, "COLOR_ADDRESS");
        public final static Property OrderNo = new Property(8, String.class, "orderNo", false, "ORDER_NO");
        public final static Property PreviewAddress = new Property(9, String.class, "previewAddress", false, "PREVIEW_ADDRESS");
    }

    /**
     * One converter instance serves both bindValues methods and both readEntity methods for the
     * PREVIEW_ADDRESS column.
     */
    private final StringConverter previewAddressConverter = new StringConverter();
    /**
     * Built lazily on first use by _queryCarModelBean_ColorList, then reused.
     */
    private Query<CarColorBean> carModelBean_ColorListQuery;

    public CarColorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CarColorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String concat = "CREATE TABLE " + constraint + "\"CAR_COLOR_BEAN\" (" + //
                "\"COLOR_ID\" TEXT," + // 0: colorId
                "\"MODEL_ID\" TEXT," + // 1: modelId
                "\"COLOR_NAME\" TEXT," + // 2: colorName
                "\"ADDRESS\" TEXT," + // 3: address
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"FILE_SIZE\" TEXT," + // 5: fileSize
                "\"FILE_MD5\" TEXT," + // 6: fileMd5
                "\"COLOR_ADDRESS\" TEXT," + // 7: colorAddress
                "\"ORDER_NO\" TEXT," + // 8: orderNo
                "\"PREVIEW_ADDRESS\" TEXT);"; // 9: previewAddress
        // No column is declared PRIMARY KEY or UNIQUE, so the schema accepts duplicate rows.
        db.execSQL(concat);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_COLOR_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CarColorBean entity) {
        // Bindings are cleared first so a reused statement keeps no values from the previous
        // entity. Any field skipped below then binds as SQL NULL.
        stmt.clearBindings();

        String colorId = entity.getColorId();
        if (colorId != null) {
            // Bind indexes are 1-based, so colorId at ordinal 0 goes to parameter 1.
            stmt.bindString(1, colorId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(2, modelId);
        }
 
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(3, colorName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(6, fileSize);
        }
 
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(7, fileMd5);
        }
 
        String colorAddress = entity.getColorAddress();
        if (colorAddress != null) {
            stmt.bindString(8, colorAddress);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(9, orderNo);
        }
 
        List<String> previewAddress = entity.getPreviewAddress();
        if (previewAddress != null) {
            // The list is stored as the one text value StringConverter produces; a null list
            // leaves parameter 10 NULL.
            stmt.bindString(10, previewAddressConverter.convertToDatabaseValue(previewAddress));
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, CarColorBean entity) {
        // Same mapping as the DatabaseStatement version above, for the platform SQLiteStatement;
        // the two must change together.
        stmt.clearBindings();
 
        String colorId = entity.getColorId();
        if (colorId != null) {
            stmt.bindString(1, colorId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(2, modelId);
        }
 
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(3, colorName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(6, fileSize);
        }
 
        String fileMd5 = entity.getFileMd5();
        if (fileMd5 != null) {
            stmt.bindString(7, fileMd5);
        }
 
        String colorAddress = entity.getColorAddress();
        if (colorAddress != null) {
            stmt.bindString(8, colorAddress);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(9, orderNo);
        }
 
        List<String> previewAddress = entity.getPreviewAddress();
        if (previewAddress != null) {
            stmt.bindString(10, previewAddressConverter.convertToDatabaseValue(previewAddress));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The entity has no key column, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CarColorBean readEntity(Cursor cursor, int offset) {
        // Offset lets the row start partway into the cursor. Each column index is offset plus the
        // property ordinal, e.g. offset 3 reads orderNo from column 11.
        CarColorBean entity = new CarColorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // colorId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // colorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileMd5
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // colorAddress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orderNo
            cursor.isNull(offset + 9) ? null : previewAddressConverter.convertToEntityProperty(cursor.getString(offset + 9)) // previewAddress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarColorBean entity, int offset) {
        entity.setColorId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileMd5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColorAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrderNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // A NULL column stays null instead of being passed to the converter.
        entity.setPreviewAddress(cursor.isNull(offset + 9) ? null : previewAddressConverter.convertToEntityProperty(cursor.getString(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CarColorBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CarColorBean entity) {
        // No key column, so every entity reports a null key and hasKey below reports false.
        return null;
    }

    @Override
    public boolean hasKey(CarColorBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "carModelBean_ColorList" to-many relationship of CarModelBean. */
    public List<CarColorBean> _queryCarModelBean_ColorList(String modelId) {
        // The lock covers only the lazy build, so a single shared query is created; the per-thread
        // copy is taken outside the lock.
        synchronized (this) {
            if (carModelBean_ColorListQuery == null) {
                QueryBuilder<CarColorBean> queryBuilder = queryBuilder();
                // The ModelId condition carries one parameter, at index 0, which each call sets
                // below.
                queryBuilder.where(Properties.ModelId.eq(null));
                carModelBean_ColorListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads using the cached query.
        Query<CarColorBean> query = carModelBean_ColorListQuery.forCurrentThread();
        // A null modelId matches no rows, because SQL equality with NULL is never true; no match
        // yields an empty list.
        query.setParameter(0, modelId);
        return query.list();
    }

}
