/*
 * Builds the payment request for buying a model. The static create method puts the order details
 * and the app and device metadata into a map, and serializes that map with Gson into the single
 * params string. The device number is also sent as the top-level deviceNo field.
 */
package cn.mellator.zt360.module.shop.bean.request;

import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;
import java.util.HashMap;

public class PayRequest implements Serializable {
    private static final long serialVersionUID = -6734010242426581415L;
    private String deviceNo;
    private String params;
    /**
     * Pay business type. It defaults to "model", and create sets the same value again explicitly.
     */
    private String payBusines = "model";

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getParams() {
        return params;
    }

    public String getPayBusines() {
        return payBusines;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPayBusines(String payBusines) {
        this.payBusines = payBusines;
    }

    /**
     * The price passes through as a string under "totalFee". AppUtils.getAppVersionCode() returns
     * a number, so versionCode is serialized as a JSON number, not as a quoted string.
     */
    public static PayRequest create(
            String deviceNo,
            String oemId,
            String modelId,
            String modelName,
            String price) {
        PayRequest request = new PayRequest();
        request.setDeviceNo(deviceNo);
        request.setPayBusines("model");
        HashMap<String, Object> map = new HashMap<>();
        // The same device number goes both into params as imeiTwo and into the outer deviceNo
        // field.
        map.put("imeiTwo", deviceNo);
        map.put("oemId", oemId);
        map.put("modelId", modelId);
        map.put("modelName", modelName);
        map.put("totalFee", price);
        map.put("supdCode", "zt360");
        map.put("versionNum", AppUtils.getAppVersionName());
        map.put("versionCode", AppUtils.getAppVersionCode());
        map.put("platForm", DeviceHelper.getPlatform());
        //使用Json序列化
        request.setParams(GsonUtils.toJson(map));
        return request;
    }
}
