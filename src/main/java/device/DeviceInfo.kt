package device

import cn.mellator.zt360.library.common.bean.ILighter

/**
 * This device's entry as answered by getUserMobileMark (looked up by imeiTwo). The tree reads no
 * field of it: MyCarViewModel only keeps the answer with save(), under the key "DeviceInfo" in
 * the default SPUtils store, so the bean declares none and Gson skips the answer's keys.
 */
class DeviceInfo : ILighter
