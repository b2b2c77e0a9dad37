/*
 * Maps CarModelResponse objects to rows of the CAR_MODEL_RESPONSE SQLite table for greenDAO's
 * AbstractDao, keyed by the text column MODEL_ID. The base class calls bindValues to write an
 * entity into a prepared insert or update statement, and readEntity to build or refill an entity
 * from a cursor row; createTable and dropTable manage the schema. The 21 columns keep one fixed
 * order across Properties, createTable, both bindValues methods and both readEntity methods: a
 * property's ordinal is its cursor column relative to offset, and its bind index minus one. Most
 * fields are TEXT; couponAllPrice and useModel use INTEGER columns, and the recommendation list is
 * stored as TEXT through a converter.
 */
package cn.mellator.zt360.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.mellator.zt360.bean.CarModelResponse;
import cn.mellator.zt360.bean.RecommendList;
import cn.mellator.zt360.dao.converter.RecommendListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_MODEL_RESPONSE".
*/
public class CarModelResponseDao extends AbstractDao<CarModelResponse, String> {

    /**
     * Must equal the table name quoted in createTable and dropTable, because those build their SQL
     * from literal strings, not from this constant.
     */
    public static final String TABLENAME = "CAR_MODEL_RESPONSE";

    /**
     * Properties of entity CarModelResponse.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives, in order, its ordinal, Java type, entity field name, whether it is
         * the primary key and its column name; only ModelId is marked as key. An ordinal must
         * match the column's position in createTable, its bind index minus one in bindValues and
         * its offset step in readEntity.
         */
        public final static Property ModelId = new Property(0, String.class, "modelId", true, "MODEL_ID");
        public final static Property ModelName = new Property(1, String.class, "modelName", false, "MODEL_NAME");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ModelVersion = new Property(3, String.class, "modelVersion", false, "MODEL_VERSION");
        public final static Property OriginalPrice = new Property(4, String.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property Amount = new Property(6, String.class, "amount", false, "AMOUNT");
        public final static Property OrderNum = new Property(7, String.class, "orderNum", false, "ORDER_NUM");
        public final static Property ColourUrl = new Property(8, String.class, "colourUrl", false, "COLOUR_URL");
        public final static Property CouponUrl = new Property(9, String.class, "couponUrl", false, "COUPON_URL");
        public final static Property RatingScale = new Property(10, String.class, "ratingScale", false, "RATING_SCALE");
        public final static Property IconAddress = new Property(11, String.class, "iconAddress", false, "ICON_ADDRESS");
        public final static Property UpdTime = new Property(12, String.class, "updTime", false, "UPD_TIME");
        public final static Property Reduction = new Property(13, String.class, "reduction", false, "REDUCTION");
        public final static Property CouponAmount = new Property(14, String.class, "couponAmount", false, "COUPON_AMOUNT");
        public final static Property CouponPrice = new Property(15, String.class, "couponPrice", false, "COUPON_PRICE");
        public final static Property CouponTime = new Property(16, String.class, "couponTime", false, "COUPON_TIME");
        public final static Property FirstPayPaice = new Property(17, String.class, "firstPayPaice", false, "FIRST_PAY_PAICE");
        /**
         * Declared Integer and kept in an INTEGER column, so it is bound with bindLong and read
         * back with getInt.
         */
        public final static Property CouponAllPrice = new Property(18, Integer.class, "couponAllPrice", false, "COUPON_ALL_PRICE");
        /**
         * Boolean kept in an INTEGER column as 1 or 0; the mapping is done in bindValues and
         * readEntity.
         */
        public final static Property UseModel = new Property(19, Boolean.class, "useModel", false, "USE_MODEL");
        /**
         * Declared String because the column holds the converter's text form, while the entity
         * field itself is a List of RecommendList.
         */
        public final static Property RecommendLists = new Property(20, String.class, "recommendLists", false, "RECOMMEND_LISTS");
    }

    /**
     * One converter instance serves every bind and read in this DAO, turning the RecommendList
     * list into one TEXT value and back.
     */
    private final RecommendListConverter recommendListsConverter = new RecommendListConverter();
    /**
     * Set only by the two-argument constructor and handed to each entity in attachEntity; with the
     * one-argument constructor it stays null.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so entities attached through this instance receive a null session.
     */
    public CarModelResponseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it to each entity this DAO attaches.
     */
    public CarModelResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS "; with false,
        // running it when the table already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint);
        builder.append("\"CAR_MODEL_RESPONSE\" (");
        // MODEL_ID is the only key and is NOT NULL, so an entity whose modelId is null cannot be
        // inserted: bindValues leaves that parameter NULL and the constraint rejects the row.
        builder.append("\"MODEL_ID\" TEXT PRIMARY KEY NOT NULL ,"); // 0: modelId
        builder.append("\"MODEL_NAME\" TEXT,"); // 1: modelName
        builder.append("\"CATEGORY_ID\" TEXT,"); // 2: categoryId
        builder.append("\"MODEL_VERSION\" TEXT,"); // 3: modelVersion
        builder.append("\"ORIGINAL_PRICE\" TEXT,"); // 4: originalPrice
        builder.append("\"PRICE\" TEXT,"); // 5: price
        builder.append("\"AMOUNT\" TEXT,"); // 6: amount
        builder.append("\"ORDER_NUM\" TEXT,"); // 7: orderNum
        builder.append("\"COLOUR_URL\" TEXT,"); // 8: colourUrl
        builder.append("\"COUPON_URL\" TEXT,"); // 9: couponUrl
        builder.append("\"RATING_SCALE\" TEXT,"); // 10: ratingScale
        builder.append("\"ICON_ADDRESS\" TEXT,"); // 11: iconAddress
        builder.append("\"UPD_TIME\" TEXT,"); // 12: updTime
        builder.append("\"REDUCTION\" TEXT,"); // 13: reduction
        builder.append("\"COUPON_AMOUNT\" TEXT,"); // 14: couponAmount
        builder.append("\"COUPON_PRICE\" TEXT,"); // 15: couponPrice
        builder.append("\"COUPON_TIME\" TEXT,"); // 16: couponTime
        builder.append("\"FIRST_PAY_PAICE\" TEXT,"); // 17: firstPayPaice
        // SQLite has no separate boolean type, so useModel on the next line shares INTEGER storage
        // with couponAllPrice and holds 0 or 1.
        builder.append("\"COUPON_ALL_PRICE\" INTEGER,"); // 18: couponAllPrice
        builder.append("\"USE_MODEL\" INTEGER,"); // 19: useModel
        // The last column closes both the column list and the statement, so a new column must go
        // before it with a trailing comma, and the same position must be added to Properties,
        // bindValues and readEntity.
        builder.append("\"RECOMMEND_LISTS\" TEXT);"); // 20: recommendLists
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "CAR_MODEL_RESPONSE"; with false,
        // dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_MODEL_RESPONSE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO statement whose parameters follow the column order, index 1 for MODEL_ID
     * through 21 for RECOMMEND_LISTS; the SQLiteStatement overload below binds the same indices,
     * and both must change together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CarModelResponse entity) {
        DatabaseStatement statement = stmt;
        // Statements are reused across entities and a null field is skipped rather than bound, so
        // clearing first makes every skipped parameter NULL instead of keeping the previous
        // entity's value.
        statement.clearBindings();
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            // Bind indices are one-based, so column ordinal 0 binds at index 1.
            statement.bindString(1, modelId);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            statement.bindString(2, modelName);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            statement.bindString(3, categoryId);
        }
 
        String modelVersion = entity.getModelVersion();
        if (modelVersion != null) {
            statement.bindString(4, modelVersion);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            statement.bindString(5, originalPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            statement.bindString(6, price);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            statement.bindString(7, amount);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            statement.bindString(8, orderNum);
        }
 
        String colourUrl = entity.getColourUrl();
        if (colourUrl != null) {
            statement.bindString(9, colourUrl);
        }
 
        String couponUrl = entity.getCouponUrl();
        if (couponUrl != null) {
            statement.bindString(10, couponUrl);
        }
 
        String ratingScale = entity.getRatingScale();
        if (ratingScale != null) {
            statement.bindString(11, ratingScale);
        }
 
        String iconAddress = entity.getIconAddress();
        if (iconAddress != null) {
            statement.bindString(12, iconAddress);
        }
 
        String updTime = entity.getUpdTime();
        if (updTime != null) {
            statement.bindString(13, updTime);
        }
 
        String reduction = entity.getReduction();
        if (reduction != null) {
            statement.bindString(14, reduction);
        }
 
        String couponAmount = entity.getCouponAmount();
        if (couponAmount != null) {
            statement.bindString(15, couponAmount);
        }
 
        String couponPrice = entity.getCouponPrice();
        if (couponPrice != null) {
            statement.bindString(16, couponPrice);
        }
 
        String couponTime = entity.getCouponTime();
        if (couponTime != null) {
            statement.bindString(17, couponTime);
        }
 
        String firstPayPaice = entity.getFirstPayPaice();
        if (firstPayPaice != null) {
            statement.bindString(18, firstPayPaice);
        }
 
        Integer couponAllPrice = entity.getCouponAllPrice();
        if (couponAllPrice != null) {
            // The Integer is unboxed and widened to long, since integers are bound only as long.
            statement.bindLong(19, couponAllPrice);
        }
 
        Boolean useModel = entity.getUseModel();
        if (useModel != null) {
            // true binds 1 and false binds 0; a null Boolean leaves the parameter NULL, so the
            // column can hold three states.
            statement.bindLong(20, useModel ? 1L: 0L);
        }
 
        List<RecommendList> recommendLists = entity.getRecommendLists();
        if (recommendLists != null) {
            // The whole list becomes one TEXT value from the converter; an empty list still goes
            // through the converter, and only a null list leaves the column NULL.
            statement.bindString(21, recommendListsConverter.convertToDatabaseValue(recommendLists));
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a plain Android SQLiteStatement; a
     * change to one overload's indices or conversions must be made in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CarModelResponse entity) {
        // Clears values left by the previous entity for the same reason as in the other overload.
        stmt.clearBindings();
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(1, modelId);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }
 
        String modelVersion = entity.getModelVersion();
        if (modelVersion != null) {
            stmt.bindString(4, modelVersion);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(5, originalPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(7, amount);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(8, orderNum);
        }
 
        String colourUrl = entity.getColourUrl();
        if (colourUrl != null) {
            stmt.bindString(9, colourUrl);
        }
 
        String couponUrl = entity.getCouponUrl();
        if (couponUrl != null) {
            stmt.bindString(10, couponUrl);
        }
 
        String ratingScale = entity.getRatingScale();
        if (ratingScale != null) {
            stmt.bindString(11, ratingScale);
        }
 
        String iconAddress = entity.getIconAddress();
        if (iconAddress != null) {
            stmt.bindString(12, iconAddress);
        }
 
        String updTime = entity.getUpdTime();
        if (updTime != null) {
            stmt.bindString(13, updTime);
        }
 
        String reduction = entity.getReduction();
        if (reduction != null) {
            stmt.bindString(14, reduction);
        }
 
        String couponAmount = entity.getCouponAmount();
        if (couponAmount != null) {
            stmt.bindString(15, couponAmount);
        }
 
        String couponPrice = entity.getCouponPrice();
        if (couponPrice != null) {
            stmt.bindString(16, couponPrice);
        }
 
        String couponTime = entity.getCouponTime();
        if (couponTime != null) {
            stmt.bindString(17, couponTime);
        }
 
        String firstPayPaice = entity.getFirstPayPaice();
        if (firstPayPaice != null) {
            stmt.bindString(18, firstPayPaice);
        }
 
        Integer couponAllPrice = entity.getCouponAllPrice();
        if (couponAllPrice != null) {
            stmt.bindLong(19, couponAllPrice);
        }
 
        Boolean useModel = entity.getUseModel();
        if (useModel != null) {
            stmt.bindLong(20, useModel ? 1L: 0L);
        }
 
        List<RecommendList> recommendLists = entity.getRecommendLists();
        if (recommendLists != null) {
            // Uses the same converter call as the other overload, so both paths store the same
            // text for a given list.
            stmt.bindString(21, recommendListsConverter.convertToDatabaseValue(recommendLists));
        }
    }

    @Override
    public final void attachEntity(CarModelResponse entity) {
        // The base class does its own attach work first, and then the entity receives this DAO's
        // session, which is null when the one-argument constructor built the DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the MODEL_ID value at offset, the first of this entity's columns, so the key
        // can be found without building the entity; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CarModelResponse readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 21 consecutive cursor columns starting at offset, in
        // constructor argument order; with offset 5, modelId comes from column 5 and
        // recommendLists from column 25. A NULL column gives a null field, not an empty string,
        // zero or false. useModel is read with getShort and compared with zero, so a stored 1
        // becomes true and 0 becomes false; recommendLists passes the stored text through the
        // converter.
        CarModelResponse entity = new CarModelResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // modelId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelVersion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // originalPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // amount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // orderNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // colourUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // couponUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ratingScale
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // iconAddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // updTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // reduction
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // couponAmount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // couponPrice
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // couponTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // firstPayPaice
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // couponAllPrice
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // useModel
            cursor.isNull(offset + 20) ? null : recommendListsConverter.convertToEntityProperty(cursor.getString(offset + 20)) // recommendLists
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarModelResponse entity, int offset) {
        // Refills an existing entity in place, using the same column positions, null handling and
        // conversions as the constructor-based readEntity; every setter runs, so a field whose
        // column is NULL is overwritten with null.
        entity.setModelId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModelName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOriginalPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAmount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setColourUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCouponUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRatingScale(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIconAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReduction(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCouponAmount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCouponPrice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCouponTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFirstPayPaice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCouponAllPrice(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        // A stored 0 sets false and any nonzero value sets true.
        entity.setUseModel(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        // The converter turns the stored text back into the list; a NULL column sets the field to
        // null, not to an empty list.
        entity.setRecommendLists(cursor.isNull(offset + 20) ? null : recommendListsConverter.convertToEntityProperty(cursor.getString(offset + 20)));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CarModelResponse entity, long rowId) {
        // The key is the entity's own modelId, not SQLite's row id, so the row id from the insert
        // is ignored and the entity is left as it was.
        return entity.getModelId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CarModelResponse entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getModelId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(CarModelResponse entity) {
        // Reports a key only when modelId is set; unlike getKey, it does not check entity itself,
        // so callers must pass a non-null entity.
        return entity.getModelId() != null;
    }

}
