/*
 * Platform variant that overrides local-radio control. The LocalRadio order requests the radio
 * source with a writer callback, the AudioVideo order sends two writes directly, and any other
 * order goes to the parent's handling. Handled orders return true.
 */
package com.quamedex.bases.system.tw.platform;

import com.quamedex.bases.system.tw.TopWaySystem;
import com.quamedex.bases.system.tw.TwCmd;
import com.quamedex.bases.system.tw.TwUtilHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import order.ControlOrder;

public final class TS7 extends TopWaySystem {
    @Override
    public boolean ctrlLocalRadio(ControlOrder ctrCmd, boolean isSwitch) {
        Intrinsics.checkParameterIsNotNull(ctrCmd, "order");
        if (Intrinsics.areEqual(ctrCmd, ControlOrder.LocalRadio.INSTANCE)) {
            // Callback object taking one argument; the untyped invoke casts it to TwUtilHelper and
            // returns Unit. The typed invoke ignores its receiver and writes through getMTwUtil().
            final class LocalRadioWriter extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((TwUtilHelper) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(TwUtilHelper $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    TS7.this.getMTwUtil().write(40458, 5);
                }

                LocalRadioWriter() {
                    super(1);
                }
            }
            requestRadioSource(getMTwUtil(), isSwitch, new LocalRadioWriter());
            return true;
        } else if (Intrinsics.areEqual(ctrCmd, ControlOrder.AudioVideo.INSTANCE)) {
            // Sends the AudioVideoSource receive id first, then the second write.
            getMTwUtil().write(TwCmd.AudioVideoSource.receiveId, 192, 0);
            getMTwUtil().write(40458, 6);
            return true;
        } else {
            return super.ctrlLocalRadio(ctrCmd, isSwitch);
        }
    }
}
