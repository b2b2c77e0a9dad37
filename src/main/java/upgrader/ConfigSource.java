package upgrader;

/**
 * 更新会话的配置（请求地址、策略号等由实现类提供）
 */
public interface ConfigSource {
}
