package cn.mellator.zt360.modular.service;

public final class ModularServiceProviderKt {

    /**
     * 提供模块服务
     *
     * @param service 服务类
     * @param <T>     服务类处理结果
     * @return 服务类
     */
    public static <T> T fetchModularService(Class<T> service) {
        // Gives null when no loader is registered for service or the loader's create() returned
        // null.
        Object target = ModularServiceProvider.INSTANCE.fetchService(service);
        return (T) target;
    }
}
