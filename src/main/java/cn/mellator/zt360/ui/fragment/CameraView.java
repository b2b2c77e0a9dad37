/*
 * Shows the live camera picture in an OpenGL ES 2.0 view and starts camera capture into it. The
 * view asks for an RGB888 config with 4x multisampling and hands all resizing and drawing to
 * mCameraDrawer. When the GL surface is created, the drawer's SurfaceTexture gets a frame
 * listener, and camera frames go into it from AVMCam on the channel ChannelUtils reports as Jf, or
 * from the DVR front camera preview otherwise. The first frame while AVM.firstFrameFlag is 0 runs
 * one-time startup work. That work posts a frame-available event, sends a ready broadcast on that
 * channel, and a second later either starts the 360 animation or starts recording.
 */
package cn.mellator.zt360.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;

import app.log.GlobalLogger;
import app.util.CommonUtils;
import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarGear;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.DebugHelper;
import cn.mellator.zt360.util.TraceHelper;

import com.autochips.avm.AVMCam;
import com.blankj.utilcode.util.ToastUtils;
import com.megaview.avm.AVM;

import java.io.IOException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class CameraView extends GLSurfaceView {
    private static final String TAG = "CameraView";
    /**
     * Built at the end of init. The renderer callbacks run on the GL thread once the view has a
     * surface, so it already exists when they use it.
     */
    public CameraDrawer mCameraDrawer;
    public String view = "0";

    /**
     * Only filled on the Jf channel. Slot 5 wraps the drawer's SurfaceTexture and the other slots
     * stay null; it goes with mOutModes to AVMCam.setSurface.
     */
    private Surface[] mOutSurfaces;
    private int[] mOutModes;
    public Context mViewContext;

    public CameraView(Context context) {
        super(context);
        init(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewContext = context;
        GlobalLogger.INSTANCE.info(TAG, "init before");
        // GLSurfaceView needs the client version and config chooser set before setRenderer, which
        // is why these two calls come first.
        setEGLContextClientVersion(2);   //设置opengl es版本为2.0
        setEGLConfigChooser(new ConfigChooser());
        setRenderer(new CameraRenderer());
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY); // 默认为RENDERMODE_CONTINUOUSLY模式，只根据OpenGL ES线程速度和设备速度实时更新；
        mCameraDrawer = new CameraDrawer(getResources(), mViewContext);

        GlobalLogger.INSTANCE.info(TAG, "init after");
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view. Every message is handled the same way, whatever its what or args.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The 360 animation starts only when the steering-start setting is on and the gear is
            // UN_REVERSE. Otherwise a start-record event is posted, and only if background
            // recording is enabled in the preferences.
            if (ViewSettingImpl.getInstance().getSteeringStart()
                    && CarStatusImpl.getInstance().getCarGear() == CarGear.UN_REVERSE) {
                Constant.CmdCommon.start360Animation();
            } else {
                Log.i(TAG, "postStartRecord");
                if (DVRPreference.getInstance(getContext()).isBackstageRecord()) {
                    Constant.BusTag.postStartRecord();
                }
            }
        }
    };

    /**
     * 设置egl的配置
     */
    public class ConfigChooser implements EGLConfigChooser {
        /**
         * Asks EGL for at most one config with 8-bit RGB, a 16-bit depth buffer and 4 samples per
         * pixel. It returns null when none matches.
         */
        @Override
        public EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eglDisplay) {
            /*配置EGl对应参数属性*/
            int[] config_attr = new int[]{
                    EGL10.EGL_LEVEL, 0,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_DEPTH_SIZE, 16,
                    EGL10.EGL_SAMPLE_BUFFERS, 1,
                    EGL10.EGL_SAMPLES, 4,
                    EGL10.EGL_NONE
            };

            EGLConfig[] configs_array = new EGLConfig[1];
            int[] num_config = new int[1];

            /*最后一个参数返回满足我们指定配置的EGLConfig个数。*/
            egl10.eglChooseConfig(eglDisplay, config_attr, configs_array, 1, num_config);

            /*eglChooseConfig返回true只能说明成功，但是不能说明我们就真的拿到配置了。*/
            if (num_config[0] == 0) {
                CommonUtils.logError(TAG, "Failed! Error handling.");
                return null;
            } else {
                return configs_array[0];
            }
        }
    }

    public class CameraRenderer implements GLSurfaceView.Renderer {

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GlobalLogger.INSTANCE.info(TAG, "onSurfaceCreated");
            // The drawer's own setup runs before its SurfaceTexture is used below.
            mCameraDrawer.onSurfaceCreated(gl, config);
            DebugHelper.endTime("applicationStartToSurfaceCreated");
            // The listener may run on a thread other than the GL thread. It asks for a render on
            // every frame. The startup block runs only while firstFrameFlag is 0, and the flag is
            // set to 1 inside it, so the block runs once unless something else resets the flag.
            mCameraDrawer.getSurfaceTexture().setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    requestRender();
                    if (AVM.firstFrameFlag == 0) {
                        GlobalLogger.INSTANCE.info(TAG, "onFrameAvailable");
                        DebugHelper.endTime("applicationStartToFrameAvailable");
                        TraceHelper.stopMethodTracing();
                        AVM.firstFrameFlag = 1;
                        Constant.BusTag.postFrameAvailable();
                        // The handler decides between animation and recording one second after the
                        // first frame.
                        handler.sendEmptyMessageDelayed(0, 1000);

                        sendJf360Ready();
                    }
                    // On TS10 or TS18 builds the frame counter goes back to 0 on every frame.
                    if (DvrConfig.isTs10OrTs18()) {
                        AVM.frameCount = 0;
                    }
                }
            });

            if (ChannelUtils.Companion.isJfChannel()) {
                mOutModes = new int[]{0, 1, 1};
                mOutSurfaces = new Surface[]{null, null, null, null, null, null};

                // The return code of open is only logged, and all four channels are enabled before
                // start.
                int ret = AVMCam.open();
                boolean enables[] = {true, true, true, true};
                AVMCam.enableChannel(enables);
                AVMCam.start();
                GlobalLogger.INSTANCE.info(TAG, "----test,onSurfaceCreated in,ret= " + ret);

                // The Surface wraps the drawer's SurfaceTexture, and frames sent to it come out at
                // the 2560x1440 default buffer size.
                mOutSurfaces[5] = new Surface(mCameraDrawer.getSurfaceTexture());
                mCameraDrawer.getSurfaceTexture().setDefaultBufferSize(2560, 1440);

                AVMCam.setSurface(mOutModes, mOutSurfaces);
            } else {
                try {
                    if (false) {
                        throw new IOException();
                    } else {
                        // The buffer size is set before the preview starts, so the front camera
                        // writes 2560x1440 frames into the texture.
                        mCameraDrawer.getSurfaceTexture().setDefaultBufferSize(2560, 1440);
                        DVRApplication.getInstance().getDVR().frontCameraStartPreview(mCameraDrawer.getSurfaceTexture());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.preview_failed);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.preview_failed2);
                    DVRApplication.getInstance().exit();
                }
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GlobalLogger.INSTANCE.info(TAG, "onSurfaceChanged width=" +
                    width + ", height=" + height);
            mCameraDrawer.onSurfaceChanged(gl, width, height);
            // Once the drawer has handled the new size, the viewport is set to cover the whole
            // surface.
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            mCameraDrawer.onDrawFrame(gl);
        }
    }

    /**
     * Does nothing off the Jf channel. Because it is called from the startup block, it sends one
     * broadcast with the 360ready extra.
     */
    private void sendJf360Ready() {
        if (ChannelUtils.Companion.isJfChannel()) {
            Intent intent = new Intent("com.baios.avm360.readyok");
            intent.putExtra("360ready", "360roundover");
            getContext().sendBroadcast(intent);
            GlobalLogger.INSTANCE.info(TAG, "360ready send broadcast");
        }
    }
}
