/*
 * Body for the model download check POST in ShopService; the create factory fills in the device id
 * and current language, so callers pass only a context, model id and color id.
 */
package cn.mellator.zt360.module.shop.bean.request;

import android.content.Context;

import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import java.io.Serializable;

/**
 * desc : 车型下载校验请求
 */
public class CarModelDownloadCheckRequest implements Serializable {

    /**
     * 车型id
     */
    private String modelId;

    /**
     * 车机唯一识别码
     */
    private String imeiTwo;

    /**
     * 语言类型
     */
    private String language;

    /**
     * 颜色信息
     */
    private String color;


    /**
     * colorId goes into the color field, while language comes from LanguageHelper for the given
     * context and imeiTwo from DeviceHelper, both read at the moment of the call.
     */
    public static CarModelDownloadCheckRequest create(Context context, String modelId, String colorId) {
        CarModelDownloadCheckRequest request = new CarModelDownloadCheckRequest();
        request.setModelId(modelId);
        request.setLanguage(LanguageHelper.INSTANCE.getLanguage(context));
        request.setImeiTwo(DeviceHelper.getDeviceId());
        request.setColor(colorId);
        return request;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
