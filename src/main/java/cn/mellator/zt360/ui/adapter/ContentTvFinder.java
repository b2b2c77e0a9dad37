/*
 * Zero-argument function that looks up the R.id.tv TextView in the held item view each time it is
 * invoked, and serves as the initializer of a lazy delegate.
 */
package cn.mellator.zt360.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.mellator.zt360.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ContentTvFinder extends Lambda implements Function0 {
    public final View itemView;

    public ContentTvFinder(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public Object invoke() {
        return (TextView) this.itemView.findViewById(R.id.tv);
    }
}
