/*
 * Executes a command against the shared helper: run() calls TwUtilHelper.open(), which raises the
 * helper's open count, and passes the result to execute.
 */
package com.quamedex.bases.system.tw.cmd;

import com.quamedex.bases.system.tw.TwUtilHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutableCommandKt {
    public static final void run(ExecutableCommand $this$run) {
        Intrinsics.checkParameterIsNotNull($this$run, "$this$run");
        TwUtilHelper mTwUtilHelper = TwUtilHelper.open();
        Intrinsics.checkExpressionValueIsNotNull((Object) mTwUtilHelper, "TwUtilHelper.open()");
        $this$run.execute(mTwUtilHelper);
    }
}
