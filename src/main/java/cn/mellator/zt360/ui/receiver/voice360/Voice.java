package cn.mellator.zt360.ui.receiver.voice360;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 360语音指令
 *
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef(value = {
        Voice.VOICE_OPEN_360,
        Voice.VOICE_CLOSE_360,
        Voice.VOICE_LEFT_VIEW,
        Voice.VOICE_RIGHT_VIEW,
        Voice.VOICE_FRONT_VIEW,
        Voice.VOICE_REAR_VIEW,
        Voice.VOICE_ALL_VIEW,
        Voice.VOICE_NARROW_VIEW,
        Voice.VOICE_DVR_PHOTO,
        Voice.VOICE_UNKNOWN
})
public @interface Voice {
    /**
     * 360语音--打开
     */
    String VOICE_OPEN_360 = "open360";
    /**
     * 360语音--关闭
     */
    String VOICE_CLOSE_360 = "close360";
    /**
     * 360语音--左视
     */
    String VOICE_LEFT_VIEW = "leftView";
    /**
     * 360语音--右视
     */
    String VOICE_RIGHT_VIEW = "rightView";
    /**
     * 360语音--前视
     */
    String VOICE_FRONT_VIEW = "frontView";
    /**
     * 360语音--后视
     */
    String VOICE_REAR_VIEW = "rearView";
    /**
     * 360语音--环视
     */
    String VOICE_ALL_VIEW = "allView";
    /**
     * 360语音--窄视
     */
    String VOICE_NARROW_VIEW = "narrowView";


    /**
     * DVR拍照响应
     */
    String VOICE_DVR_PHOTO = "dvrPhoto";

    /**
     * 其他语音
     */
    String VOICE_UNKNOWN = "UNKNOWN";
}
