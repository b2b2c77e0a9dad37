/*
 * Keeps a shadow drawable and a border drawable turned against a view's rotation. Before each draw
 * it compares the view's current rotation with the angle last cached on the wrapped object. Only
 * when the two differ does it store the new angle and set both drawables to its negation.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import border.RotatableBorderDrawable;

import com.google.android.material.floatingactionbutton.c_2;

import com.google.android.material.shadow.ShadowDrawableWrapper;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final c_2 fab;

    public FabRotationListener(c_2 impl) {
        this.fab = impl;
    }

    @Override
    public boolean onPreDraw() {
        c_2 impl = this.fab;
        float rotation = impl.u.getRotation();
        // The cache keeps repeated passes cheap: a rotation of 30 sets both drawables to -30 once,
        // and later frames still at 30 change nothing.
        if (impl.i != rotation) {
            impl.i = rotation;
            // counter-rotate the drawables so they stay upright
            ShadowDrawableWrapper shadow = impl.h;
            if (shadow != null) {
                float negated = -rotation;
                // Invalidating only on a real change avoids requesting further redraws from inside
                // a pre-draw pass.
                if (shadow.rotation != negated) {
                    shadow.rotation = negated;
                    shadow.invalidateSelf();
                }
            }
            RotatableBorderDrawable border = impl.l;
            if (border != null) {
                float negated = -impl.i;
                if (negated != border.rotation) {
                    border.rotation = negated;
                    border.invalidateSelf();
                }
            }
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
