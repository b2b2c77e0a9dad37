/*
 * Describes a car model with its price and coupon data, filled either by Gson from JSON keys or as
 * a greenDAO entity whose DAO session is set through __setDaoSession. Once a session is set,
 * getColorList loads the model's CarColorBean rows by modelId on first call and caches them until
 * resetColorList. delete, refresh and update forward to the CarModelBeanDao taken from that same
 * session. Both session fields are transient, so an instance built by Gson or by Java
 * deserialization starts detached. On such an instance those three calls throw DaoException, and
 * so does getColorList unless colorList was already filled.
 */
package cn.mellator.zt360.library.common.bean;

import cn.mellator.zt360.library.common.helper.db.CarColorBeanDao;
import cn.mellator.zt360.library.common.helper.db.CarModelBeanDao;
import cn.mellator.zt360.library.common.helper.db.DaoSession;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CarModelBean implements Serializable {

    private static final long serialVersionUID = -3966391872794749603L;
    @SerializedName("modelId")
    private String modelId;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("modelVersion")
    private String modelVersion;
    @SerializedName("originalPrice")
    private String originalPrice;
    @SerializedName("price")
    private String price;
    @SerializedName("amount")
    private String amount;
    @SerializedName("orderNum")
    private String orderNum;
    @SerializedName("colourUrl")
    private String colourUrl;
    @SerializedName("couponUrl")
    private String couponUrl;
    @SerializedName("ratingScale")
    private String ratingScale;
    @SerializedName("iconAddress")
    private String iconAddress;
    @SerializedName("updTime")
    private String updTime;

    //优惠
    @SerializedName("reduction")
    private String reduction;
    @SerializedName("couponAmount")
    private String couponAmount;
    @SerializedName("couponPrice")
    private String couponPrice;
    @SerializedName("couponTime")
    private String couponTime;
    // 首付款
    @SerializedName("firstPayPaice")
    private String firstPayPaice;
    /**
     * The only BigDecimal among the money fields; the others, firstPayPaice included, stay strings
     * and must be parsed before any arithmetic.
     */
    @SerializedName("payPaice")
    private BigDecimal payPaice;
    // 使用中
    @SerializedName("useModel")
    private Boolean useModel;
    @SerializedName("couponAllPrice")
    private String couponAllPrice;

    @SerializedName("categoryId")
    private String categoryId;

    /**
     * Not set by the long constructor and has no setter; Gson fills it when the JSON has
     * colorList, and such a list is returned by getColorList without any database query.
     */
    @SerializedName("colorList")
    private List<CarColorBean> colorList;

    /**
     * Sets every persisted field except colorList, which stays null so that the first getColorList
     * on an attached instance runs the query. Arguments are positional, so swapping two of the
     * many String parameters still compiles.
     */
    public CarModelBean(String modelId, String modelName, String modelVersion,
            String originalPrice, String price, String amount, String orderNum,
            String colourUrl, String couponUrl, String ratingScale,
            String iconAddress, String updTime, String reduction,
            String couponAmount, String couponPrice, String couponTime,
            String firstPayPaice, BigDecimal payPaice, Boolean useModel,
            String couponAllPrice, String categoryId) {
        this.modelId = modelId;
        this.modelName = modelName;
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
        this.payPaice = payPaice;
        this.useModel = useModel;
        this.couponAllPrice = couponAllPrice;
        this.categoryId = categoryId;
    }

    /**
     * Leaves every field null; Gson uses a no-args constructor like this one when it builds an
     * instance before setting fields.
     */
    public CarModelBean() {
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<CarColorBean> getColorList() {
        if (colorList == null) {
            // Copied to a local so that a concurrent __setDaoSession(null) cannot clear it between
            // the null check and the use.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CarColorBeanDao targetDao = daoSession.getCarColorBeanDao();
            // The query runs outside the lock, so two threads may both query; only the first
            // result to reach the re-check below is kept.
            List<CarColorBean> colorListNew = targetDao._queryCarModelBean_ColorList(modelId);
            synchronized (this) {
                // Re-checked under the lock so that a list set in the meantime by another thread,
                // or by Gson, is not overwritten.
                if (colorList == null) {
                    colorList = colorListNew;
                }
            }
        }
        // Returns the cached list itself, so changes a caller makes to it show on later calls
        // until resetColorList.
        return colorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetColorList() {
        // Synchronized on this like the check-and-set in getColorList, so a reset cannot
        // interleave with it; it touches neither the database nor the session.
        colorList = null;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches: myDao follows the session, so delete, refresh, update and any
        // unloaded getColorList throw DaoException.
        this.daoSession = daoSession;
        // The DAO is taken from the session here, once, so delete, refresh and update always use
        // whichever session was set last.
        myDao = daoSession != null ? daoSession.getCarModelBeanDao() : null;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CarModelBeanDao myDao;

    /**
     * Convenient call for deleting this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Checked first so that a detached entity fails with DaoException instead of a
        // NullPointerException; refresh and update guard the same way.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for refreshing this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's own columns through the DAO; colorList is not reset here, so call
        // resetColorList as well to reload colors.
        myDao.refresh(this);
    }

    /**
     * Convenient call for updating this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Only this entity goes to myDao; the colorList entries come from CarColorBeanDao and are
        // not passed along here.
        myDao.update(this);
    }

    /**
     * Returns the boxed value, which is null when the JSON omits useModel or nothing set it;
     * unboxing it straight into a boolean throws NullPointerException.
     */
    public Boolean getUseModel() {
        return this.useModel;
    }

    public void setUseModel(Boolean useModel) {
        this.useModel = useModel;
    }

    /**
     * The accessors do no checks. Setting modelId does not reset colorList, so a list loaded for
     * the old id stays cached until resetColorList.
     */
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

    /**
     * Null when payPaice was never set; BigDecimal keeps decimal amounts exact, unlike a double.
     */
    public BigDecimal getPayPaice() {
        return this.payPaice;
    }

    public void setPayPaice(BigDecimal payPaice) {
        this.payPaice = payPaice;
    }

    public String getCouponAllPrice() {
        return this.couponAllPrice;
    }

    public void setCouponAllPrice(String couponAllPrice) {
        this.couponAllPrice = couponAllPrice;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Reads the colorList field directly instead of calling getColorList, so printing never starts
     * a query or throws DaoException; an unloaded list prints as null. daoSession and myDao print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "CarModelBean{" +
            "modelId='" + modelId + '\'' +
            ", modelName='" + modelName + '\'' +
            ", modelVersion='" + modelVersion + '\'' +
            ", originalPrice='" + originalPrice + '\'' +
            ", price='" + price + '\'' +
            ", amount='" + amount + '\'' +
            ", orderNum='" + orderNum + '\'' +
            ", colourUrl='" + colourUrl + '\'' +
            ", couponUrl='" + couponUrl + '\'' +
            ", ratingScale='" + ratingScale + '\'' +
            ", iconAddress='" + iconAddress + '\'' +
            ", updTime='" + updTime + '\'' +
            ", reduction='" + reduction + '\'' +
            ", couponAmount='" + couponAmount + '\'' +
            ", couponPrice='" + couponPrice + '\'' +
            ", couponTime='" + couponTime + '\'' +
            ", firstPayPaice='" + firstPayPaice + '\'' +
            ", payPaice=" + payPaice +
            ", useModel=" + useModel +
            ", couponAllPrice='" + couponAllPrice + '\'' +
            ", categoryId='" + categoryId + '\'' +
            ", colorList=" + colorList +
            ", daoSession=" + daoSession +
            ", myDao=" + myDao +
            '}';
    }
}
