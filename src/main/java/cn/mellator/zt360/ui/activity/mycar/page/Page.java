/*
 * Abstract source of CarModelData batches tied to one MyCarModelContext. Subclasses supply the
 * position counter through index(), and they supply hasNext() and next(), which callers can loop
 * over until hasNext() returns false. The base class only holds the context and an increment flag
 * that is fixed at construction.
 */
package cn.mellator.zt360.ui.activity.mycar.page;

import com.fvsm.module_mycar.manager.CarModelData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public abstract class Page {
    private final MyCarModelContext myCarModelContext;
    private final boolean increment;

    public Page(MyCarModelContext myCarModelContext, boolean increment) {
        Intrinsics.checkNotNullParameter(myCarModelContext, "myCarModelContext");
        this.myCarModelContext = myCarModelContext;
        this.increment = increment;
    }

    public final boolean getIncrement() {
        return this.increment;
    }

    /**
     * Returns an AtomicInteger rather than an int, so a caller can read or advance the shared
     * position through the returned object.
     */
    public abstract AtomicInteger index();

    public abstract boolean hasNext();

    public abstract List<CarModelData> next();

    public final MyCarModelContext getMyCarModelContext() {
        return this.myCarModelContext;
    }

    // Default-argument constructor: when bit 2 of the mask is set, increment defaults to true.
    public Page(MyCarModelContext myCarModelContext, boolean increment, int defaultsMask, DefaultConstructorMarker marker) {
        // The mask is tested bitwise, so a mask of 2 or 3 forces true whatever was passed, and a
        // mask of 0 or 1 keeps the passed value.
        this(myCarModelContext, (defaultsMask & 2) != 0 ? true : increment);
    }
}
