/*
 * Adds a view to a RelativeLayout or FrameLayout parent, centered in it, sized by the GSY video
 * player's global show type.
 */
package app.layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class CenteredViewHelper {

    public IGSYRenderView mRenderView;

    public static void addViewCentered(ViewGroup parent, View view) {
        // A nonzero show type makes the view wrap its content in both dimensions; zero makes it
        // match the parent.
        boolean ratioFixed = GSYVideoType.getShowType() != 0;
        int size = ratioFixed ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

        // Only these two parent types are handled; for any other ViewGroup the view is not added
        // at all.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(view, lp);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.gravity = Gravity.CENTER;
            parent.addView(view, lp);
        }
    }
}
