/*
 * Holds the upgrade options: UpgradeBuilder carries the user settings, and UpgradeConfig wraps
 * that same builder to give the origin header and the strategy value that UpgradeCheckTask sends.
 */
package app.upgrade;

import android.text.TextUtils;

import upgrader.ConfigSource;

public class UpgradeRequest extends UpgradeCheckTask {

    public UpgradeBuilder builder; // 更新构造器
    public ConfigSource config; // 配置

    public UpgradeRequest(UpgradeBuilder builder) {
        this.builder = builder;
        // The config wraps the same builder instance, so later builder changes are seen by the
        // config.
        this.config = new UpgradeConfig(builder);
    }

    public static class UpgradeConfig implements ConfigSource {

        public UpgradeBuilder builder;

        public UpgradeConfig(UpgradeBuilder builder) {
            this.builder = builder;
        }


        public String getOrigin() {
            // TextUtils.isEmpty(null) is true, so the origin is always "car".
            if (TextUtils.isEmpty(null)) {
                return "car";
            }
            return null;
        }

        public String getVersionName() {
            // In beta mode the strategy id gets a suffix, so S1 becomes S1-Beta. Otherwise it is
            // sent as is, null included.
            return builder.beta ? String.format("%s-Beta", builder.strategyId) : builder.strategyId; // 策略号
        }
    }

    public static class UpgradeBuilder {

        public String title;
        public String version = null; // 版本名称
        public boolean beta; // 是否是Beta版
        public boolean automatic = true; // 是否自动更新
        public String url; // 更新请求接口地址
        public String resultUrl; // 上报更新结果地址
        public String strategyId; // 升级策略号
        public boolean strategyIdSet;

        public boolean isBuilt; // 是否build过

        /**
         * Throws once isBuilt is true, so setters can refuse changes after a build.
         */
        public final void ensureNotBuilt() {
            if (isBuilt)
                throw new IllegalStateException("already build.");
        }

        public final void checkState() {
            ensureNotBuilt();
        }
    }
}
