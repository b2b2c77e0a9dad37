/*
 * Listens for two broadcast actions through a single receiver registered on the Application. A
 * power broadcast carries an integer "acc" extra, which is stored with AppUtils.writeAcc and
 * posted to the bus. A zero value also sends a command, stops recording, releases the front camera
 * and clears the AVM first-frame flag; any other value resets RotateManager. The shutdown action
 * only triggers UploadIntentService.checkNow. register and unregister share an AtomicBoolean, so
 * repeated calls of either one do nothing until the other has run.
 */
package cn.mellator.zt360.util.broadcast;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.mellator.zt360.bean.CMD;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.listener.RotateManager;

import com.megaview.avm.AVM;

import java.util.concurrent.atomic.AtomicBoolean;

import jesse.common.logger.upload.UploadIntentService;

import app.log.GlobalLogger;

public class BroadcastAccReceiver extends BroadcastReceiver {

    public static final String ACTION_LOOK_AROUND_3D_POWER
            = "com.percherry.roundadas.LOOK_AROUND_3D_POWER";

    public static final String ACTION_SHUTDOWN
            = "com.unisound.intent.action.DO_SHUTDOWN";

    private static final String sTag = "BroadcastAccReceiver";

    // Holds the single registered receiver instance and its registration state
    public static final class ReceiverHolder {
        /**
         * getAndSet tests and flips the flag in one atomic step, so two concurrent register calls
         * still register only one receiver.
         */
        public static final AtomicBoolean registered = new AtomicBoolean(false);
        /**
         * Set during register and reused by unregister, because unregisterReceiver must be given
         * the same instance that was registered.
         */
        public static BroadcastAccReceiver receiver;
    }

    public static void register(Application application) {
        if (!ReceiverHolder.registered.getAndSet(true)) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_LOOK_AROUND_3D_POWER);
            filter.addAction(ACTION_SHUTDOWN);
            application.registerReceiver(
                    ReceiverHolder.receiver = new BroadcastAccReceiver(),
                    filter
            );
            GlobalLogger.INSTANCE.debug(sTag, "register successful.");
        } else {
            GlobalLogger.INSTANCE.debug(sTag, "already registered.");
        }
    }

    public static void unregister(Context context) {
        // Unregisters only if the flag was true, so a second call just logs instead of passing an
        // unregistered receiver to unregisterReceiver, which Android rejects.
        if (ReceiverHolder.registered.getAndSet(false)) {
            context.unregisterReceiver(ReceiverHolder.receiver);
            GlobalLogger.INSTANCE.debug(sTag, "unregister successful.");
        } else {
            GlobalLogger.INSTANCE.debug(sTag, "unregistered.");
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_LOOK_AROUND_3D_POWER.equals(action)) {
                // A power intent without the "acc" extra defaults to 0 and takes the teardown
                // path.
                int acc = intent.getIntExtra("acc", 0);
                AppUtils.writeAcc(acc);
                GlobalLogger.INSTANCE.debug(sTag, "onReceive -> acc=" + acc);
                if (acc == 0) {
                    // The bus receives true when acc is 0 and false for any other value.
                    Constant.BusTag.postCameraAcc(true);
                    accOff(context);
                } else {
                    RotateManager.INSTANCE.reset();
                    Constant.BusTag.postCameraAcc(false);
                }
                GlobalLogger.INSTANCE.debug(sTag, "onReceive end...");
            } else if (ACTION_SHUTDOWN.equals(action)) {
                UploadIntentService.checkNow(context);
            }
        }
    }

    private void accOff(final Context context) {
        // The command is sent before recording stops and the camera is released.
        final CMD cmd = new CMD(0, 20);
        cmd.send();
        RecordManager.getInstance(context).stopRecord();
        DVRApplication.getInstance().getDVR().mFrontCamera.release();
        AVM.firstFrameFlag = 0;
    }
}
