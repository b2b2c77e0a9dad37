/*
 * Listens for two speech broadcast actions and only logs the "audioControl" command each one
 * carries; nothing else is done with the command. Registration goes from the static
 * register/unregister methods through Companion to Register.Companion. Register.Companion keeps
 * one receiver instance and an atomic flag, so repeated register calls add nothing until
 * unregister clears the flag. Both action strings equal ZT360VoiceReceiver's two string actions,
 * so while both receivers are registered each broadcast reaches both.
 */
package cn.mellator.zt360.ui.receiver.fang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log.GlobalLogger;

/**
 * 方案广播监听
 */
public final class FangControlsReceiver extends BroadcastReceiver {

    // 语音响应360系统广播 1
    public static final String ACTION_SPEECH_1 = "com.percherry.roundadas.LOOK_AROUND_360_SPEECH";
    // 语音响应360系统广播 2
    public static final String ACTION_SPEECH_2 = "com.percherry.roundadas.ALLROUND_LOOKING_3D";

    /**
     * Tag for every log line written by this class, including the registration messages.
     */
    private static final String sTag = "FangControlsReceiver";

    /**
     * Shared instance that the static register/unregister methods forward to.
     */
    public static final Companion Companion = new Companion();

    /**
     * Returns null when the intent has no "audioControl" string extra.
     */
    private String getAudioCommand(Intent intent) {
        return intent.getStringExtra("audioControl");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Logs every delivered intent, before any action check.
        GlobalLogger.INSTANCE.info(sTag, Intrinsics.stringPlus("receive ", intent));
        String action = intent.getAction();
        // A null action becomes "", which matches neither speech action, so nothing more is
        // logged.
        if (action == null) {
            action = "";
        }
        // Only these two actions reach the command log; the command is logged and not dispatched
        // anywhere.
        if (Intrinsics.areEqual(action, ACTION_SPEECH_1) || Intrinsics.areEqual(action, ACTION_SPEECH_2)) {
            String audioCommand = getAudioCommand(intent);
            GlobalLogger.INSTANCE.info(sTag, Intrinsics.stringPlus("receive command=", audioCommand));
        }
    }

    /**
     * @see FangControlsReceiver.Register.Companion#register(Context)
     */
    public static final void register(Context context) {
        Companion.register(context);
    }

    /**
     * @see FangControlsReceiver.Register.Companion#unregister(Context)
     */
    public static final void unregister(Context context) {
        Companion.unregister(context);
    }

    /**
     * Holds the static registration state; the private constructor means this class is never
     * instantiated.
     */
    public abstract static class Register {

        public static final Companion Companion = new Companion();

        /**
         * True from a successful register until the matching unregister.
         */
        private static final AtomicBoolean isInitialized = new AtomicBoolean(false);
        /**
         * The instance handed to registerReceiver, kept so unregister can pass the same object.
         */
        private static FangControlsReceiver fangControlsReceiver;

        private Register() {}

        /**
         * 注册广播
         * <li>
         * 一般为应用需要使用时注册
         * </li>
         */
        public static final class Companion {

            private Companion() {}

            public final void register(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // getAndSet tests and sets the flag in one atomic step, so a second register call
                // while registered skips creating and registering another receiver.
                if (!isInitialized.getAndSet(true)) {
                    fangControlsReceiver = new FangControlsReceiver();
                    IntentFilter intentFilter = new IntentFilter(ACTION_SPEECH_1);
                    intentFilter.addAction(ACTION_SPEECH_2);
                    context.registerReceiver(fangControlsReceiver, intentFilter);
                    GlobalLogger.INSTANCE.info(sTag, "fang register successful.");
                }
            }

            public final void unregister(Context context){
                Intrinsics.checkNotNullParameter(context, "context");
                // Acts only when the flag was true, so an unregister without a prior register, or
                // a second one, is skipped.
                if (isInitialized.getAndSet(false)) {
                    context.unregisterReceiver(fangControlsReceiver);
                    fangControlsReceiver = null;
                    GlobalLogger.INSTANCE.info(sTag, "fang unregister successful.");
                }
            }

        }
    }

    /**
     * Forwards to Register.Companion after the non-null check on the context.
     */
    public static final class Companion {

        private Companion() {}

        public final void register(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Register.Companion.register(context);
        }

        public final void unregister(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Register.Companion.unregister(context);
        }

    }
}
