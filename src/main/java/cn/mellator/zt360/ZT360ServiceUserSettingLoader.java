/*
 * Binds the IUserSetting interface for the modular service loader; create returns a new
 * ZT360ServiceUserSettingImpl on each call.
 */
package cn.mellator.zt360;

import cn.mellator.zt360.modular.service.ModularServiceLoader;
import cn.mellator.zt360.modular.service.zt360.IUserSetting;

public class ZT360ServiceUserSettingLoader implements ModularServiceLoader<IUserSetting> {

    @Override
    public Class<IUserSetting> serviceClass() {
        return IUserSetting.class;
    }

    @Override
    public IUserSetting create() {
        return new ZT360ServiceUserSettingImpl();
    }
}
