/*
 * Receives three voice broadcast actions and turns each into a Voice command string passed to an
 * IZT360Voice listener. checkAction filters the action first. getAudioCommand then reads the
 * command, from the int "car360cmd" extra on the JF action, or from the "audioControl" string
 * extra otherwise. onReceive forwards known commands, drops the DVR photo command and turns
 * unmatched strings into VOICE_UNKNOWN. Static register/unregister keep a single registered
 * instance in ReceiverHolder, guarded by an atomic flag.
 */
package cn.mellator.zt360.ui.receiver.voice360;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log.GlobalLogger;

/**
 * 360语音广播监听
 *
 */
public class ZT360VoiceReceiver extends BroadcastReceiver {

    /**
     * 360语音广播 -- 1
     */
    public static final String ACTION_SYSTEM_VOICE_1 = "com.percherry.roundadas.ALLROUND_LOOKING_3D";
    /**
     * 360语音广播 -- 2
     */
    public static final String ACTION_SYSTEM_VOICE_2 = "com.percherry.roundadas.LOOK_AROUND_360_SPEECH";

    /**
     * 360语音广播 -- 整数指令
     */
    public static final String ACTION_SYSTEM_VOICE_JF = "com.ldfy.car360ctrl.action";

    private static final String sTag = "ZT360VoiceReceiver";

    /**
     * Null when the no-argument constructor is used; callIZT360Voice then forwards nothing.
     */
    private IZT360Voice izt360Voice;

    public static final class ReceiverHolder {
        /**
         * True from a successful register until the matching unregister; getAndSet makes each
         * test-and-change atomic.
         */
        public static final AtomicBoolean registered = new AtomicBoolean(false);

        /**
         * The registered instance; unregister passes this same object and then clears it.
         */
        public static ZT360VoiceReceiver receiver;
    }

    /**
     * A receiver made this way has no listener, so it only logs the commands it receives.
     */
    public ZT360VoiceReceiver() {}

    public ZT360VoiceReceiver(IZT360Voice izt360Voice) {
        this.izt360Voice = izt360Voice;
    }

    /**
     * 注册
     *
     * @param context 上下文
     */
    public static void register(Context context, IZT360Voice voice) {
        //判断是否注册了
        if (!ReceiverHolder.registered.getAndSet(true)) {
            // While registered, later register calls return early, so the listener from the first
            // call stays in effect.
            if (ReceiverHolder.receiver == null) {
                ReceiverHolder.receiver = new ZT360VoiceReceiver(voice);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ACTION_SYSTEM_VOICE_1);
                intentFilter.addAction(ACTION_SYSTEM_VOICE_2);
                intentFilter.addAction(ACTION_SYSTEM_VOICE_JF);
                context.registerReceiver(ReceiverHolder.receiver, intentFilter);
            }
        }
    }

    /**
     * 解绑
     *
     * @param context 上下文
     */
    public static void unregister(Context context) {
        // Skipped when not registered, so a repeated unregister does not call unregisterReceiver
        // again.
        if (ReceiverHolder.registered.getAndSet(false)) {
            if (null != ReceiverHolder.receiver) {
                context.unregisterReceiver(ReceiverHolder.receiver);
                ReceiverHolder.receiver = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with other or empty actions return here without logging a command.
        if (!checkAction(intent)) {
            return;
        }
        //获取360语音指令
        @Voice String audioCommand = getAudioCommand(intent);
        //日志
        GlobalLogger.INSTANCE.info(sTag, "received voice command(" + audioCommand + ").");
        // Returns for a null or empty command after logging it, for example a JF broadcast with an
        // unmapped code and no "audioControl" extra.
        if (TextUtils.isEmpty(audioCommand)) {
            return;
        }
        switch (audioCommand) {
            case Voice.VOICE_OPEN_360:
                // 打开360 -- 语音控制
                callIZT360Voice(Voice.VOICE_OPEN_360);
                break;
            case Voice.VOICE_CLOSE_360:
                // 退出360
                callIZT360Voice(Voice.VOICE_CLOSE_360);
                break;
            case Voice.VOICE_LEFT_VIEW:
                // 左视 -- 语音控制
                callIZT360Voice(Voice.VOICE_LEFT_VIEW);
                break;
            case Voice.VOICE_RIGHT_VIEW:
                // 右视 -- 语音控制
                callIZT360Voice(Voice.VOICE_RIGHT_VIEW);
                break;
            case Voice.VOICE_REAR_VIEW:
                // 后视 -- 语音控制
                callIZT360Voice(Voice.VOICE_REAR_VIEW);
                break;
            case Voice.VOICE_FRONT_VIEW:
                // 俯视 -- 语音控制
                callIZT360Voice(Voice.VOICE_FRONT_VIEW);
                break;
            case Voice.VOICE_ALL_VIEW:
                // 环视 -- 语音控制
                callIZT360Voice(Voice.VOICE_ALL_VIEW);
                break;
            case Voice.VOICE_NARROW_VIEW:
                // 窄视 -- 语音控制
                callIZT360Voice(Voice.VOICE_NARROW_VIEW);
                break;
            // Recognised but not forwarded, so the listener never sees VOICE_DVR_PHOTO.
            case Voice.VOICE_DVR_PHOTO:
                // 拍照响应 -- 不处理
                break;
            // Any other non-empty string is logged as a warning and forwarded as VOICE_UNKNOWN.
            default:
                GlobalLogger.INSTANCE.warn(sTag, "The 360 voice command(" + audioCommand + ") is not defined.");
                callIZT360Voice(Voice.VOICE_UNKNOWN);
        }
    }

    /**
     * Commands are dropped when no listener was given.
     */
    private void callIZT360Voice(String action) {
        if (null != izt360Voice) {
            izt360Voice.onVoiceCommand(action);
        }
    }

    /**
     * 验证action
     *
     * @param intent 意图
     * @return true 相应的广播
     */
    public static boolean checkAction(Intent intent) {
        // The action is logged only when it matches one of the three actions.
        String action = intent.getAction();
        //判断
        if (!TextUtils.isEmpty(action) && (ACTION_SYSTEM_VOICE_1.equals(action) ||
                ACTION_SYSTEM_VOICE_2.equals(action) || ACTION_SYSTEM_VOICE_JF.equals(action))) {
            //日志
            GlobalLogger.INSTANCE.info(sTag, "action=" + action);
            return true;
        }
        return false;
    }

    /**
     * 获取360语音指令
     *
     * @param intent 意图
     * @return 见 {@link Voice}
     */
    @Voice
    public static String getAudioCommand(Intent intent) {
        if (ACTION_SYSTEM_VOICE_JF.equals(intent.getAction())) {
            // Defaults to VOICE_UNKNOWN (-1) when the extra is absent. For example, code 57 maps
            // to "allView" below.
            int code = intent.getIntExtra("car360cmd", JFVoice.VOICE_UNKNOWN);
            if (code == JFVoice.VOICE_ALL_VIEW) {
                return Voice.VOICE_ALL_VIEW;
            } else if (code == JFVoice.VOICE_FRONT_VIEW) {
                return Voice.VOICE_FRONT_VIEW;
            } else if (code == JFVoice.VOICE_REAR_VIEW) {
                return Voice.VOICE_REAR_VIEW;
            } else if (code == JFVoice.VOICE_LEFT_VIEW) {
                return Voice.VOICE_LEFT_VIEW;
            } else if (code == JFVoice.VOICE_RIGHT_VIEW) {
                return Voice.VOICE_RIGHT_VIEW;
            } else if (code == JFVoice.VOICE_OPEN_360) {
                return Voice.VOICE_OPEN_360;
            } else if (code == JFVoice.VOICE_CLOSE_360) {
                return Voice.VOICE_CLOSE_360;
            } else if (code == JFVoice.VOICE_NARROW_VIEW) {
                return Voice.VOICE_NARROW_VIEW;
            } else if (code == JFVoice.VOICE_DVR_PHOTO) {
                return Voice.VOICE_DVR_PHOTO;
            }
        }
        // Reached for both string actions, and for a JF intent whose code matches none of the
        // branches above (such as -1). Returns null when "audioControl" is absent.
        return intent.getStringExtra("audioControl");
    }
}
