/*
 * Exposes the beta-version switch of the software settings as a Boolean value holder.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

import cn.mellator.zt360.ui.fragment.setting.IValue;

public interface ISoftwareSetting {

    /**
     * 获取软件设置中的 BETA版本开关
     */
    IValue<Boolean> betaVersionSwitch();

}
