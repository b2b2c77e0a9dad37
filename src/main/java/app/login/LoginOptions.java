package app.login;

import adsdk.AdManager;

/**
 * 登录功能参数设置
 *
 */
public class LoginOptions {

    public final String clientName;
    public final boolean sandbox;
    public String appCode;
    public String server;
    public int expireTime;
    /** 1 overseas, 0 mainland; negative lets the device decide (OverseasChecker). */
    public int region;
    /** Base URL the account URLs are built on: the configured server. */
    public String domainName;
    public int tokenTest;
    /** The app's ad manager, as UserManager.init hands it over. */
    public AdManager adMgr;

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
        this.region = builder.region;
        this.domainName = builder.server;
        this.tokenTest = builder.tokenTest;
        this.adMgr = builder.adMgr;
    }

    public static class LoginOptionsBuilder {
        public String clientName;
        /**
         * Defaults: sandbox is on and expireTime is -1 unless the caller changes them.
         */
        public boolean sandbox = true;
        public String appCode = "ZHTX001";
        public String server;
        public int expireTime = -1;
        public int region = -1;
        public int tokenTest;
        public AdManager adMgr;

    }
}
