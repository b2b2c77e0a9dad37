/*
 * Provides each video setting as an IValue holder: Boolean holders for on/off switches, and
 * Integer holders for path, duration, clarity and recording type.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

import cn.mellator.zt360.ui.fragment.setting.IValue;

public interface IVideoSetting {

    IValue<Boolean> waterMarker();

    IValue<Boolean> videoMute();

    IValue<Integer> videoPath();

    IValue<Integer> videoTime();

    IValue<Integer> videoClarity();

    IValue<Boolean> videoLock();

    IValue<Boolean> videoRecorder();

    IValue<Boolean> videoSmooth();

    IValue<Integer> videoRecordType();
}
