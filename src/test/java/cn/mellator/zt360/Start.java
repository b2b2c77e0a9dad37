/*
 * Runs the app the way a launch would and prints what appears, for a person to read rather than as
 * an assertion. start resolves the launcher activity, then builds each activity in turn from the
 * intent the previous one queued, up to five, giving the main looper five seconds each. A screen
 * holding a GLSurfaceView gets firstFrame, after which the new camera-view log lines and the AVM
 * and recording state are printed. The last screen's view tree is printed and drawn to a PNG;
 * waitFor, tap, recordingHardware and firstFrame are shared with the tests.
 */
package cn.mellator.zt360;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.log.GlobalLogger;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.fragment.CameraDrawer;

import com.megaview.avm.AVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start command (README, "Start"): Robolectric creates the manifest's Application, this opens
 * the launcher activity, follows each activity it opens, lets the main looper run and prints which
 * screen is up and what it shows. A screenshot of the last screen goes to target/start-screen.png.
 * Not a test: surefire runs it only when asked for by name (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.HEAD_UNIT)
public class Start {
    /** The head unit's screen: 1024x600 landscape. */
    public static final String HEAD_UNIT = "w1024dp-h600dp-land-mdpi";


    @Test
    public void start() throws Exception {
        // The value Backend.start returns is printed as the backend's address.
        System.out.println("[start] backend stand-in at " + backend.Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName() + " created");
        // The log file is named by today's date as yyyyMMdd. Its length now marks where this run's
        // lines begin, so only lines written after it are printed.
        File log = new File(Constant.XLOG_PATH, "zt360_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".xlog");
        long logStart = log.length();
        // a head unit's system image grants the preinstalled app what it asks for
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        // MAIN with LAUNCHER restricted to this package, as a home screen asks; the first match is
        // opened.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            System.out.println("[start] the manifest declares no launcher activity");
            return;
        }
        Intent intent = new Intent(launch).setClassName(app, launchers.get(0).activityInfo.name);
        Activity screen = null;
        // At most five screens are followed, so activities that keep opening each other cannot
        // loop forever. The walk also ends when nothing new is queued.
        for (int step = 0; step < 5 && intent != null; step++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                // Only a missing class is caught, ending the walk with a message; asSubclass
                // throws ClassCastException for a class that is not an Activity.
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] requested " + name + " (action " + intent.getAction() + "), not built yet");
                break;
            }
            System.out.println("[start] opening " + name + " (action " + intent.getAction() + ")");
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            // Five seconds of looper time lets delayed posts, such as a splash's handoff, run
            // before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Only a screen with a GLSurfaceView in its tree gets the surface callbacks and camera
            // frame.
            if (find(screen.getWindow().getDecorView(), GLSurfaceView.class) != null) {
                firstFrame(screen);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                // The logger is flushed before the file is read from logStart, so the lines just
                // written can be found.
                GlobalLogger.INSTANCE.flush(true);
                try (RandomAccessFile lines = new RandomAccessFile(log, "r")) {
                    lines.seek(logStart);
                    // readLine turns each byte into one character, which suffices to match the
                    // ASCII markers.
                    for (String line; (line = lines.readLine()) != null; ) {
                        if (line.contains("[CameraView] onSurface") || line.contains("[CameraView] onFrame")) {
                            System.out.println("[start] log " + line);
                        }
                    }
                }
                System.out.println("[start] first frame " + (AVM.firstFrameFlag == 1 ? "shown" : "not shown")
                        + "; 360° start animation " + (AVM.rotateFlag == 1 ? "turning" : "off")
                        + "; recording " + (RecordManager.getInstance(app).isRecording() ? "on" : "off"));
            }
            intent = shadowOf(app).getNextStartedActivity();
            // An intent without a component cannot name a class to build, so the walk stops there.
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
        // No screen exists when the first class could not be found, so there is nothing to print
        // or draw.
        if (screen == null) {
            return;
        }
        System.out.println("[start] screen up: " + screen.getClass().getName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        View root = screen.getWindow().getDecorView();
        print(root, "  ");
        // Laid out at the head unit's 1024x600 so the screenshot has that size and every view has
        // its place.
        root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1024, 600);
        Bitmap bitmap = Bitmap.createBitmap(1024, 600, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream fails if its target
        // directory does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + png.getAbsolutePath());
    }

    /** Lets the main looper run until the condition holds, for up to 30 s, then asserts it. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each of the 200 rounds advances the looper clock 100 ms and sleeps 50 ms of real time,
        // 30 s in all. The sleep gives worker threads time to post to the looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so one that became true in the last
        // round passes.
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * A finger's tap where the view is drawn: its window laid out at the window's size (a dialog's
     * from its attributes, else the 1024x600 screen), DOWN and UP given to the window's root at the
     * view's centre. Fails if the view has no size or its centre lies outside the window.
     */
    public static void tap(View view) {
        View root = view.getRootView();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // The window's layout params set its size: a fixed width or height is used as is.
        // MATCH_PARENT or missing params take the screen's 1024 or 600 exactly, and WRAP_CONTENT
        // allows up to them.
        root.measure(spec(lp == null ? -1 : lp.width, 1024), spec(lp == null ? -1 : lp.height, 600));
        int w = root.getMeasuredWidth(), h = root.getMeasuredHeight();
        root.layout(0, 0, w, h);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre in window coordinates, e.g. a 200x80 view at 412,260 is tapped at
        // 512,300.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(view + " drawn at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + " in a "
                + w + "x" + h + " window", view.getWidth() > 0 && view.getHeight() > 0 && x >= 0 && y >= 0 && x < w && y < h);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP share one timestamp and point, a tap with no movement; each event is
            // recycled once dispatched.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs the click work the UP event posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A size of 0 or more is exact. A negative size is a LayoutParams constant: WRAP_CONTENT
     * becomes AT_MOST the screen size, and any other, MATCH_PARENT included, becomes EXACTLY the
     * screen size.
     */
    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
    }

    /** A back camera with a 1080p time-lapse profile and room on the record path: what recording needs of the device. */
    public static void recordingHardware(String recordPath) {
        // The record path reports 2,000,000 blocks, with 1,000,000 of them free and available.
        ShadowStatFs.registerStats(recordPath, 2_000_000, 1_000_000, 1_000_000);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is the back camera, and the profile below is registered under the same id.
        ShadowCamera.addCameraInfo(0, back);
        // In order: duration 180, the time-lapse 1080p quality, MPEG-4, H.264 at 8,000,000 bit/s
        // and 25 fps, 1920x1080, then AAC at 96,000 bit/s, 44,100 Hz and one channel.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_TIME_LAPSE_1080P,
                ShadowCamcorderProfile.createProfile(180, CamcorderProfile.QUALITY_TIME_LAPSE_1080P,
                        MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 8_000_000, 25,
                        1920, 1080, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
    }

    /**
     * What a head unit's GL thread and camera do for the main screen: the renderer gets its surface
     * (created, sized, one frame drawn), and once the camera's preview runs on the drawer's texture,
     * the camera's frame reaches that texture's listener, on the main looper.
     */
    public static void firstFrame(Activity activity) throws Exception {
        GLSurfaceView view = find(activity.getWindow().getDecorView(), GLSurfaceView.class);
        // The renderer is read by reflection from GLSurfaceView's private mRenderer field so its
        // callbacks can be called directly.
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field.get(view);
        // The three callbacks run in order on a thread named GLThread with null GL objects. The
        // thread is joined before the camera check, so whatever they set up is visible to it.
        Thread gl = new Thread(() -> {
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
            renderer.onDrawFrame(null);
        }, "GLThread");
        gl.start();
        gl.join();
        Camera camera = DVRApplication.getInstance().getDVR().getFrontCamera().mCamera;
        // A frame is posted only when the front camera exists and is previewing and the drawer's
        // static texture is set; otherwise only the surface callbacks have run.
        if (camera != null && shadowOf(camera).isPreviewing() && CameraDrawer.surfaceTexture != null) {
            // postEventFromNative is the private static method through which a SurfaceTexture
            // announces a new frame; invoking it posts the texture's frame-available listener.
            Method frame = SurfaceTexture.class.getDeclaredMethod("postEventFromNative", WeakReference.class);
            frame.setAccessible(true);
            frame.invoke(null, new WeakReference<>(CameraDrawer.surfaceTexture));
        }
        // Idling delivers the posted frame to the listener before firstFrame returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child index order, the view itself first; returns the first match, or null if
     * none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with a real id get a #name; when the lookup throws, safeName prints the id in
        // hex instead, e.g. 255 as ff.
        String id = view.getId() != View.NO_ID && view.getId() != 0 && view.getResources() != null
                ? " #" + safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("[start]" + indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
