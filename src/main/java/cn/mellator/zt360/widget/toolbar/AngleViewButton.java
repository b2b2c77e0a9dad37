/*
 * Press button that stands for one IAngleView and forwards its clicks to a shared
 * AngleViewContext. setiAngleView must run first: it links the view back to this button and
 * registers the view with the context. After that, each tap marks the click as NEXT and asks the
 * context, on the UI thread, to select this button's view.
 */
package cn.mellator.zt360.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.mellator.zt360.common.ClickAdditional;
import cn.mellator.zt360.library.common.widget.PressImageButton;
import cn.mellator.zt360.util.ClickAdditionalManager;
import cn.mellator.zt360.widget.toolbar.angleview.IAngleView;

import com.blankj.utilcode.util.ThreadUtils;

public class AngleViewButton extends PressImageButton {
    private IAngleView iAngleView;
    private AngleViewContext angleViewContext;

    public AngleViewButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AngleViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AngleViewButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the touch path sets this flag; calling onClick directly skips it.
                ClickAdditionalManager.getInstance().setClickAdditional(ClickAdditional.NEXT);
                AngleViewButton.this.onClick();
            }
        });
    }

    public void onClick() {
        // Clicks before setiAngleView are ignored. The context call is handed to ThreadUtils.runOnUiThread as a
        // Runnable.
        if (angleViewContext != null) ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                angleViewContext.onClick(iAngleView);
            }
        });
    }

    public void setiAngleView(AngleViewContext angleViewContext, IAngleView iAngleView) {
        this.angleViewContext = angleViewContext;
        this.iAngleView = iAngleView;
        // The view learns its button before the context registers it; bind ignores a view already
        // registered.
        iAngleView.setView(this);
        this.angleViewContext.bind(this.iAngleView);
    }
}
