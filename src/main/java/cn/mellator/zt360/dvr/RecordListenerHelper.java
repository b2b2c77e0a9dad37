/*
 * Process-wide fan-out for RecordListener: one lazily created instance holds registered listeners
 * and implements the same interface, so a caller reports an event once and each callback forwards
 * it to every listener in registration order. Listeners stay registered until removeListener is
 * called.
 */
package cn.mellator.zt360.dvr;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description: RecordListener的管理类
 */
public class RecordListenerHelper implements RecordListener {
    /**
     * volatile lets the double-checked locking in getInstance publish only a fully constructed
     * object.
     */
    private static volatile RecordListenerHelper instance = null;
    /**
     * Not synchronized: adding or removing a listener inside a callback, or from another thread
     * during dispatch, can make the for-each loops throw ConcurrentModificationException.
     */
    private final List<RecordListener> recordListeners = new LinkedList();

    private RecordListenerHelper() {
    }

    public static RecordListenerHelper getInstance() {
        if (instance == null) {
            synchronized (RecordListenerHelper.class) {
                if (instance == null) {
                    instance = new RecordListenerHelper();
                }
            }
        }
        return instance;
    }

    public void addListener(RecordListener listener) {
        // Duplicates by equals are skipped, so a listener registered twice still receives each
        // event once.
        if (!this.recordListeners.contains(listener)) {
            this.recordListeners.add(listener);
        }
    }

    @Override
    public void onFreshTime(String currentTime) {
        for (RecordListener listener : this.recordListeners) {
            listener.onFreshTime(currentTime);
        }
    }

    @Override
    public void onInitFinished() {
        for (RecordListener listener : this.recordListeners) {
            listener.onInitFinished();
        }
    }

    @Override
    public void onNextRecord() {
        for (RecordListener listener : this.recordListeners) {
            listener.onNextRecord();
        }
    }

    @Override
    public void onRecordFailed(String reason) {
        for (RecordListener listener : this.recordListeners) {
            listener.onRecordFailed(reason);
        }
    }

    @Override
    public void onStartRecord() {
        for (RecordListener listener : this.recordListeners) {
            listener.onStartRecord();
        }
    }

    @Override
    public void onStopRecord() {
        for (RecordListener listener : this.recordListeners) {
            listener.onStopRecord();
        }
    }

    public void removeListener(RecordListener listener) {
        this.recordListeners.remove(listener);
    }
}
