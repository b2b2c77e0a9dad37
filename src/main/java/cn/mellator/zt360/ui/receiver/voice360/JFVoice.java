/*
 * Integer codes carried in the "car360cmd" extra of the JF broadcast, which
 * ZT360VoiceReceiver.getAudioCommand maps one-to-one onto Voice strings. VOICE_UNKNOWN is not in
 * the IntDef; it is the default value read when the extra is absent.
 */
package cn.mellator.zt360.ui.receiver.voice360;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 360语音广播接口值
 *
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        JFVoice.VOICE_OPEN_360,
        JFVoice.VOICE_CLOSE_360,
        JFVoice.VOICE_LEFT_VIEW,
        JFVoice.VOICE_RIGHT_VIEW,
        JFVoice.VOICE_FRONT_VIEW,
        JFVoice.VOICE_REAR_VIEW,
        JFVoice.VOICE_ALL_VIEW,
        JFVoice.VOICE_NARROW_VIEW,
        JFVoice.VOICE_DVR_PHOTO

})
public @interface JFVoice {
    int VOICE_UNKNOWN = -1;
    int VOICE_OPEN_360 = 50;
    int VOICE_CLOSE_360 = 51;
    int VOICE_LEFT_VIEW = 52;
    int VOICE_RIGHT_VIEW = 53;
    int VOICE_FRONT_VIEW = 54;
    int VOICE_REAR_VIEW = 55;
    // The numbering is out of order here: narrow view is 56 and all view is 57.
    int VOICE_ALL_VIEW = 57;
    int VOICE_NARROW_VIEW = 56;

    int VOICE_DVR_PHOTO = 60;
}
