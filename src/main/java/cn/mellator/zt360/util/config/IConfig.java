package cn.mellator.zt360.util.config;

/**
 * 配置
 */
public interface IConfig {
}
