/*
 * Draws a floating action button with platform elevation, a StateListAnimator and a
 * RippleDrawable. Elevation per view state comes from an animator that n installs on the button
 * view. The background is a tinted shape, optionally layered over a border, wrapped in a ripple
 * and handed to the FloatingActionButton. Shadow padding and insets apply only while the button's
 * q flag is set; otherwise padding is zero and the ripple is used bare.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import border.LollipopBorderDrawable;
import border.RotatableBorderDrawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.c_2;
import com.google.android.material.internal.VisibilityAwareImageButton;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shadow.ShadowDrawableWrapper;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

public class LollipopFloatingActionButtonImpl extends c_2 {

    /**
     * Reports itself as always stateful so the view keeps passing state changes to it, which a
     * tint list needs to choose per-state colors.
     */
    public static class StatefulGradientDrawable extends GradientDrawable {
        @Override
        public boolean isStateful() {
            return true;
        }
    }

    public LollipopFloatingActionButtonImpl(VisibilityAwareImageButton visibilityAwareImageButton, ShadowViewDelegate shadowViewHost) {
        super(visibilityAwareImageButton, shadowViewHost);
    }

    /**
     * Builds one state's animation: elevation jumps instantly (duration 0) to the given value
     * while translationZ animates over 100 ms, both using the interpolator in c_2.B.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.u, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.u, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        animatorSet.setInterpolator(c_2.B);
        return animatorSet;
    }

    @Override
    public void g(Rect rect) {
        // With q on, left and right padding is elevation plus p rounded up, and top and bottom
        // padding is the shadow helper's vertical padding rounded up; for example, elevation 4
        // plus p 2.2 gives 7 on each side.
        if (((FloatingActionButton.b_2) this.v_3).this$0.q) {
            float radius = ((FloatingActionButton.b_2) this.v_3).this$0.getSizeDimension() / 2.0f;
            float elevation = this.u.getElevation() + this.p;
            int baseInset = ShadowDrawableWrapper.BASE_INSET;
            int ceil = (int) Math.ceil((double) elevation);
            int ceil2 = (int) Math.ceil((double) ShadowDrawableWrapper.calculateVerticalPadding(elevation, radius, false));
            rect.set(ceil, ceil2, ceil, ceil2);
            return;
        }
        rect.set(0, 0, 0, 0);
    }

    @Override
    public void l() {
        t();
    }

    @Override
    public RotatableBorderDrawable j() {
        return new LollipopBorderDrawable();
    }

    @Override
    public void n(float elevation, float translationZ, float otherTranslationZ) {
        // State C animates translationZ to otherTranslationZ; states D, E and F use translationZ;
        // every one of these keeps the same elevation.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(c_2.C, createElevationAnimator(elevation, otherTranslationZ));
        stateListAnimator.addState(c_2.D, createElevationAnimator(elevation, translationZ));
        stateListAnimator.addState(c_2.E, createElevationAnimator(elevation, translationZ));
        stateListAnimator.addState(c_2.F, createElevationAnimator(elevation, translationZ));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        // For state G the steps run one after another, so elevation is set first and then
        // translationZ eases back to 0 over 100 ms.
        arrayList.add(ObjectAnimator.ofFloat(this.u, "elevation", new float[]{elevation}).setDuration(0));
        arrayList.add(ObjectAnimator.ofFloat(this.u, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(c_2.B);
        stateListAnimator.addState(c_2.G, animatorSet);
        // State H drops both elevation and translationZ to 0.
        stateListAnimator.addState(c_2.H, createElevationAnimator(0.0f, 0.0f));
        this.u.setStateListAnimator(stateListAnimator);
        // t() runs only when q is set, the same condition that enables shadow padding.
        if (((FloatingActionButton.b_2) this.v_3).this$0.q) {
            t();
        }
    }

    @Override
    public void o(Rect rect) {
        if (((FloatingActionButton.b_2) this.v_3).this$0.q) {
            // With q set, the ripple is wrapped in an inset by the padding rect; without it, the
            // ripple itself becomes the background.
            FloatingActionButton.c(((FloatingActionButton.b_2) this.v_3).this$0, new InsetDrawable(this.k, rect.left, rect.top, rect.right, rect.bottom));
        } else {
            FloatingActionButton.c(((FloatingActionButton.b_2) this.v_3).this$0, this.k);
        }
    }

    @Override
    public void p(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        Drawable drawable;
        // Each call builds a fresh shape; the tint mode is set only when given, so a null mode
        // keeps the drawable's default.
        this.j = e();
        this.j.setTintList(colorStateList);
        if (mode != null) {
            this.j.setTintMode(mode);
        }
        // A positive borderWidth stacks border l under shape j; otherwise l is cleared, so
        // FabRotationListener no longer rotates a stale border.
        if (borderWidth > 0) {
            this.l = c(borderWidth, colorStateList);
            drawable = new LayerDrawable(new Drawable[]{this.l, this.j});
        } else {
            drawable = this.j;
            this.l = null;
        }
        this.k = new RippleDrawable(RippleUtils.convertToRippleDrawableColor(rippleColor), drawable, (Drawable) null);
        // m and k then refer to the same ripple, which is also set as the button background.
        this.m = this.k;
        FloatingActionButton.c(((FloatingActionButton.b_2) this.v_3).this$0, this.k);
    }

    @Override
    public void r(ColorStateList colorStateList) {
        // A ripple gets its color replaced, any other non-null drawable is tinted with the
        // converted colors, and a null k is left alone.
        Drawable drawable = this.k;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleUtils.convertToRippleDrawableColor(colorStateList));
        } else if (drawable != null) {
            drawable.setTintList(RippleUtils.convertToRippleDrawableColor(colorStateList));
        }
    }

    @Override
    public void i() {
    }

    @Override
    public void m(int[] states) {
    }

    @Override
    public float f() {
        // Reads elevation straight from the view rather than from a stored value.
        return this.u.getElevation();
    }

    @Override
    public GradientDrawable k() {
        // Returns the stateful subclass so tint lists react to state changes.
        return new StatefulGradientDrawable();
    }
}
