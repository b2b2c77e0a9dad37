/*
 * Answers IUserSetting queries from local state: login status comes from AppInfo.INSTANCE, and
 * model id, model colour name, nickname and avatar URL come from the DVRPreference instance for
 * the application returned by DVRApplication.getInstance().
 */
package cn.mellator.zt360;

import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.common.car.AppInfo;
import cn.mellator.zt360.modular.service.zt360.IUserSetting;

public class ZT360ServiceUserSettingImpl implements IUserSetting {

    public static final String TAG = "ZT360ServiceImpl";

    @Override
    public boolean hasLogin() {
        return AppInfo.INSTANCE.isLogin();
    }

    @Override
    public String getUserModelId() {
        // Each getter looks the preference object up again on every call and keeps no reference to
        // it between calls.
        return DVRPreference.getInstance(DVRApplication.getInstance()).getCurrentModelId();
    }

    @Override
    public String getUserModelColorName() {
        return DVRPreference.getInstance(DVRApplication.getInstance()).getCurrentModelColorName();
    }

    @Override
    public String getNickName() {
        return DVRPreference.getInstance(DVRApplication.getInstance()).getNickName();
    }

    @Override
    public String getAvatarUrl() {
        return DVRPreference.getInstance(DVRApplication.getInstance()).getHeadImgUrl();
    }
}
