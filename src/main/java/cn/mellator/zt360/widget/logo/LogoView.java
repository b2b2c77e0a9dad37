/*
 * Image view that shows the user logo through a DefaultLogoImpl bound to itself, and lets a long
 * press import a new logo from removable disks. The long press opens a confirmation dialog on the
 * current activity. Confirming copies the logo from each disk root, closes the dialog and reloads
 * the image.
 */
package cn.mellator.zt360.widget.logo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.log.GlobalLogger;

import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.ui.dialog.LogoDialog;

import java.util.List;

public class LogoView extends AppCompatImageView {
    private static final String sTag = "LogoView";

    public LogoView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LogoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Created in init by every constructor, so it is never null once construction ends.
     */
    private DefaultLogoImpl sDefaultLogo;

    private void init(Context context, AttributeSet attrs, int defStyle) {
        sDefaultLogo = new DefaultLogoImpl(this);
        sDefaultLogo.load();
        initLongListener();
    }

    private void initLongListener() {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<String> availableUDiskPaths = UDiskHelper.getAvailableUDiskPaths();
                // With no disk attached the dialog is skipped, yet the press is still consumed.
                if (availableUDiskPaths.size() != 0) {
                    onShowConfirmationDialog(availableUDiskPaths);
                }
                GlobalLogger.INSTANCE.info(sTag, "availableUDiskPaths:" + availableUDiskPaths.size());
                return true;
            }
        });
    }

    /**
     * Held in a field so the done listener can dismiss the dialog that the builder's show call
     * returned.
     */
    private BaseDialog show;

    private void onShowConfirmationDialog(List<String> availableUDiskPaths) {
        // A null activity only logs a warning, and no dialog appears.
        FragmentActivity currentActivity = (FragmentActivity) DVRApplication.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            show = new LogoDialog.Builder(currentActivity)
                    .setOnClickDoneListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sDefaultLogo.onExecuteCopyLogoWithRootDir(availableUDiskPaths);
                            show.dismiss();
                            show = null;
                            // Shows whatever file is now at the fixed path, or the default
                            // drawable if there is none.
                            sDefaultLogo.load();
                        }
                    }).show();
            return;
        }
        GlobalLogger.INSTANCE.warn(sTag, "The top task currentActivity is empty!!!");
    }

    /**
     * 外部主动刷新
     */
    public void reload() {
        sDefaultLogo.load();
    }
}
