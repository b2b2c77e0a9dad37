/*
 * Guesses a video's length from its file size and the configured clarity setting, without decoding
 * the file.
 */
package cn.mellator.zt360.util.video;

import android.content.Context;

import app.log.GlobalLogger;

import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;

import com.blankj.utilcode.util.FileUtils;

public class EstimateDuration extends AbstractDuration{
    private static final String sTag = "EstimateDuration";

    public EstimateDuration(String path, Context context) {
        super(path, context);
    }

    @Override
    public int getDuration() {
        if(!isFileExists()) {
            GlobalLogger.INSTANCE.warn(sTag,"not exists the file("+path+") by Estimate");
            return -6;
        }

        // The cast binds before the multiplication, so the setting's value is truncated first and
        // then scaled by one million.
        int bitrate=(int)VideoSettingImpl.getInstance().videoClarity().getValue()*1000*1000;//视频码率
        // Bytes times eight over bits per second: a value of 4 gives 4,000,000, so a
        // 20,000,000-byte file yields 160,000,000 / 4,000,000 = 40 seconds.
        return (int)(FileUtils.getFileLength(path)*8/bitrate);

    }
}
