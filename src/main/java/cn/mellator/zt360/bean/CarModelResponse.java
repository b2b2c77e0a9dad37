/*
 * Describes one car model, both as parsed from server JSON and as a greenDAO entity. Gson fills
 * the fields by their SerializedName keys, while __setDaoSession attaches a session and derives
 * the entity's own DAO from it. Once the entity is attached, getColorList loads its colours lazily
 * by modelId and caches them until resetColorList, and delete, refresh and update forward to that
 * DAO. Every price and amount is kept as a String except couponAllPrice, and nothing here parses
 * or checks the values.
 */
package cn.mellator.zt360.bean;

import cn.mellator.zt360.dao.CarModelResponseDao;
import cn.mellator.zt360.dao.DaoSession;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 描述：车型信息
 */
public class CarModelResponse implements Serializable {

    /**
     * Fixed so that Java serialization matches on this value instead of one computed from the
     * class shape. daoSession and myDao are transient and never written, but colorList and
     * recommendLists are, so their elements must be serializable when the lists are filled.
     */
    private static final long serialVersionUID = 5468720400633963532L;

    /**
     * 车型 ID
     */
    @SerializedName("modelId")
    private String modelId;

    /**
     * 车型名称
     */
    @SerializedName("modelName")
    private String modelName;

    /**
     * 分类ID
     */
    @SerializedName("categoryId")
    private String categoryId;

    /**
     * 车型版本
     */
    @SerializedName("modelVersion")
    private String modelVersion;

    /**
     * 原价
     */
    @SerializedName("originalPrice")
    private String originalPrice;

    /**
     * 现价
     */
    @SerializedName("price")
    private String price;

    /**
     * Like the other fields without a description, this one is only stored and returned by this
     * class, which gives it no meaning, format or unit.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("orderNum")
    private String orderNum;

    /**
     * 车型颜色图地址
     */
    @SerializedName("colourUrl")
    private String colourUrl;

    /**
     * 优惠券 URL
     */
    @SerializedName("couponUrl")
    private String couponUrl;

    @SerializedName("ratingScale")
    private String ratingScale;

    /**
     * 车型图标地址
     */
    @SerializedName("iconAddress")
    private String iconAddress;

    /**
     * 更新时间
     */
    @SerializedName("updTime")
    private String updTime;

    /**
     * 立减
     */
    @SerializedName("reduction")
    private String reduction;

    @SerializedName("couponAmount")
    private String couponAmount;

    /**
     * 优惠券金额
     */
    @SerializedName("couponPrice")
    private String couponPrice;

    @SerializedName("couponTime")
    private String couponTime;

    /**
     * The Java name and the JSON key are spelled alike, so renaming the field must leave the
     * SerializedName value unchanged, or Gson stops filling it from the server response.
     */
    @SerializedName("firstPayPaice")
    private String firstPayPaice;

    /**
     * This is the only boxed number among the prices; it stays null when the key is absent from
     * the JSON, so unboxing it needs a null check first.
     */
    @SerializedName("couponAllPrice")
    private Integer couponAllPrice;

    /**
     * 描述：用户车型
     */
    @SerializedName("useModel")
    private Boolean useModel;

    /**
     * 颜色列表
     */
    @SerializedName("colorList")
    private List<ColorListBean> colorList;

    /**
     * 描述：推荐信息列表
     */
    public List<RecommendList> recommendLists;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CarModelResponseDao myDao;

    /**
     * Sets every stored field except colorList, which stays null until getColorList loads it.
     * daoSession and myDao are also left null, so the new object is detached and the DAO-backed
     * methods throw until __setDaoSession is called.
     */
    public CarModelResponse(String modelId, String modelName, String categoryId,
            String modelVersion, String originalPrice, String price, String amount,
            String orderNum, String colourUrl, String couponUrl, String ratingScale,
            String iconAddress, String updTime, String reduction, String couponAmount,
            String couponPrice, String couponTime, String firstPayPaice,
            Integer couponAllPrice, Boolean useModel, List<RecommendList> recommendLists) {
        this.modelId = modelId;
        this.modelName = modelName;
        this.categoryId = categoryId;
        this.modelVersion = modelVersion;
        this.originalPrice = originalPrice;
        this.price = price;
        this.amount = amount;
        this.orderNum = orderNum;
        this.colourUrl = colourUrl;
        this.couponUrl = couponUrl;
        this.ratingScale = ratingScale;
        this.iconAddress = iconAddress;
        this.updTime = updTime;
        this.reduction = reduction;
        this.couponAmount = couponAmount;
        this.couponPrice = couponPrice;
        this.couponTime = couponTime;
        this.firstPayPaice = firstPayPaice;
        this.couponAllPrice = couponAllPrice;
        this.useModel = useModel;
        this.recommendLists = recommendLists;
    }

    /**
     * Leaves every field null; Gson can create the object through this constructor and then fill
     * the fields.
     */
    public CarModelResponse() {
    }

    public String getModelId() {
        return this.modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return this.modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getModelVersion() {
        return this.modelVersion;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getColourUrl() {
        return this.colourUrl;
    }

    public void setColourUrl(String colourUrl) {
        this.colourUrl = colourUrl;
    }

    public String getCouponUrl() {
        return this.couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getRatingScale() {
        return this.ratingScale;
    }

    public void setRatingScale(String ratingScale) {
        this.ratingScale = ratingScale;
    }

    public String getIconAddress() {
        return this.iconAddress;
    }

    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }

    public String getUpdTime() {
        return this.updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getReduction() {
        return this.reduction;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public String getCouponAmount() {
        return this.couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponPrice() {
        return this.couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponTime() {
        return this.couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getFirstPayPaice() {
        return this.firstPayPaice;
    }

    public void setFirstPayPaice(String firstPayPaice) {
        this.firstPayPaice = firstPayPaice;
    }

    public Integer getCouponAllPrice() {
        return this.couponAllPrice;
    }

    public void setCouponAllPrice(Integer couponAllPrice) {
        this.couponAllPrice = couponAllPrice;
    }

    public Boolean getUseModel() {
        // May return null when the server omits useModel, since the field is a Boolean rather than
        // a boolean.
        return this.useModel;
    }

    public void setUseModel(Boolean useModel) {
        this.useModel = useModel;
    }

    public List<RecommendList> getRecommendLists() {
        // Returns the public list itself, not a copy, so changes made through it alter this
        // instance.
        return this.recommendLists;
    }

    public void setRecommendLists(List<RecommendList> recommendLists) {
        this.recommendLists = recommendLists;
    }

    @Override
    public String toString() {
        // Reads colorList from the field, never through getColorList, so printing does not run the
        // lazy query and shows null for colours not yet loaded; the DAO fields print through their
        // own toString.
        return "CarModelResponse{" + "modelId='" + modelId + '\'' + ", modelName='"
                + modelName + '\'' + ", categoryId='" + categoryId + '\''
                + ", modelVersion='" + modelVersion + '\'' + ", originalPrice='"
                + originalPrice + '\'' + ", price='" + price + '\'' + ", amount='"
                + amount + '\'' + ", orderNum='" + orderNum + '\'' + ", colourUrl='"
                + colourUrl + '\'' + ", couponUrl='" + couponUrl + '\''
                + ", ratingScale='" + ratingScale + '\'' + ", iconAddress='" + iconAddress
                + '\'' + ", updTime='" + updTime + '\'' + ", reduction='" + reduction
                + '\'' + ", couponAmount='" + couponAmount + '\'' + ", couponPrice='"
                + couponPrice + '\'' + ", couponTime='" + couponTime + '\''
                + ", firstPayPaice='" + firstPayPaice + '\'' + ", couponAllPrice="
                + couponAllPrice + ", useModel=" + useModel + ", colorList=" + colorList
                + ", recommendLists=" + recommendLists + ", daoSession=" + daoSession
                + ", myDao=" + myDao + '}';
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many
     * relations are not persisted, make changes to the target entity.
     */
    public List<ColorListBean> getColorList() {
        // A null field means not loaded yet or reset. An empty list from the query is not null, so
        // it is cached like any other result and not queried again.
        if (colorList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Throws rather than returning null, because a detached entity has no session to
                // query through.
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs outside the lock, so two threads may query at once. The locked block below
            // keeps whichever list was stored first and drops the other, and both callers then
            // return that stored list.
            List<ColorListBean> colorListNew = daoSession.getColorListBeanDao()
                    ._queryCarModelResponse_ColorList(modelId);
            synchronized (this) {
                // Rechecked under the lock so that a list stored by another thread in the meantime
                // is not overwritten.
                if (colorList == null) {
                    colorList = colorListNew;
                }
            }
        }
        return colorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh
     * result.
     */
    public synchronized void resetColorList() {
        // Uses the same monitor as the store in getColorList, so a reset cannot interleave with
        // that assignment; the next getColorList call then queries again.
        colorList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to
     * an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession. An instance from either constructor, from Gson, or
        // from Java deserialization (where transient fields come back null) therefore throws here
        // until it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to
     * an entity context.
     */
    public void refresh() {
        // Same guard as delete; the reload then goes through the entity's own DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an
     * entity context.
     */
    public void update() {
        // Same guard again; the current field values are written back through the entity's own
        // DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both fields become null together, so delete, refresh,
        // update and an unloaded getColorList throw until a session is set again.
        this.daoSession = daoSession;
        // myDao is always derived from the session here, so this method never leaves the two
        // pointing at different sessions.
        myDao = daoSession != null ? daoSession.getCarModelResponseDao() : null;
    }

}
