package app.login;

import ads.AdManager;

/**
 * 登录功能参数设置
 *
 */
public class LoginOptions {

    public final String clientName;
    public final boolean sandbox;
    public String appCode;
    public AdManager server;
    public int expireTime;

    /**
     * Copies every builder field once; clientName and sandbox stay final, while the other fields
     * remain mutable afterwards.
     */
    public LoginOptions(LoginOptionsBuilder builder) {
        this.clientName = builder.clientName;
        this.sandbox = builder.sandbox;
        this.appCode = builder.appCode;
        this.server = builder.server;
        this.expireTime = builder.expireTime;
    }

    public static class LoginOptionsBuilder {
        public String clientName;
        /**
         * Defaults: sandbox is on and expireTime is -1 unless the caller changes them.
         */
        public boolean sandbox = true;
        public String appCode = "ZHTX001";
        public AdManager server;
        public int expireTime = -1;

    }
}
