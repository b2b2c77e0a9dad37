/*
 * A no-argument Kotlin function object that builds a new CarModelDao on each invoke.
 * CarModelInitializer uses it as the initializer of its lazy DAO field.
 */
package cn.mellator.zt360.car.model;

import app.car.CarModelDao;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the CarModelDao for lazy initialization.
 */
public final class CarModelDaoProvider extends Lambda implements Function0 {

    public static final CarModelDaoProvider INSTANCE = new CarModelDaoProvider();

    public CarModelDaoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CarModelDao();
    }
}
