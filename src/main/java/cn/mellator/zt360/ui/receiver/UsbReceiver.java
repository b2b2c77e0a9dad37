/*
 * Listens for media-mounted broadcasts and, on each one, passes the current list of available USB
 * paths to a logo copier and a toolbar copier. Each register call creates and registers a new
 * receiver with no guard, so the caller must keep the returned instance to hand back to
 * unregisterReceiver.
 */
package cn.mellator.zt360.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.widget.logo.DefaultLogoImpl;
import cn.mellator.zt360.widget.toolbar.ToolbarViewCopy;

import java.util.List;

public class UsbReceiver extends BroadcastReceiver {

    /**
     * Both copiers live as long as this receiver and are reused on every mount.
     */
    private final DefaultLogoImpl sDefaultLogo = new DefaultLogoImpl();
    private final ToolbarViewCopy mToolbarViewCopy = new ToolbarViewCopy();

    public static UsbReceiver registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // media broadcasts carry a file: URI, so without the scheme none would match
        filter.addDataScheme("file");
        UsbReceiver receiver = new UsbReceiver();
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    public static void unregisterReceiver(Context context, UsbReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            // The path list is read afresh per broadcast rather than taken from the intent, so
            // every available drive, not just the one just mounted, goes to both copiers.
            List<String> usbPaths = UDiskHelper.getAvailableUDiskPaths();
            sDefaultLogo.onExecuteCopyLogoWithFactoryDir(usbPaths);
            mToolbarViewCopy.onExecuteCopyLogoWithFactoryDir(usbPaths);
        }
    }
}
