/*
 * Holds one process-wide ClickAdditional value, starting at NEXT, behind a lazily created
 * singleton; reads and writes both go through the same static lock, so a reader sees the latest
 * write.
 */
package cn.mellator.zt360.util;

import cn.mellator.zt360.common.ClickAdditional;

/**
 * 点击后附加参数
 */
public class ClickAdditionalManager {
    private static final Object lock = new Object();
    private ClickAdditional clickAdditional = ClickAdditional.NEXT;

    public static ClickAdditionalManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public ClickAdditional getClickAdditional() {
        synchronized (lock){
            return clickAdditional;
        }
    }

    public synchronized void setClickAdditional(ClickAdditional clickAdditional) {
        synchronized (lock){
            this.clickAdditional = clickAdditional;
        }
    }

    private ClickAdditionalManager() {}

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    public static class InstanceHolder {
        public final static ClickAdditionalManager INSTANCE = new ClickAdditionalManager();
    }
}
