/*
 * Maps ColorListBean rows to and from the COLOR_LIST_BEAN table through greenDAO. createTable and
 * dropTable manage the schema. The two bindValues methods write an entity into a prepared
 * statement, and the two readEntity methods turn a cursor row back into an entity. Ten TEXT
 * columns hold the fields, and a StringConverter packs the preview-address list into one of them.
 * The table has no key, so the key methods return null or false. _queryCarModelResponse_ColorList
 * fetches all colours of one model through a query that is built once and then reused.
 */
package cn.mellator.zt360.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.mellator.zt360.bean.ColorListBean;
import cn.mellator.zt360.library.common.helper.db.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "COLOR_LIST_BEAN".
*/
public class ColorListBeanDao extends AbstractDao<ColorListBean, Void> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "COLOR_LIST_BEAN";

    /**
     * Properties of entity ColorListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's 0-based position, which readEntity adds to its cursor
         * offset; false marks none of these columns as the primary key.
         */
        public final static Property ColorId = new Property(0, String.class, "colorId", false, "COLOR_ID");
        public final static Property ModelId = new Property(1, String.class, "modelId", false, "MODEL_ID");
        public final static Property ColorName = new Property(2, String.class, "colorName", false, "COLOR_NAME");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(5, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property FileMd5 = new Property(6, String.class, "fileMd5", false, "FILE_MD5");
        public final static Property ColorAddress = new Property(7, String.class, "colorAddress", false, "COLOR_ADDRESS");
        /**
         * OrderNo is stored as TEXT, so SQL ordering on it compares strings, e.g. "10" sorts
         * before "9".
         */
        public final static Property OrderNo = new Property(8, String.class, "orderNo", false, "ORDER_NO");
        /**
         * Declared with String.class because the column is TEXT, while the entity holds a
         * List<String>; the converter below bridges the two.
         */
        public final static Property PreviewAddress = new Property(9, String.class, "previewAddress", false, "PREVIEW_ADDRESS");
    }

    /**
     * Turns the preview-address list into one TEXT value and back; both the write and read paths
     * use it, so they must agree on its format.
     */
    private final StringConverter previewAddressConverter = new StringConverter();
    /**
     * Built on the first call to _queryCarModelResponse_ColorList and then kept for the DAO's
     * lifetime, guarded by synchronizing on this.
     */
    private Query<ColorListBean> carModelResponse_ColorListQuery;

    public ColorListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This two-argument form is the one DaoSession uses.
     */
    public ColorListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets the call run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT and no primary key or unique constraint is declared, so
        // duplicate rows are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_LIST_BEAN\" (" + //
                "\"COLOR_ID\" TEXT," + // 0: colorId
                "\"MODEL_ID\" TEXT," + // 1: modelId
                "\"COLOR_NAME\" TEXT," + // 2: colorName
                "\"ADDRESS\" TEXT," + // 3: address
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"FILE_SIZE\" TEXT," + // 5: fileSize
                "\"FILE_MD5\" TEXT," + // 6: fileMd5
                "\"COLOR_ADDRESS\" TEXT," + // 7: colorAddress
                "\"ORDER_NO\" TEXT," + // 8: orderNo
                "\"PREVIEW_ADDRESS\" TEXT);"); // 9: previewAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ColorListBean entity) {
        // The prepared statement is reused between entities, so bindings are cleared first; a null
        // field then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String colorId = entity.getColorId();
        if (colorId != null) {
            // Bind indices are 1-based, so colorId goes to parameter 1, which is column 0 in
            // createTable.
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
            // An empty list is still non-null and goes through the converter; only a null list
            // leaves the column NULL.
            stmt.bindString(10, previewAddressConverter.convertToDatabaseValue(previewAddress));
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ColorListBean entity) {
        // Same mapping as the DatabaseStatement form, for the Android SQLiteStatement path; the
        // two must be changed together.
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

    /**
     * No key column exists, so there is no key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ColorListBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, e.g. with offset 0 colorId is
        // column 0 and previewAddress column 9; each isNull check turns SQL NULL into a null
        // field.
        ColorListBean entity = new ColorListBean( //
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
    public void readEntity(Cursor cursor, ColorListBean entity, int offset) {
        // Fills an existing entity in the same column order as the constructor form above, so a
        // column change must touch both.
        entity.setColorId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileMd5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColorAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrderNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPreviewAddress(cursor.isNull(offset + 9) ? null : previewAddressConverter.convertToEntityProperty(cursor.getString(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ColorListBean entity, long rowId) {
        // With no key column, the row id SQLite assigns is not stored on the entity.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ColorListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ColorListBean entity) {
        // Returning false means greenDAO never treats one of these entities as already having a
        // key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "colorList" to-many relationship of CarModelResponse. */
    public List<ColorListBean> _queryCarModelResponse_ColorList(String modelId) {
        // Ensures the shared query is built only once, even when several threads call at the same
        // time.
        synchronized (this) {
            if (carModelResponse_ColorListQuery == null) {
                QueryBuilder<ColorListBean> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is set on each call below, so
                // the built query text can be reused.
                queryBuilder.where(Properties.ModelId.eq(null));
                carModelResponse_ColorListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot change
        // another thread's query.
        Query<ColorListBean> query = carModelResponse_ColorListQuery.forCurrentThread();
        query.setParameter(0, modelId);
        // Returns every row whose MODEL_ID equals modelId, and an empty list when none match.
        return query.list();
    }

}
