package cn.mellator.zt360.ui.receiver.voice360;

/**
 * ZT360VoiceReceiver calls this for each recognised command and for UNKNOWN. It never calls it for
 * dvrPhoto or for an empty or missing command.
 */
public interface IZT360Voice {

    /**
     * 360语音指令回调
     *
     * @param action 见 {@link Voice}
     */
    void onVoiceCommand(String action);

}
