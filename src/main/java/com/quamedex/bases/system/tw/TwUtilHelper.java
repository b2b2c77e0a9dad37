/*
 * Wraps a TWUtilWrapper as a process-wide, reference-counted singleton that opens the device
 * channel with a list of command ids and passes incoming commands to registered listeners. open()
 * builds the instance once and raises a counter. Only the call that takes the counter from zero
 * runs doOpen and attaches the main-thread Handler, which looks up listeners by msg.what in the
 * shared id-to-list map filled by registerCmdHandler. Each open() must be paired with close(), and
 * the last close stops and closes the wrapper.
 */
package com.quamedex.bases.system.tw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quamedex.bases.system.tw.cmd.Command;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import env.EnvHolder;
import env.TwUtilHelperFactory;

import util.Logger;

/**
 * 拓为TwUtil代理类，用于封装所有的命令监听和通信。
 */
public class TwUtilHelper {

    /**
     * 打开次数的引用计数，归零时关闭 TWUtil。
     */
    private final AtomicInteger mCounter = new AtomicInteger();
    public final TWUtilWrapper mTwUtil = new TWUtilWrapper();
    private static final String TAG = "TwUtilHelper";
    private final ConcurrentHashMap<Integer, List<TwCmdHandler>> mTwCmdHandlers = new ConcurrentHashMap<>();
    private final Handler mTwCmdHandler;

    /**
     * Takes the openId of every TwCmd constant, in declaration order.
     */
    private short[] innerOpenIds() {
        TwCmd[] values = TwCmd.values();
        short[] openIds = new short[values.length];
        int innerIndex = 0;
        int size = values.length;
        for (int i = 0; i < size; i++) {
            openIds[innerIndex] = values[i].openId;
            innerIndex++;
        }
        return openIds;
    }

    /**
     * volatile so the double-checked creation in open() publishes a fully built instance to other
     * threads.
     */
    private static volatile TwUtilHelper mHelper;

    public static TwUtilHelper open() {
        if (mHelper == null) {
            synchronized (TwUtilHelper.class) {
                if (mHelper == null) {
                    // A configured factory may supply a subclass; when the factory is missing or
                    // returns null, the base class is built instead.
                    TwUtilHelperFactory twUtilHelperFactory = (TwUtilHelperFactory) EnvHolder.env
                            .config.settings.helperFactory;
                    TwUtilHelper helper = twUtilHelperFactory != null ? twUtilHelperFactory.create() : null;
                    Logger.d(TAG, "outer create TwUtilHelper:" + helper);
                    mHelper = helper == null ? new TwUtilHelper() : helper;
                }
            }
        }
        synchronized (TwUtilHelper.class) {
            // Only the zero-to-one transition opens the wrapper, so nested opens share one
            // session. If opening fails, openInternal puts the count back to zero and the caller
            // still gets the instance; that caller's later close() then does nothing because of
            // its positive-count guard.
            if (mHelper.mCounter.getAndIncrement() == 0) {
                mHelper.openInternal();
            }
        }
        return mHelper;
    }

    private void openInternal() {
        int ret = doOpen();
        if (ret == 0) {
            synchronized (TwUtilHelper.class) {
                // Clears any handler left under the same tag before attaching this helper's
                // dispatcher.
                mTwUtil.removeHandler(TAG);
                mTwUtil.addHandler(TAG, mTwCmdHandler);
            }
        } else {
            // A nonzero result counts as failure; undoing the increment lets the next open() try
            // again.
            mCounter.decrementAndGet();
        }
    }

    public void close() {
        // The positive check stops extra close() calls from driving the count below zero.
        if (mCounter.get() > 0 && mCounter.decrementAndGet() == 0) {
            mTwUtil.stop();
            mTwUtil.close();
        }
    }

    public int doOpen() {
        // openIds() replaces the default list when it is non-null, and extraOpenIds() is appended
        // after whichever list is used; for example, base ids [a, b] with extras [c] give [a, b,
        // c].
        short[] inner = openIds();
        if (inner == null) {
            inner = innerOpenIds();
        }
        short[] extra = extraOpenIds();
        short[] openIds;
        if (extra != null) {
            int innerSize = inner.length;
            int totalSize = innerSize + extra.length;
            openIds = new short[totalSize];
            for (int i = 0; i < totalSize; i++) {
                if (i < innerSize) {
                    openIds[i] = inner[i];
                } else {
                    openIds[i] = extra[i - innerSize];
                }
            }
        } else {
            openIds = inner;
        }
        Logger.i(TAG, "open ids:" + Arrays.toString(openIds));
        return mTwUtil.open(openIds);
    }


    /**
     * Runs the task on the main looper through the command Handler, so it is ordered with command
     * dispatch.
     */
    public void post(Runnable r) {
        mTwCmdHandler.post(r);
    }

    public void postDelayed(long delay, Runnable r) {
        mTwCmdHandler.postDelayed(r, delay);
    }


    public TwUtilHelper() {
        SystemEventOpt eventOpt = (SystemEventOpt) EnvHolder.env
                .config.settings.eventOpt;
        final boolean logReceiveCmd = eventOpt != null && eventOpt.logReceiveCmd;
        //handler中才真正做分发
        mTwCmdHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                List<TwCmdHandler> handlers = mTwCmdHandlers.get(msg.what);
                if (logReceiveCmd) {
                    Logger.d(TAG, "tw cmd Handler receive:0x" + Integer.toHexString(msg.what));
                }
                if (handlers != null && handlers.size() > 0) {
                    for (TwCmdHandler handler : handlers) {
                        handler.onCommandReceive(msg);
                    }
                }
            }
        };
    }

    public short[] extraOpenIds() {
        return null;
    }

    public short[] openIds() {
        return null;
    }

    public void registerCmdHandler(TwCmdHandler handler, Command... cmds) {
        int[] receives = new int[cmds.length];
        for (int i = 0; i < cmds.length; i++) {
            receives[i] = cmds[i].receiveId();
        }
        registerCmdHandler(handler, receives);
    }

    /**
     * 用于添加 TWUtil 的命令监听，TWUtil 的命令回调会被转发到对应的 {@link TwCmdHandler} 中去。
     *
     * @param handler 用于接收命令的handler
     * @param ids     要监听的命令的id
     */
    public void registerCmdHandler(TwCmdHandler handler, int... ids) {
        if (handler == null) {
            throw new IllegalArgumentException("cmd handler can not be null.");
        }
        // The lock makes get-then-put atomic, so concurrent registrations of a new id keep one
        // list. A handler already listed for an id is skipped, and the copy-on-write list lets
        // dispatch iterate while lists change.
        synchronized (mTwCmdHandlers) {
            for (int id : ids) {
                List<TwCmdHandler> handlers = mTwCmdHandlers.get(id);
                if (handlers == null) {
                    List<TwCmdHandler> newHandlers = new CopyOnWriteArrayList<>();
                    newHandlers.add(handler);
                    mTwCmdHandlers.put(id, newHandlers);
                } else if (!handlers.contains(handler)) {
                    handlers.add(handler);
                }
            }
        }
    }


    /**
     * Does nothing when the id has no list; an emptied list stays in the map.
     */
    public void unregisterCmdHandler(int id, TwCmdHandler handler) {
        List<TwCmdHandler> handlers = mTwCmdHandlers.get(id);
        if (handlers != null) {
            handlers.remove(handler);
        }
    }

    /**
     * Removes the handler, compared by identity, from every id's list. Each loop runs over a
     * copy-on-write snapshot, so removing inside the loop is allowed.
     */
    public void unregisterCmdHandler(TwCmdHandler handler) {
        Collection<List<TwCmdHandler>> values = mTwCmdHandlers.values();
        for (List<TwCmdHandler> handlers : values) {
            for (TwCmdHandler twCmdHandler : handlers) {
                if (twCmdHandler == handler) {
                    handlers.remove(twCmdHandler);
                }
            }
        }
    }

    /**
     * 参数含义参照 {@link TWUtilWrapper#write(int, int, int, Object, Object)}
     */
    public int write(int sendID, int arg1, int arg2, Object arg3, Object arg4) {
        return mTwUtil.write(sendID, arg1, arg2, arg3, arg4);
    }

    public int write(int sendID, int arg1, int arg2, Object obj) {
        return mTwUtil.write(sendID, arg1, arg2, obj);
    }

    public int write(int sendID, int arg1, int arg2) {
        return mTwUtil.write(sendID, arg1, arg2);
    }

    public int write(int sendID, int arg1) {
        return mTwUtil.write(sendID, arg1);
    }

    public int write(int sendID) {
        return mTwUtil.write(sendID);
    }

    public void requestSource(Source source) {
        mTwUtil.requestSource(source.value);
    }

    public void requestSource(int source) {
        mTwUtil.requestSource(source);
    }

    public SystemEventOpt getSystemEventOpt(){
        return null;
    }

    /**
     * Callback for commands; msg.what is the command id, and calls arrive on the main thread.
     */
    public interface TwCmdHandler {
        void onCommandReceive(Message msg);
    }
}
