// Stand-in for the TopWay head-unit SDK (android.tw.john.TWCan): car-bus events, fed in-process through TWUtil.feed, passed to the ICallback.
package android.tw.john;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Listens on a TWUtil for the car commands below and calls the {@link ICallback} on the main
 * thread. A run or a test plays the car with {@link TWUtil#feed(int, int, int, Object)}:
 * <ul>
 * <li>{@link #GEAR}: arg1 1 = reverse, 0 = not → onReverse(arg1)</li>
 * <li>{@link #TURN}: arg1 0 off, 1 right, 2 left, 3 hazard → onLRReverse(arg1)</li>
 * <li>{@link #DOOR}: arg1 bits 0..5 = front-left, front-right, back-left, back-right, boot,
 * bonnet (1 open) → onDoor(fl, fr, bl, br, b, f)</li>
 * <li>{@link #REAR_RADAR}, {@link #FRONT_RADAR}: obj int[4] {left, centre-left, centre-right,
 * right} → onRRadar / onFRadar</li>
 * <li>{@link #ANGLE}: arg1 steering angle → onAngle</li>
 * <li>{@link #ACC}: arg1 1 on, 0 off → onAcc</li>
 * <li>{@link #GPS}: arg1 speed → onGps; {@link #MCU}: arg1 speed, arg2 engine speed → onMCU</li>
 * </ul>
 * onResume passes the last gear, turn, door and ACC state again, as the MCU answers a state query.
 */
public class TWCan {

    public static final int GEAR = 0xCA01;
    public static final int TURN = 0xCA02;
    public static final int DOOR = 0xCA03;
    public static final int REAR_RADAR = 0xCA04;
    public static final int FRONT_RADAR = 0xCA05;
    public static final int ANGLE = 0xCA06;
    public static final int ACC = 0xCA07;
    public static final int GPS = 0xCA08;
    public static final int MCU = 0xCA09;

    private static final int[] STATE_IDS = {GEAR, TURN, DOOR, ACC};
    private static final String TAG = "TWCan";

    public interface ICallback {
        void onGps(int speed);

        void onMCU(int speed, int rev);

        void onDoor(boolean fl, boolean fr, boolean bl, boolean br, boolean b, boolean f);

        void onLRReverse(int lr);

        void onRRadar(int left, int centerLeft, int centerRight, int right);

        void onFRadar(int left, int centerLeft, int centerRight, int right);

        void onReverse(int gear);

        void onAngle(int angle);

        void onAcc(boolean acc);
    }

    private TWUtil mTwUtil;
    private ICallback mCallback;
    private Handler mHandler;

    public void onCreate(Activity activity, ICallback callback, boolean flag1, boolean flag2) {
        mCallback = callback;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
        };
        mTwUtil = new TWUtil();
        mTwUtil.open(new short[]{(short) GEAR, (short) TURN, (short) DOOR, (short) REAR_RADAR,
                (short) FRONT_RADAR, (short) ANGLE, (short) ACC, (short) GPS, (short) MCU});
        mTwUtil.start();
        mTwUtil.addHandler(TAG, mHandler);
    }

    public void onPause() {
        // Car events keep coming while the activity is paused: the app is brought forward by them.
    }

    /** @param mode 255 on a cold boot, 2 otherwise; either way the last state is passed again */
    public void onResume(int mode) {
        if (mHandler == null) {
            return;
        }
        for (int id : STATE_IDS) {
            Object[] last = TWUtil.last(id);
            if (last != null) {
                mHandler.obtainMessage(id, (Integer) last[0], (Integer) last[1], last[2]).sendToTarget();
            }
        }
    }

    public void onDestroy() {
        if (mTwUtil != null) {
            mTwUtil.removeHandler(TAG);
            mTwUtil.stop();
            mTwUtil.close();
            mTwUtil = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mCallback = null;
    }

    private void dispatch(int what, int arg1, int arg2, Object obj) {
        ICallback cb = mCallback;
        if (cb == null) {
            return;
        }
        switch (what) {
            case GEAR:
                cb.onReverse(arg1);
                break;
            case TURN:
                cb.onLRReverse(arg1);
                break;
            case DOOR:
                cb.onDoor((arg1 & 1) != 0, (arg1 & 2) != 0, (arg1 & 4) != 0, (arg1 & 8) != 0,
                        (arg1 & 16) != 0, (arg1 & 32) != 0);
                break;
            case REAR_RADAR:
                if (obj instanceof int[] && ((int[]) obj).length >= 4) {
                    int[] r = (int[]) obj;
                    cb.onRRadar(r[0], r[1], r[2], r[3]);
                }
                break;
            case FRONT_RADAR:
                if (obj instanceof int[] && ((int[]) obj).length >= 4) {
                    int[] r = (int[]) obj;
                    cb.onFRadar(r[0], r[1], r[2], r[3]);
                }
                break;
            case ANGLE:
                cb.onAngle(arg1);
                break;
            case ACC:
                cb.onAcc(arg1 != 0);
                break;
            case GPS:
                cb.onGps(arg1);
                break;
            case MCU:
                cb.onMCU(arg1, arg2);
                break;
            default:
                break;
        }
    }
}
