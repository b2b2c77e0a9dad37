/*
 * Registers DefaultCarModelSetterImpl as the ICarModelSetter service: serviceClass gives the
 * lookup type, and create builds a new implementation on each call.
 */
package cn.mellator.zt360.car.model;

import cn.mellator.zt360.modular.service.ModularServiceLoader;
import cn.mellator.zt360.modular.service.zt360.car.model.ICarModelSetter;

/**
 * 车型设置加载器
 */
public final class CarModelSetterLoader implements ModularServiceLoader<ICarModelSetter> {

    @Override
    public Class<ICarModelSetter> serviceClass() {
        return ICarModelSetter.class;
    }

    @Override
    public ICarModelSetter create() {
        return new DefaultCarModelSetterImpl();
    }
}
