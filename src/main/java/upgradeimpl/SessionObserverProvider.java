/*
 * Shared static holder for the observer of the session in progress.
 */
package upgradeimpl;

import upgrade.SessionObserver;

/**
 * 全局的会话观察者：记住当前进行中的更新会话
 */
public final class SessionObserverProvider {

    public static SessionObserver observer = new SessionObserver();

    private SessionObserverProvider() {
    }
}
