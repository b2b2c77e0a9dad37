/*
 * Decides activation by trying three sources in order: the local cache, a server query, then a
 * UDiskActivation check. A positive answer from the server or UDiskActivation is persisted through
 * ActiveCache.enable, so later calls succeed locally. When all three fail, the network result
 * picks between NO_NETWORK and UN_ACTIVATE. As written, isActivate never returns OTHER, though an
 * exception from the cache read can escape it.
 */
package cn.mellator.zt360.ui.activity.helper.activation;

import android.content.Context;
import android.text.TextUtils;

import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.model.ActiveApi;
import cn.mellator.zt360.util.NetworkUtils;

import com.blankj.utilcode.util.Utils;

public class DeviceActivationImpl implements IDeviceActivation {

    /**
     * A preference already marked active rewrites the cache file and sets the in-memory flag.
     */
    public DeviceActivationImpl(Context context) {
        if (DVRPreference.getInstance(context).isActive()) {
            ActiveCache.INSTANCE.enable();
        }
    }

    /**
     * blockingFirst waits for the server reply on the calling thread. A missing network gives
     * NO_NETWORK, and any exception during the query gives OTHER.
     */
    private Activation isNetActivate() {
        try {
            boolean isNetwork = NetworkUtils.isNetworkAvailable(Utils.getApp());
            if (!isNetwork) {
                return Activation.NO_NETWORK;
            } else {

                BaseResult<String> baseResult =  HttpHelper.getInstance()
                        .getRetrofitService(ActiveApi.class)
                        .queryActive(DeviceHelper.getDeviceId(),
                                LanguageHelper.INSTANCE.getLanguage(Utils.getApp()))
                        .blockingFirst();
                String result = baseResult.getData();
                boolean success = baseResult.isSuccess();

                if (success && !TextUtils.isEmpty(result)) {
                    // Boolean.parseBoolean ignores case, so "TRUE" activates while "1" or "yes"
                    // count as not activated.
                    return Boolean.parseBoolean(result) ? Activation.ACTIVATE : Activation.UN_ACTIVATE;
                } else {
                    return Activation.UN_ACTIVATE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Activation.OTHER;
    }

    @Override
    public Activation isActivate() {
        boolean localActivate = isLocalActivate();
        if (localActivate) {
            // Keeps the preference in step with the cache so the constructor can restore the file
            // later.
            DVRPreference.getInstance(Utils.getApp()).setActive(true);
            return Activation.ACTIVATE;
        } else {//不是激活状态，继续访问网络判断是否激活
            Activation actNet = isNetActivate();
            if (actNet == Activation.ACTIVATE) {//网络访问后激活了
                ActiveCache.INSTANCE.enable();
                return Activation.ACTIVATE;
            }else{
                boolean activeCallOnUDisk = new UDiskActivation().activeCallOnJava();
                if (activeCallOnUDisk) {
                    ActiveCache.INSTANCE.enable();
                    return Activation.ACTIVATE;
                }
                else {
                    // A server result of OTHER or UN_ACTIVATE both end here as UN_ACTIVATE.
                    return actNet == Activation.NO_NETWORK ? Activation.NO_NETWORK : Activation.UN_ACTIVATE;
                }
            }
        }
    }


    @Override
    public boolean isLocalActivate() {
        return ActiveCache.INSTANCE.isActive();
    }

}
