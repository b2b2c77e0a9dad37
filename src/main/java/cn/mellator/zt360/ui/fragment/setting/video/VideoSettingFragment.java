/*
 * Builds the video settings screen by wiring each row of the bound layout to a setting in the
 * VideoSettingImpl singleton, using small AbsToggle or AbsSingle adapters. Each adapter's getter
 * reads the stored value and its setter writes it back. Single-choice rows turn a stored value
 * into a list position through their node, but their setters pass the chosen position straight to
 * the setting. Some rows depend on the device: the watermark row appears only when DeviceHelper
 * reports support, the smooth row only on certain DVR models at 1080 resolutions, and the
 * recording-type row is hidden on one model. Changing the recording type or the smooth mode also
 * posts events on Constant.BusTag.
 */
package cn.mellator.zt360.ui.fragment.setting.video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemProperties;
import android.view.View;

import app.log.GlobalLogger;
import cn.mellator.zt360.R;
import cn.mellator.zt360.camera.Resolution;
import cn.mellator.zt360.databinding.FragmentVideoSettingBinding;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.library.common.base.BaseVDBFragment;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.ui.fragment.setting.AbsSingle;
import cn.mellator.zt360.ui.fragment.setting.AbsToggle;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;
import cn.mellator.zt360.ui.fragment.setting.node.PathNode;
import cn.mellator.zt360.ui.fragment.setting.node.RecordNode;
import cn.mellator.zt360.ui.fragment.setting.node.VideoClarityNode;
import cn.mellator.zt360.ui.fragment.setting.node.VideoTimeNode;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.tw.TWXUtils;

public class VideoSettingFragment extends BaseVDBFragment<FragmentVideoSettingBinding> {
    private static final String TAG = "VideoSettingFragment";

    /**
     * Creates the fragment with an empty argument bundle; this class never reads anything from it.
     */
    public static VideoSettingFragment newInstance() {
        Bundle args = new Bundle();
        VideoSettingFragment fragment = new VideoSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutID() {
        return R.layout.fragment_video_setting;
    }

    @Override
    public void initViewAfter(View view) {
        // Lets the base class finish its setup before the rows below are wired to the binding.
        super.initViewAfter(view);

        // The watermark adapter is created only when the device supports it; otherwise the row is
        // set to GONE and gets no adapter.
        if(DeviceHelper.supportWaterMarker()){
            binding.stvWatermark.setVisibility(View.VISIBLE);
            new WaterMarkToggle(binding.stvWatermark);
        }else {
            binding.stvWatermark.setVisibility(View.GONE);
        }
        new RecorderToggle(binding.stvRecorder);

        new AbsSingle(binding.svPath, PathNode.get()) {

            @Override
            public int getPosition() {
                // The node maps the stored path value to a list index, while setPosition below
                // stores the index itself.
                return node.getPosition(VideoSettingImpl.getInstance().videoPath().getValue());
            }

            @Override
            public void setPosition(int position) {
                VideoSettingImpl.getInstance().videoPath().setValue(position);
            }
        };

        new AbsSingle(binding.svTime, VideoTimeNode.get()) {

            @Override
            public int getPosition() {
                Integer value = VideoSettingImpl.getInstance().videoTime().getValue();
                // Logs the raw stored duration before the node maps it to a position.
                GlobalLogger.INSTANCE.debug(TAG, "getPosition: "+value);
                return node.getPosition(value);
            }

            @Override
            public void setPosition(int position) {
                VideoSettingImpl.getInstance().videoTime().setValue(position);
            }
        };

        new AbsSingle(binding.svClarity, VideoClarityNode.get()) {

            @Override
            public int getPosition() {
                return node.getPosition(VideoSettingImpl.getInstance().videoClarity().getValue());
            }

            @Override
            public void setPosition(int position) {
                VideoSettingImpl.getInstance().videoClarity().setValue(position);
            }
        };

        // The smooth row is shown only on T5 or Ts10s hardware whose DVR resolution is P_1080 or
        // P_1080_SMOOTH; in every other case it keeps its layout visibility and gets no adapter.
        if ((DvrConfig.isT5() || DvrConfig.isTs10s()) && (DvrConfig.getDvrResolution()== Resolution.P_1080|| DvrConfig.getDvrResolution()== Resolution.P_1080_SMOOTH)) {
            binding.stvSmooth.setVisibility(View.VISIBLE);
            // Logs the current half-1080 system property, which reads as 255 when it has never
            // been set.
            GlobalLogger.INSTANCE.debug(TAG, SystemProperties.getInt("persist.zt360.half1080", 255)+"");
            new SmoothToggle(binding.stvSmooth);
        }



        // On TQ919 the row is hidden, but the adapter below is still created for it.
        if (DvrConfig.isTQ919()) {
            binding.svHowRecord.setVisibility(View.GONE);
        }
        new AbsSingle(binding.svHowRecord, RecordNode.Companion.get()) {
            @Override
            public int getPosition() {
                return node.getPosition(VideoSettingImpl.getInstance().videoRecordType().getValue());
            }

            @Override
            public void setPosition(int position) {
                VideoSettingImpl.getInstance().videoRecordType().setValue(position);
                // Once the new type is stored, a restart-record event is posted on the bus.
                Constant.BusTag.postRestartRecord();
            }
        };
    }

    /**
     * Toggle adapter that reads and writes the waterMarker setting.
     */
    public class WaterMarkToggle extends AbsToggle {

        public WaterMarkToggle(SettingToggleView settingToggleView) {
            super(settingToggleView);
        }

        @Override
        public boolean getValue() {
            Boolean value = VideoSettingImpl.getInstance().waterMarker().getValue();
            GlobalLogger.INSTANCE.debug(TAG, "binding.stvWatermark -> getValue=" + value);
            // The Boolean is unboxed on return, so a null stored value would throw a
            // NullPointerException.
            return value;
        }

        @Override
        public void setValue(boolean value) {
            VideoSettingImpl.getInstance().waterMarker().setValue(value);
        }
    }

    public class RecorderToggle extends AbsToggle {

        public RecorderToggle(SettingToggleView settingToggleView) {
            super(settingToggleView);
        }

        @Override
        public boolean getValue() {
            Boolean value = VideoSettingImpl.getInstance().videoRecorder().getValue();
            GlobalLogger.INSTANCE.debug(TAG, "binding.stvRecorder -> getValue=" + value);
            // As in WaterMarkToggle, unboxing means the stored value must not be null.
            return value;
        }

        @Override
        public void setValue(boolean value) {
            VideoSettingImpl.getInstance().videoRecorder().setValue(value);
        }
    }

    /**
     * Toggle adapter for the smooth 1080 mode, which keeps its state both in a persistent system
     * property and in the videoSmooth setting.
     */
    public class SmoothToggle extends AbsToggle {

        public SmoothToggle(SettingToggleView view) {
            super(view);
        }

        @Override
        public boolean getValue() {
            // Only the property value 1 counts as on; 0, any other value and the unset default of
            // 255 all read as off.
            return SystemProperties.getInt("persist.zt360.half1080", 255) == 1;
        }

        @Override
        public void setValue(boolean value) {
            // The property and the setting change at once, before the dialog is answered; only the
            // mode write and the finish event wait for the positive button.
            SystemProperties.set("persist.zt360.half1080", value ? "1" : "0");
            VideoSettingImpl.getInstance().videoSmooth().setValue(value);
            // Uses the fragment's context, so the toggle should only change while the fragment is
            // attached.
            AlertDialog alertDialog = new AlertDialog.Builder(VideoSettingFragment.this.getContext())
                    .setMessage(R.string.smooth_msg)
                    .setTitle(R.string.tip)
                    .setPositiveButton(R.string.tv_done, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // value is the captured argument of setValue, so the mode written is
                            // the one just chosen.
                            TWXUtils.writeSmoothMode(value);

                            // Posts the finish event for the record activity with the flag set to
                            // true.
                            Constant.BusTag.postFinishRecordActivity(true);
                        }
                    }).create();
            alertDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adds only a debug log to the standard teardown.
        GlobalLogger.INSTANCE.debug(TAG,"onDestroy");
    }
}
