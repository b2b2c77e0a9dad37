// Stand-in for the TopWay head-unit SDK (android.tw.john.TWUtil): carries commands in-process; nothing reaches an MCU and no shell command runs.
package android.tw.john;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each opened TWUtil is listed in a static registry. {@link #feed(int, int, int, Object)} hands a
 * command, as a Message (what = command id, arg1, arg2, obj), to every Handler added to an opened
 * TWUtil, and a run or a test uses it to play the MCU (gear, turn signals, doors, radar, ACC: see
 * {@link TWCan}). Every write and every fed command is kept per command id; {@link #write(int)}
 * answers with the arg1 kept for that id (0 when none), e.g. the OEM id for 65521.
 */
public class TWUtil {

    private static final List<TWUtil> sOpened = new CopyOnWriteArrayList<>();
    private static final Map<Integer, Object[]> sLast = new ConcurrentHashMap<>();

    private final int mType;
    private final Map<String, Handler> mHandlers = new LinkedHashMap<>();
    private short[] mIds;
    private volatile boolean mStarted;

    public TWUtil() {
        this(0);
    }

    public TWUtil(int type) {
        mType = type;
    }

    /** @return 0, the channel is open */
    public int open(short[] ids) {
        mIds = ids == null ? new short[0] : ids.clone();
        if (!sOpened.contains(this)) {
            sOpened.add(this);
        }
        return 0;
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public void close() {
        sOpened.remove(this);
        synchronized (mHandlers) {
            mHandlers.clear();
        }
    }

    public void addHandler(String tag, Handler handler) {
        synchronized (mHandlers) {
            mHandlers.put(tag, handler);
        }
    }

    public void removeHandler(String tag) {
        synchronized (mHandlers) {
            mHandlers.remove(tag);
        }
    }

    /** @return the value kept for the command (its last arg1), 0 when there is none */
    public int write(int id) {
        Object[] last = sLast.get(id);
        return last == null ? 0 : (Integer) last[0];
    }

    public int write(int id, int arg1) {
        return write(id, arg1, 0, null, null);
    }

    public int write(int id, int arg1, int arg2) {
        return write(id, arg1, arg2, null, null);
    }

    public int write(int id, int arg1, int arg2, Object obj) {
        return write(id, arg1, arg2, obj, null);
    }

    /** Keeps the command as the last one for its id. @return 0, written */
    public int write(int id, int arg1, int arg2, Object obj, Object obj2) {
        keep(id, arg1, arg2, obj);
        return 0;
    }

    /**
     * Sends a command to every Handler of every opened TWUtil as a Message (what = id) and keeps
     * it as the last one for its id.
     */
    public static void feed(int id, int arg1, int arg2, Object obj) {
        keep(id, arg1, arg2, obj);
        for (TWUtil util : sOpened) {
            Handler[] handlers;
            synchronized (util.mHandlers) {
                handlers = util.mHandlers.values().toArray(new Handler[0]);
            }
            for (Handler handler : handlers) {
                handler.obtainMessage(id, arg1, arg2, obj).sendToTarget();
            }
        }
    }

    /** The last command kept for the id as {arg1, arg2, obj}, or null. */
    static Object[] last(int id) {
        return sLast.get(id);
    }

    private static void keep(int id, int arg1, int arg2, Object obj) {
        sLast.put(id, new Object[]{arg1, arg2, obj});
    }
}
