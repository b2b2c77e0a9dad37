/*
 * Maps CarModelBean objects to rows of the CAR_MODEL_BEAN table, which has 21 columns and a text
 * primary key, MODEL_ID. On writes, both bindValues overloads copy each getter into statement
 * parameters 1 to 21. On reads, readEntity builds a new bean or refills an existing one from
 * cursor columns offset+0 to offset+20. The column ordinal in Properties, the column order in
 * createTable, the bind index minus one and the cursor offset must all agree, so adding or moving
 * a column means changing all four together. Two fields are converted: payPaice goes through a
 * BigDecimalConverter to text, and useModel is stored as a 0/1 integer.
 */
package cn.mellator.zt360.library.common.helper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.mellator.zt360.library.common.bean.CarModelBean;

import java.math.BigDecimal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by String because the primary key is the text model id, not an SQLite integer rowid.
 */
public class CarModelBeanDao extends AbstractDao<CarModelBean, String> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CAR_MODEL_BEAN";

    /**
     * Properties of entity CarModelBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal, which equals the cursor
         * offset in readEntity and is one less than the bind index; the fourth argument is true
         * only for ModelId, marking it as the primary key.
         */
        public final static Property ModelId = new Property(0, String.class, "modelId", true, "MODEL_ID");
        public final static Property ModelName = new Property(1, String.class, "modelName", false, "MODEL_NAME");
        public final static Property ModelVersion = new Property(2, String.class, "modelVersion", false, "MODEL_VERSION");
        public final static Property OriginalPrice = new Property(3, String.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property Price = new Property(4, String.class, "price", false, "PRICE");
        public final static Property Amount = new Property(5, String.class, "amount", false, "AMOUNT");
        public final static Property OrderNum = new Property(6, String.class, "orderNum", false, "ORDER_NUM");
        public final static Property ColourUrl = new Property(7, String.class, "colourUrl", false, "COLOUR_URL");
        public final static Property CouponUrl = new Property(8, String.class, "couponUrl", false, "COUPON_URL");
        public final static Property RatingScale = new Property(9, String.class, "ratingScale", false, "RATING_SCALE");
        public final static Property IconAddress = new Property(10, String.class, "iconAddress", false, "ICON_ADDRESS");
        public final static Property UpdTime = new Property(11, String.class, "updTime", false, "UPD_TIME");
        public final static Property Reduction = new Property(12, String.class, "reduction", false, "REDUCTION");
        public final static Property CouponAmount = new Property(13, String.class, "couponAmount", false, "COUPON_AMOUNT");
        public final static Property CouponPrice = new Property(14, String.class, "couponPrice", false, "COUPON_PRICE");
        public final static Property CouponTime = new Property(15, String.class, "couponTime", false, "COUPON_TIME");
        public final static Property FirstPayPaice = new Property(16, String.class, "firstPayPaice", false, "FIRST_PAY_PAICE");
        public final static Property PayPaice = new Property(17, String.class, "payPaice", false, "PAY_PAICE");
        /**
         * The only non-text column: a nullable Boolean kept as an INTEGER so that true, false and
         * null all survive a round trip.
         */
        public final static Property UseModel = new Property(18, Boolean.class, "useModel", false, "USE_MODEL");
        public final static Property CouponAllPrice = new Property(19, String.class, "couponAllPrice", false, "COUPON_ALL_PRICE");
        public final static Property CategoryId = new Property(20, String.class, "categoryId", false, "CATEGORY_ID");
    }

    /**
     * A single converter instance serves both directions: convertToDatabaseValue gives the String
     * bound to parameter 18, and convertToEntityProperty turns the column 17 text back into a
     * BigDecimal.
     */
    private final BigDecimalConverter payPaiceConverter = new BigDecimalConverter();
    /**
     * Filled in only by the two-argument constructor; attachEntity passes it to every entity it
     * attaches.
     */
    private DaoSession daoSession;


    /**
     * With this constructor the daoSession field stays null, so attachEntity hands null to each
     * entity.
     */
    public CarModelBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is stored here as well as passed to the base class, because attachEntity needs
     * it.
     */
    public CarModelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "CAR_MODEL_BEAN"
        // and does nothing if the table is already there; with false, SQLite raises an error when
        // the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "\"CAR_MODEL_BEAN\" (" +
                "\"MODEL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: modelId
                "\"MODEL_NAME\" TEXT," + // 1: modelName
                "\"MODEL_VERSION\" TEXT," + // 2: modelVersion
                "\"ORIGINAL_PRICE\" TEXT," + // 3: originalPrice
                "\"PRICE\" TEXT," + // 4: price
                "\"AMOUNT\" TEXT," + // 5: amount
                "\"ORDER_NUM\" TEXT," + // 6: orderNum
                "\"COLOUR_URL\" TEXT," + // 7: colourUrl
                "\"COUPON_URL\" TEXT," + // 8: couponUrl
                "\"RATING_SCALE\" TEXT," + // 9: ratingScale
                "\"ICON_ADDRESS\" TEXT," + // 10: iconAddress
                "\"UPD_TIME\" TEXT," + // 11: updTime
                "\"REDUCTION\" TEXT," + // 12: reduction
                "\"COUPON_AMOUNT\" TEXT," + // 13: couponAmount
                "\"COUPON_PRICE\" TEXT," + // 14: couponPrice
                "\"COUPON_TIME\" TEXT," + // 15: couponTime
                "\"FIRST_PAY_PAICE\" TEXT," + // 16: firstPayPaice
                "\"PAY_PAICE\" TEXT," + // 17: payPaice
                "\"USE_MODEL\" INTEGER," + // 18: useModel
                "\"COUPON_ALL_PRICE\" TEXT," + // 19: couponAllPrice
                "\"CATEGORY_ID\" TEXT);"; // 20: categoryId
        // The column order in this statement fixes the positions that readEntity reads when a
        // query returns all columns in declared order.
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, SQLite raises an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_MODEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CarModelBean entity) {
        // The statement is reused across entities, and null fields below are skipped instead of
        // bound, so clearing first is what makes a skipped parameter NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        // Bind indices are 1-based: modelId, ordinal 0, goes to parameter 1. If modelId is null
        // the parameter stays NULL, and the NOT NULL primary key rejects the insert.
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(1, modelId);
        }

        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }

        String modelVersion = entity.getModelVersion();
        if (modelVersion != null) {
            stmt.bindString(3, modelVersion);
        }

        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(4, originalPrice);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(6, amount);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(7, orderNum);
        }

        String colourUrl = entity.getColourUrl();
        if (colourUrl != null) {
            stmt.bindString(8, colourUrl);
        }

        String couponUrl = entity.getCouponUrl();
        if (couponUrl != null) {
            stmt.bindString(9, couponUrl);
        }

        String ratingScale = entity.getRatingScale();
        if (ratingScale != null) {
            stmt.bindString(10, ratingScale);
        }

        String iconAddress = entity.getIconAddress();
        if (iconAddress != null) {
            stmt.bindString(11, iconAddress);
        }

        String updTime = entity.getUpdTime();
        if (updTime != null) {
            stmt.bindString(12, updTime);
        }

        String reduction = entity.getReduction();
        if (reduction != null) {
            stmt.bindString(13, reduction);
        }

        String couponAmount = entity.getCouponAmount();
        if (couponAmount != null) {
            stmt.bindString(14, couponAmount);
        }

        String couponPrice = entity.getCouponPrice();
        if (couponPrice != null) {
            stmt.bindString(15, couponPrice);
        }

        String couponTime = entity.getCouponTime();
        if (couponTime != null) {
            stmt.bindString(16, couponTime);
        }

        String firstPayPaice = entity.getFirstPayPaice();
        if (firstPayPaice != null) {
            stmt.bindString(17, firstPayPaice);
        }

        // The BigDecimal is turned into text by the converter before binding, matching the TEXT
        // type of PAY_PAICE.
        BigDecimal payPaice = entity.getPayPaice();
        if (payPaice != null) {
            stmt.bindString(18, payPaiceConverter.convertToDatabaseValue(payPaice));
        }

        // true binds 1 and false binds 0; null binds nothing, so the column stays NULL and
        // readEntity can give back null.
        Boolean useModel = entity.getUseModel();
        if (useModel != null) {
            stmt.bindLong(19, useModel ? 1L : 0L);
        }

        String couponAllPrice = entity.getCouponAllPrice();
        if (couponAllPrice != null) {
            stmt.bindString(20, couponAllPrice);
        }

        // categoryId is the last field, ordinal 20, so it goes to parameter 21.
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(21, categoryId);
        }
    }

    /**
     * Does the same mapping as the SQLiteStatement overload through greenDAO's DatabaseStatement
     * wrapper; the two must be edited together or one write path will store different columns than
     * the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CarModelBean entity) {
        stmt.clearBindings();
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(1, modelId);
        }

        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }

        String modelVersion = entity.getModelVersion();
        if (modelVersion != null) {
            stmt.bindString(3, modelVersion);
        }

        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(4, originalPrice);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(6, amount);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(7, orderNum);
        }

        String colourUrl = entity.getColourUrl();
        if (colourUrl != null) {
            stmt.bindString(8, colourUrl);
        }

        String couponUrl = entity.getCouponUrl();
        if (couponUrl != null) {
            stmt.bindString(9, couponUrl);
        }

        String ratingScale = entity.getRatingScale();
        if (ratingScale != null) {
            stmt.bindString(10, ratingScale);
        }

        String iconAddress = entity.getIconAddress();
        if (iconAddress != null) {
            stmt.bindString(11, iconAddress);
        }

        String updTime = entity.getUpdTime();
        if (updTime != null) {
            stmt.bindString(12, updTime);
        }

        String reduction = entity.getReduction();
        if (reduction != null) {
            stmt.bindString(13, reduction);
        }

        String couponAmount = entity.getCouponAmount();
        if (couponAmount != null) {
            stmt.bindString(14, couponAmount);
        }

        String couponPrice = entity.getCouponPrice();
        if (couponPrice != null) {
            stmt.bindString(15, couponPrice);
        }

        String couponTime = entity.getCouponTime();
        if (couponTime != null) {
            stmt.bindString(16, couponTime);
        }

        String firstPayPaice = entity.getFirstPayPaice();
        if (firstPayPaice != null) {
            stmt.bindString(17, firstPayPaice);
        }

        BigDecimal payPaice = entity.getPayPaice();
        if (payPaice != null) {
            stmt.bindString(18, payPaiceConverter.convertToDatabaseValue(payPaice));
        }

        Boolean useModel = entity.getUseModel();
        if (useModel != null) {
            stmt.bindLong(19, useModel ? 1L: 0L);
        }

        String couponAllPrice = entity.getCouponAllPrice();
        if (couponAllPrice != null) {
            stmt.bindString(20, couponAllPrice);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(21, categoryId);
        }
    }

    @Override
    public final void attachEntity(CarModelBean entity) {
        // The base class handles its own attach step first; then the entity receives this DAO's
        // session, which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // MODEL_ID is column 0, so the key sits at offset+0; offset lets a caller read a row whose
        // bean columns start partway along, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public String getKey(CarModelBean entity) {
        // Unlike hasKey, this tolerates a null entity and returns null for it.
        if(entity != null) {
            return entity.getModelId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarModelBean entity) {
        // Reports false only when modelId is null, and it does dereference the entity, so a null
        // entity throws here.
        return entity.getModelId() != null;
    }

    @Override
    public CarModelBean readEntity(Cursor cursor, int offset) {
        // Argument n reads column offset+n, in Property ordinal order, and every NULL column
        // becomes a null argument. useModel is read as a short where any nonzero value is true: 1
        // gives true, 0 gives false and NULL gives null. payPaice text is converted back to
        // BigDecimal.
        CarModelBean entity = new CarModelBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // modelId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelVersion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // originalPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // amount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orderNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // colourUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // couponUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ratingScale
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // iconAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reduction
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // couponAmount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // couponPrice
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // couponTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // firstPayPaice
            cursor.isNull(offset + 17) ? null : payPaiceConverter.convertToEntityProperty(cursor.getString(offset + 17)), // payPaice
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // useModel
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // couponAllPrice
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // categoryId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarModelBean entity, int offset) {
        // Refills an existing instance through its setters using the same column-to-field mapping
        // as the constructing readEntity, so the two methods must change together.
        entity.setModelId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModelName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOriginalPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColourUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCouponUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRatingScale(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIconAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReduction(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCouponAmount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCouponPrice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCouponTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFirstPayPaice(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // The converter runs only for a non-NULL column; a NULL PAY_PAICE sets null without
        // calling it.
        entity.setPayPaice(cursor.isNull(offset + 17) ? null : payPaiceConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        // 0 sets false, any other stored integer sets true, and NULL sets null.
        entity.setUseModel(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setCouponAllPrice(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCategoryId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }

    @Override
    public final String updateKeyAfterInsert(CarModelBean entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied modelId, which the insert does
        // not change.
        return entity.getModelId();
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports that entity instances can be changed through their setters, which the
        // three-argument readEntity above depends on.
        return true;
    }
}
