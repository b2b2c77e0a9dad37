/*
 * Request body for creating a pre-order on a model conversion. Its field initializers read the
 * device id, the current app language and the app version when the object is constructed. So
 * create only needs to fill in the model id and coordinates. toString prints all eight fields for
 * logging.
 */
package cn.mellator.zt360.module.shop.bean.request;

import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

public class PreOrderRequest {

    /**
     * Every field initializer runs on each new instance. A request therefore captures the device
     * id, language and version at construction time, not at send time.
     */
    private String imeiTwo = DeviceHelper.getDeviceId();//标识
    private String modelId;
    private String convertType = "factory";//转换类型
    /**
     * Language is resolved from the application context obtained through Utils.getApp(), not from
     * an Activity.
     */
    private String language = LanguageHelper.INSTANCE.getLanguage(Utils.getApp());
    /**
     * Stored as a string here. PayRequest, by contrast, puts the raw numeric version code into its
     * JSON.
     */
    private String versionCode = String.valueOf(AppUtils.getAppVersionCode());//版本号
    private String versionNum = AppUtils.getAppVersionName();//版本名称
    private String lat;//纬度
    private String lng;//经度

    public String getConvertType() {
        return convertType;
    }

    public String getImeiTwo() {
        return imeiTwo;
    }

    public String getLanguage() {
        return language;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getModelId() {
        return modelId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PreOrderRequest{");
        sb.append("imeiTwo='").append(imeiTwo).append('\'');
        sb.append(", modelId='").append(modelId).append('\'');
        sb.append(", convertType='").append(convertType).append('\'');
        sb.append(", language='").append(language).append('\'');
        sb.append(", versionCode='").append(versionCode).append('\'');
        sb.append(", versionNum='").append(versionNum).append('\'');
        sb.append(", lat='").append(lat).append('\'');
        sb.append(", lng='").append(lng).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Only modelId, lat and lng come from the caller. convertType stays "factory" and the device
     * and version fields keep their constructor-time values. Null coordinates are stored as they
     * are.
     */
    public static PreOrderRequest create(String modelId, String lat, String lng) {
        PreOrderRequest request = new PreOrderRequest();
        request.setModelId(modelId);
        request.setLat(lat);
        request.setLng(lng);
        return request;
    }
}
