/*
 * Shared callback passed to image loading for the URL-list case; it always returns Unit.
 */
package cn.mellator.zt360.ui.activity.mycar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadCallbackForList extends Lambda implements Function1 {
    public static final ImageLoadCallbackForList INSTANCE = new ImageLoadCallbackForList();

    public ImageLoadCallbackForList() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
