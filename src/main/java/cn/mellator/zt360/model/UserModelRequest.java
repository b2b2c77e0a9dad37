/*
 * Carries imeiTwo together with the app's current language, channel and version code, for use as a
 * JSON or Java-serialized request.
 */
package cn.mellator.zt360.model;

import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.LanguageHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModelRequest implements Serializable {

    /**
     * 数字ID
     */
    @SerializedName("imeiTwo")
    private final String imeiTwo;
    /**
     * 语言
     */
    @SerializedName("language")
    private String language;

    /**
     * 渠道
     */
    @SerializedName("supdChannel")
    private String supdChannel;

    /**
     * 应用的版本号
     */
    @SerializedName("versionCode")
    private int versionCode;

    /**
     * Pins the serialization version, so stored instances stay readable after compatible edits to
     * the class.
     */
    private static final long serialVersionUID = 5881223371232280736L;

    /**
     * Only imeiTwo comes from the caller. The other three values are read once here, so a later
     * language change does not reach an instance that already exists.
     */
    public UserModelRequest(String imeiTwo) {
        this.imeiTwo = imeiTwo;
        this.language = LanguageHelper.INSTANCE.getLanguage(Utils.getApp());
        this.supdChannel = ChannelUtils.Companion.getSupdChannel();
        this.versionCode = AppUtils.getAppVersionCode();
    }
}
