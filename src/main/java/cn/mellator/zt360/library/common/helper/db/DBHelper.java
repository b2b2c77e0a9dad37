/*
 * Central static access point for the app's greenDAO session and for small cached values. init
 * opens or creates the SQLite file and builds the single DaoSession that getDaoSession and the
 * clear methods rely on, so init must run before any of them. The classification string and bean
 * go to CacheDoubleUtils, which keeps them in memory and on disk. The shop-ad flag and shop
 * details live only in the memory cache. Download records go to the disk cache under a caller key,
 * together with the file's MD5 and length.
 */
package cn.mellator.zt360.library.common.helper.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.library.common.bean.CarModelCategoryBean;
import cn.mellator.zt360.library.common.bean.DownloadBean;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import app.log.GlobalLogger;

public class DBHelper {
    private static final String KEY_SHOP_AD_DETAILS_BEAN = "key_shop_details_bean";
    private static final String KEY_SHOP_AD_BEAN = "key_shop_ad_bean";
    private static final String KEY_CLASSIFICATION_BEAN = "key_classification_bean";
    private static final String KEY_SELECTED_CAR = "key_selected_car_color_id";
    public static final String KEY_SHOP_AD = "key_shop_ad";
    public static final String KEY_CLASSIFICATION = "key_classification";

    /**
     * Null until init runs. getDaoSession returns it unchecked, so the clear methods throw
     * NullPointerException if called before init.
     */
    private static DaoSession daoSession;
    private static final String sTag = "DBHelper";

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static void init(Application application) {
        // DevOpenHelper drops and recreates every table when DaoMaster.SCHEMA_VERSION rises, so
        // stored car data does not survive a schema increase.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(application, "zt360-db", null);
        SQLiteDatabase database = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    //清空DB 缓存
    public static void clearDB() {
        // Only the category and model tables are emptied; the car color table that DaoMaster also
        // creates is left as is.
        clearCarModelCategoryDB();
        clearCarModelDB();
    }

    //清空车模分类数据表
    private static void clearCarModelCategoryDB() {
        // Loads every row into memory, then deletes them in one transaction. An empty table yields
        // an empty list and nothing is removed.
        List<CarModelCategoryBean> carModelCategoryBeans = getDaoSession().getCarModelCategoryBeanDao().queryBuilder().list();
        getDaoSession().getCarModelCategoryBeanDao().deleteInTx(carModelCategoryBeans);
    }

    //清空车模数据表
    private static void clearCarModelDB() {
        List<CarModelBean> carModelBeans = getDaoSession().getCarModelBeanDao().queryBuilder().list();
        getDaoSession().getCarModelBeanDao().deleteInTx(carModelBeans);
    }

    public static void setClassification(String data) {
        GlobalLogger.INSTANCE.debug(sTag, "setClassification " + data);
        CacheDoubleUtils.getInstance().put(KEY_CLASSIFICATION, data);
    }

    public static String getClassification() {
        String data = CacheDoubleUtils.getInstance().getString(KEY_CLASSIFICATION);
        GlobalLogger.INSTANCE.debug(sTag, "getClassification " + data);
        return data;
    }

    public static void clearClassification() {
        CacheDoubleUtils cacheUtils = CacheDoubleUtils.getInstance();
        // Removes both the raw classification string and the cached category bean, so
        // getClassification and getClassificationBean both return null afterwards.
        cacheUtils.remove(KEY_CLASSIFICATION);
        cacheUtils.remove(KEY_CLASSIFICATION_BEAN);
    }

    public static CarModelCategoryBean getClassificationBean() {
        // The null default plus the instanceof check mean a missing entry and a value of another
        // type both yield null rather than an exception.
        Object object = CacheDoubleUtils.getInstance().getSerializable(KEY_CLASSIFICATION_BEAN, null);
        GlobalLogger.INSTANCE.debug(sTag, "getClassificationBean " + object);
        if (object instanceof CarModelCategoryBean) {
            return (CarModelCategoryBean) object;
        }
        return null;
    }

    public static void setClassificationBean(CarModelCategoryBean carModelCategoryBean) {
        GlobalLogger.INSTANCE.debug(sTag, "setClassificationBean " + carModelCategoryBean);
        CacheDoubleUtils.getInstance().put(KEY_CLASSIFICATION_BEAN, carModelCategoryBean);
    }

    public static void setShopAd(boolean enable){
        // Held only in memory, so the flag reads as false again after the process restarts.
        CacheMemoryUtils.getInstance().put(KEY_SHOP_AD,enable);
    }

    /**
     * 是否使能
     */
    public static boolean isShopAd(){
        Boolean enable = (Boolean) CacheMemoryUtils.getInstance().get(KEY_SHOP_AD);
        // Guards the unboxing, so no stored value counts as disabled.
        return enable!=null && enable;
    }

    /**
     * 保存下载的文件信息
     */
    public static void setDownloadInfo(final String key,final String info){

        // info is the file path. A missing file returns early and leaves any earlier record under
        // key untouched.
        if (!FileUtils.isFileExists(info)){
            GlobalLogger.INSTANCE.debug(sTag, "setDownloadInfo -> 文件不存在 " + info);
            return;
        }

        File file = null;
        // When StringUtils.isSpace(info) is true the file is never read and digest stays null.
        if (!StringUtils.isSpace(info)){
            file = new File(info);
        }
        byte[] digest = null;
        if (file != null) {
            DigestInputStream digestStream = null;
            try {
                // Streams the whole file through an MD5 digest in 256 KiB chunks. A 600 KiB file
                // is read as 256, 256 and 88 KiB, and read then returns -1 at end of file, which
                // ends the loop.
                digestStream = new DigestInputStream
                        (new FileInputStream(file), MessageDigest.getInstance("MD5"));
                byte[] buffer = new byte[256 * 1024];
                while (digestStream.read(buffer) > 0) {
                    ;
                }
                digest = digestStream.getMessageDigest().digest();
            } catch (NoSuchAlgorithmException | IOException e) {
                e.printStackTrace();
                // A hashing or read failure stores nothing; the finally block still closes the
                // stream.
                return;
            } finally {
                try {
                    if (digestStream != null) {
                        digestStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String md5 = ConvertUtils.bytes2HexString(digest);

        DownloadBean bean = new DownloadBean(key,info,md5, FileUtils.getFileLength(info));
        GlobalLogger.INSTANCE.debug(sTag,"下载文件:"+bean.toString());

        // Saved with save time -1, which the disk cache treats as never expiring, so the record
        // stays until it is removed.
        CacheDiskUtils.getInstance().put(key,bean,-1);
    }

    public static DownloadBean getDownloadInfo(final String info){

        // The parameter is the cache key used in setDownloadInfo, not a path. When nothing is
        // stored, the null passes through the cast and is returned.
        Object value = CacheDiskUtils.getInstance().getSerializable(info);
        return (DownloadBean) value;

    }

    public static void setShopDetails(CarModelBean carModelBean){
        CacheMemoryUtils.getInstance().put(KEY_SHOP_AD_DETAILS_BEAN, carModelBean,-1);
    }
}
