/*
 * Binds the IJumpInActivity interface for the modular service loader; create returns a new
 * ZT360IJumpActivityServiceImpl on each call.
 */
package cn.mellator.zt360;

import cn.mellator.zt360.modular.service.ModularServiceLoader;
import cn.mellator.zt360.modular.service.zt360.IJumpInActivity;

public class ZT360ServiceIJumpActivityLoader implements ModularServiceLoader<IJumpInActivity> {
    @Override
    public Class<IJumpInActivity> serviceClass() {
        return IJumpInActivity.class;
    }

    @Override
    public IJumpInActivity create() {
        return new ZT360IJumpActivityServiceImpl();
    }
}
