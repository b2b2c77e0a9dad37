/*
 * Lazily builds and caches one instance per service interface from registered loaders. The static
 * setup registers four known loaders in a map keyed by each loader's serviceClass(). fetchService
 * then returns the cached instance, or asks the matching loader to create one, runs onCreate when
 * it is a ModularService, and caches it.
 */
package cn.mellator.zt360.modular.service;

import cn.mellator.zt360.ZT360ServiceIJumpActivityLoader;
import cn.mellator.zt360.ZT360ServiceUserSettingLoader;
import cn.mellator.zt360.ZT360ShopLoaderImpl;
import cn.mellator.zt360.car.model.CarModelSetterLoader;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块组件服务调用入口类
 */
public final class ModularServiceProvider {
    public static final ModularServiceProvider INSTANCE = new ModularServiceProvider();
    private static final HashMap<Class<?>, ModularServiceLoader<?>> mServiceLoaders = new HashMap<>();
    private static final ConcurrentHashMap<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    static {
        // Runs after both maps above are initialized, because static initializers run in text
        // order; placed before them, autoRegister would meet null maps.
        INSTANCE.autoRegister();
    }

    private ModularServiceProvider() {
    }

    /**
     * 注册已知的服务加载类{@link ModularServiceLoader}
     */
    private void autoRegister() {
        registerServiceImplClass(new ZT360ServiceUserSettingLoader());
        registerServiceImplClass(new ZT360ServiceIJumpActivityLoader());
        registerServiceImplClass(new ZT360ShopLoaderImpl());
        registerServiceImplClass(new CarModelSetterLoader());
    }

    /**
     * 根据服务类Class获得对应的服务实现类
     * 1. 会调用{@link ModularService#onCreate()}方法完成对服务类的初始化
     * 2. 尽量不要在服务类的{@link ModularService#onCreate()}方法中进行耗时操作
     *
     * @param serviceInterfaceClass 服务类Class
     * @return 服务实现类
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T fetchService(Class<?> serviceInterfaceClass) {
        T target = (T) mServices.get(serviceInterfaceClass);
        if (null != target) {
            return target;
        }
        // A null create() result is not cached, so the next call asks the loader again; an
        // unregistered class simply returns null.
        ModularServiceLoader<T> loader = (ModularServiceLoader<T>) mServiceLoaders.get(serviceInterfaceClass);
        if (null != loader) {
            target = loader.create();
            if (null != target) {
                if (target instanceof ModularService) {
                    ((ModularService) target).onCreate(); // 进行初始化处理
                }
                mServices.put(serviceInterfaceClass, target);
            }
        }
        return target;
    }

    public void registerServiceImplClass(ModularServiceLoader<?> csl) {
        Class<?> serviceClass = csl.serviceClass();
        // A second loader for the same class replaces the first, but an instance already cached by
        // fetchService keeps being returned.
        mServiceLoaders.put(serviceClass, csl); // 手动注册就直接进行添加处理
    }
}
