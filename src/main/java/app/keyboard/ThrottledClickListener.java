/*
 * Forwards clicks on a key to a callback with its item, dropping any click that comes less than
 * delayMillis after the last accepted one.
 */
package app.keyboard;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {
    public final Function1<? super KeyboardItem, Unit> callback;

    public final long delayMillis;

    public final KeyboardItem item;

    public long lastClickTime;

    public ThrottledClickListener(long delayMillis, Function1<? super KeyboardItem, Unit> callback, KeyboardItem item) {
        this.delayMillis = delayMillis;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(android.view.View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.delayMillis) {
            return;
        }
        Function1<? super KeyboardItem, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this.item);
        }
        // The time is stamped only after an accepted click. With 100 ms and a click accepted at
        // 5000, a click at 5050 is dropped and one at 5120 passes.
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
