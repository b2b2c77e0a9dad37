// Stand-in for the 360° renderer SDK (com.megaview.avm, native library libavm): keeps commands, angle and params in memory and draws nothing.
package com.megaview.avm;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Entry point of the renderer. {@link #avmSetCmd(int, int)} answers 1 when the command is taken
 * and 0 when it is refused (a zoom or scale step that would pass its limit, a parameter file that
 * is not there). Every taken command is kept in {@link AvmParamCache.Holder#params} under its id;
 * for the step commands the current level is kept instead of the step. The command and view
 * numbers are the stand-in's own.
 */
public class AVM {

    /** Command 0 selects the view; its value is one of the view numbers. */
    static final int CMD_VIEW = 0;
    /** Command 7 turns the 3D view to the angle given; the turn ends with {@link #SIGNAL_ROTATE_COMPLETE}. */
    static final int CMD_TURN_ANGLE = 7;
    /** Top-view zoom step (+1/-1). */
    static final int CMD_TOP_VIEW_ZOOM = 20;
    /** Reloads the parameter file ({@link #PARAMS_FILE}); refused while the file is missing. */
    static final int CMD_LOAD_PARAMS = 25;
    /** 3D range zoom step (+1/-1). */
    static final int CMD_3D_RANGE_ZOOM = 70;
    /** 3D view follows the steering wheel (1 on, 0 off). */
    public static final int CMD_SET_VIEW_FOLLOW = 4;
    /** 3D scale step (+1 zoom in, -1 zoom out). */
    public static final int CMD_3D_SCALE_ALL = 21;
    /** Left-hand (1) or right-hand (0) drive layout. */
    public static final int CMD_H_2D_LEFT = 64;
    /** Red safety line (1 on, 0 off). */
    public static final int CMD_TRACK_SAFELINE = 66;

    public static final int VIEW_3D_L2 = 10;
    public static final int VIEW_3D_R2 = 11;
    public static final int VIEW_FRONT_NORMAL_FULLSCREEN = 14;
    public static final int VIEW_BACK_NORMAL_FULLSCREEN = 15;
    public static final int VIEW_FRONT_ORI_FULLSCREEN = 16;
    public static final int VIEW_BACK_ORI_FULLSCREEN = 17;
    public static final int VIEW_LEFT_ORI_FULLSCREEN = 18;
    public static final int VIEW_RIGHT_ORI_FULLSCREEN = 19;
    public static final int VIEW_2D_FULLSCREEN_H = 24;
    public static final int VIEW_NARROW = 26;
    public static final int VIEW_NARROW_F2 = 27;
    public static final int VIEW_NARROW_B2 = 28;
    public static final int VIEW_NARROW_ORI_FULL = 29;
    public static final int VIEW_NARROW_ORI_FULL_REVERSE = 30;

    /** Corner calibration inputs kept by {@link #avmCalibrate}: car width, car length (mm), cloth size. */
    public static final int CMD_CALIB_CAR_WIDTH = 80;
    public static final int CMD_CALIB_CAR_LENGTH = 81;
    public static final int CMD_CALIB_CLOTH = 82;

    /** Signals sent to the {@link OnSignalListener}: a turn reached its angle, or was interrupted by touch. */
    static final int SIGNAL_ROTATE_COMPLETE = 150;
    static final int SIGNAL_ROTATE_INTERRUPT = 152;

    /** Where the calibration parameters live on the device. */
    static final String PARAMS_FILE = "/sdcard/avm/params.bin";

    /** Limit of the zoom and scale levels, both ways. */
    static final int STEP_LIMIT = 10;
    /** Time a turn takes before its completion signal (a test may lengthen it). */
    public static volatile long turnMs = 300;

    /** Current 3D view angle in degrees (the app writes it too). */
    public static volatile int angle = 0;
    /** Set by the app while the start-up 360° animation runs. */
    public static volatile int rotateFlag = 0;
    /** Set to 1 by the app on the first camera frame, 0 when the cameras are released. */
    public static volatile int firstFrameFlag = 0;
    /** Frames drawn since the app last cleared it. */
    public static volatile int frameCount = 0;
    /** 1 left-hand drive, 0 right-hand drive. */
    public static volatile int h_2d_left_flag = 1;

    private static final int VERSION = 1;

    private static volatile OnSignalListener sOnSignalListener;
    private static volatile int[] sTirePressure = new int[24];

    private static final ScheduledExecutorService sTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "avm-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static ScheduledFuture<?> sPendingTurn;

    public interface OnSignalListener {
        void onSignal(int msg, int param1, int param2, int param3);
    }

    public static void setOnSignalListener(OnSignalListener listener) {
        sOnSignalListener = listener;
    }

    /** The in-memory renderer needs no surface, so it is ready as soon as the class is loaded. */
    public static boolean isInitSuccessful() {
        return true;
    }

    public static int getAvmVersion() {
        return VERSION;
    }

    /** Every value sent, in order, per command id (a test reads e.g. the speeds sent). */
    public static final Map<Integer, java.util.List<Integer>> sent = new java.util.concurrent.ConcurrentHashMap<>();

    public static int avmSetCmd(int cmd, int value) {
        Map<Integer, Integer> params = AvmParamCache.Holder.params;
        sent.computeIfAbsent(cmd, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(value);
        switch (cmd) {
            case CMD_TOP_VIEW_ZOOM:
            case CMD_3D_RANGE_ZOOM:
            case CMD_3D_SCALE_ALL:
                return step(params, cmd, value);
            case CMD_LOAD_PARAMS:
                if (!new File(PARAMS_FILE).isFile()) {
                    return 0;
                }
                params.put(cmd, value);
                return 1;
            case CMD_H_2D_LEFT:
                h_2d_left_flag = value;
                break;
            case CMD_TURN_ANGLE:
                angle = value;
                scheduleTurnEnd(value);
                break;
            default:
                break;
        }
        params.put(cmd, value);
        return 1;
    }

    /**
     * Corner-point calibration: finds the cloth's corners in the split picture for the car's size
     * and keeps the inputs; 1 = calibrated, 0 = the picture is not there.
     */
    public static int avmCalibrate(String picture, int carWidth, int carLength, int clothSize) {
        if (!new File(picture).isFile()) {
            return 0;
        }
        Map<Integer, Integer> params = AvmParamCache.Holder.params;
        params.put(CMD_CALIB_CAR_WIDTH, carWidth);
        params.put(CMD_CALIB_CAR_LENGTH, carLength);
        params.put(CMD_CALIB_CLOTH, clothSize);
        return 1;
    }

    public static void SetTirePressure(int[] data) {
        sTirePressure = Arrays.copyOf(data, data.length);
    }

    private static int step(Map<Integer, Integer> params, int cmd, int value) {
        Integer current = params.get(cmd);
        int level = current == null ? 0 : current;
        int next = level + Integer.signum(value);
        if (value == 0 || Math.abs(next) > STEP_LIMIT) {
            return 0;
        }
        params.put(cmd, next);
        return 1;
    }

    private static synchronized void scheduleTurnEnd(int target) {
        if (sPendingTurn != null) {
            sPendingTurn.cancel(false);
        }
        sPendingTurn = sTimer.schedule(() -> signal(SIGNAL_ROTATE_COMPLETE, target, 0, 0),
                turnMs, TimeUnit.MILLISECONDS);
    }

    /** Touch START while a turn is under way interrupts it. */
    static synchronized void onTouch(boolean start) {
        if (start && sPendingTurn != null && !sPendingTurn.isDone()) {
            sPendingTurn.cancel(false);
            sPendingTurn = null;
            signal(SIGNAL_ROTATE_INTERRUPT, angle, 0, 0);
        }
    }

    private static void signal(int msg, int p1, int p2, int p3) {
        OnSignalListener listener = sOnSignalListener;
        if (listener != null) {
            listener.onSignal(msg, p1, p2, p3);
        }
    }
}
