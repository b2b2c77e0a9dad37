/*
 * Process-wide registry of check listeners, created lazily through a holder class. Managers take
 * the single ListenerDispatcher, which forwards each callback to every listener registered at the
 * moment of the call, in registration order. Adding a listener that is already present, by equals,
 * does nothing.
 */
package cn.mellator.zt360.util.filemanager;

import cn.mellator.zt360.bean.VideoFile;

import java.util.LinkedList;
import java.util.List;

public class GlobalTrialListenerManager {


    public static final class InstanceHolder {
        public static final GlobalTrialListenerManager instance = new GlobalTrialListenerManager();
    }

    public static GlobalTrialListenerManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Read by the dispatcher on every callback; managers hold the dispatcher rather than this
     * list, so changes here apply to later callbacks.
     */
    private final List<TrialListener> trialListeners = new LinkedList<>();
    private final ListenerDispatcher defaultTrialListener = new ListenerDispatcher();

    public void addListener(TrialListener listener) {
        if (!trialListeners.contains(listener)) {
            trialListeners.add(listener);
        }
    }

    public ListenerDispatcher getDefaultTrialListener() {
        return defaultTrialListener;
    }

    public void removeAll() {
        this.trialListeners.clear();
    }

    public void removeListener(TrialListener listener) {
        trialListeners.remove(listener);
    }


    private GlobalTrialListenerManager() {}


    /**
     * An inner class so it reads the enclosing list directly; with no listeners registered each
     * callback does nothing.
     */
    public class ListenerDispatcher implements TrialListener {


        @Override
        public void onFileNoExist(String path) {
            for (TrialListener listeners : trialListeners) {
                listeners.onFileNoExist(path);
            }
        }

        @Override
        public void onVideoInfoModify(VideoFile origin, VideoFile modified) {
            for (TrialListener listeners : trialListeners) {
                listeners.onVideoInfoModify(origin, modified);
            }
        }

        @Override
        public void onStartCheckingSql(String klass, List<VideoFile> videoFiles) {
            for (TrialListener listeners : trialListeners) {
                listeners.onStartCheckingSql(klass, videoFiles);
            }
        }

        @Override
        public void onEndChecked(String klass, int updateCount, long costTime) {
            for (TrialListener listeners : trialListeners) {
                listeners.onEndChecked(klass, updateCount, costTime);
            }
        }
    }
}
