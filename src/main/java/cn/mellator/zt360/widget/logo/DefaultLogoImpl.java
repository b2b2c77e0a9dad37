/*
 * Keeps a user-supplied logo image at a fixed path under /sdcard and shows it in an ImageView,
 * falling back to a bundled drawable when that file is absent. Logo files are copied in from
 * removable disks, either from each disk's root or from a nested factory360/cache folder. The
 * no-argument constructor also moves a logo left in the app's external files directory to the
 * fixed path. load must be called again after a copy for the view to show the new image.
 */
package cn.mellator.zt360.widget.logo;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.util.FileUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class DefaultLogoImpl implements IResImport {
    private static final String sTag = "DefaultLogoImpl";

    /**
     * Null when built with the no-argument constructor, and then load does nothing.
     */
    private ImageView imageView;
    private static final String LOGO_NAME = "userlogo.png";

    public DefaultLogoImpl(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Only this constructor runs the migration; the ImageView constructor skips it.
     */
    public DefaultLogoImpl() {
        compatibleOldLogo();
    }

    /**
     * 兼容历史版本
     */
    private void compatibleOldLogo() {
        // A file already at the fixed path wins, so the old file is neither copied nor removed.
        String dest = getResPath();
        if (FileUtils.isFileExists(dest)) return;
        String temp = "";
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            temp = PathUtils.getExternalAppFilesPath();
        }

        String src = new File(temp, LOGO_NAME).getAbsolutePath();
        if (FileUtils.isFileExists(src)) {
            boolean isSuccess = false;
            try {
                isSuccess = FileUtil.syncCopy(new File(src), new File(dest));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The old file is passed to FileUtils.delete only after a successful copy. A failed copy leaves
            // it in place.
            if (isSuccess) {
                FileUtils.delete(src);
            }
        }
    }

    /**
     * Copies path, taken relative to each disk root, to the fixed logo path. Disks are tried in
     * list order and each one holding the file is copied to the same destination, so with two
     * matching disks both copies run in turn. Copy failures are only logged and nothing is
     * returned to the caller.
     */
    private void onExecuteCopyLogo(List<String> availableUDiskPaths, String path) {
        if (availableUDiskPaths == null || availableUDiskPaths.size() == 0) {
            GlobalLogger.INSTANCE.warn(sTag, "The availableUDiskPaths size is zero or null.");
            return;
        }
        for (String uDiskPath : availableUDiskPaths) {
            File srcFile = new File(uDiskPath, path);
            if (FileUtils.isFileExists(srcFile)) {
                File destFile = new File(getResPath());
                boolean isSuccess = false;
                try {
                    isSuccess = FileUtil.syncCopy(srcFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                GlobalLogger.INSTANCE.info(sTag, "src path:"
                        + srcFile.getAbsolutePath()
                        + ", dest path:"
                        + destFile.getAbsolutePath()
                        + ", copy success:" + isSuccess);
            } else {
                GlobalLogger.INSTANCE.warn(sTag, "Copy failed. The src file(" + srcFile.getAbsolutePath() + ") is not exists.");
            }

        }
    }

    /**
     * 从指定定路径(/root/userlogo.png)的文件夹内获取并更新Logo图标
     */
    public void onExecuteCopyLogoWithRootDir(List<String> availableUDiskPaths) {
        onExecuteCopyLogo(availableUDiskPaths, LOGO_NAME);
    }


    /**
     * 从指定定路径(/factory360/cache/userlogo.png)的文件夹内获取并更新Logo图标
     */
    public void onExecuteCopyLogoWithFactoryDir(List<String> availableUDiskPaths) {
        onExecuteCopyLogo(availableUDiskPaths, "factory360" + File.separator + "cache" + File.separator + LOGO_NAME);
    }

    /**
     * Shows the saved logo when the file exists, otherwise the default drawable through Glide;
     * without an ImageView it does nothing.
     */
    public void load() {
        if (imageView != null) {
            String path = getResPath();
            boolean exists = FileUtils.isFileExists(path);
            GlobalLogger.INSTANCE.info(sTag, "src(" + path + ")=" + exists);
            if (exists) {
                // 直接使用Bitmap加载，不经过Glide缓存
                imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            } else {
                // The fallback drawable comes from getDefaultRes, so it follows
                // DeviceHelper.isMainLandDevice.
                Glide.with(Utils.getApp())
                        .load(getDefaultRes())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .apply(RequestOptions.skipMemoryCacheOf(false))
                        .into(imageView);
            }
        }
    }

    @Override
    public String getResPath() {
        // This one path is the copy destination, the migration target and the file load reads, so
        // changing it moves all three.
        return new File("/sdcard", ".zt_userlogo.png").getAbsolutePath();
    }

    @Override
    public int getDefaultRes() {
        return DeviceHelper.isMainLandDevice() ? R.drawable.userlogo :
                R.drawable.userlogo_eng;
    }

    /**
     * Portrait uses the same file and fallback as landscape.
     */
    @Override
    public String getPortraitResPath() {
        return getResPath();
    }

    @Override
    public int getPortraitDefaultRes() {
        return getDefaultRes();
    }
}
