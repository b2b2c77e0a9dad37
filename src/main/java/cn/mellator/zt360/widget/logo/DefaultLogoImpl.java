package cn.mellator.zt360.widget.logo;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.util.FileUtil;

import com.blankj.utilcode.util.q_2;
import com.blankj.utilcode.util.r0_2;
import com.blankj.utilcode.util.v0_2;
import com.blankj.utilcode.util.y_2;
import com.bumptech.glide.c_2;

import h3.k_2;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.coordinator.h_2;

/**
 * Logo source backed by one fixed file path. A file there overrides the packaged drawable. The
 * portrait methods return the same values.
 */
public class DefaultLogoImpl implements IResImport {
    private static final String sTag = "DefaultLogoImpl";

    private ImageView imageView;
    private static final String LOGO_NAME = "userlogo.png";

    public DefaultLogoImpl(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Without an ImageView, load() does nothing, so this constructor only moves an older logo file
     * into the current location.
     */
    public DefaultLogoImpl() {
        compatibleOldLogo();
    }

    /**
     * 兼容历史版本
     */
    private void compatibleOldLogo() {
        String dest = getResPath();
        // Returns early when the check on the current destination passes, so an existing logo is
        // never replaced by the older file.
        if (q_2.q(dest)) return;
        String temp = "";
        if (v0_2.g()) {
            temp = y_2.a(r0_2.a().getExternalFilesDir(null));
        }

        String src = new File(temp, LOGO_NAME).getAbsolutePath();
        if (q_2.q(src)) {
            boolean isSuccess = false;
            try {
                isSuccess = FileUtil.syncCopy(new File(src), new File(dest));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The old file is passed to q_2.h only after a successful copy. A failed copy leaves
            // it in place.
            if (isSuccess) {
                q_2.h(src);
            }
        }
    }

    /**
     * Copies path from every listed drive onto the same destination in list order. When several
     * drives hold the file, the last successful copy wins. Failures are only logged.
     */
    private void onExecuteCopyLogo(List<String> availableUDiskPaths, String path) {
        if (availableUDiskPaths == null || availableUDiskPaths.size() == 0) {
            GlobalLogger.INSTANCE.warn(sTag, "The availableUDiskPaths size is zero or null.");
            return;
        }
        for (String uDiskPath : availableUDiskPaths) {
            File srcFile = new File(uDiskPath, path);
            if (q_2.p(srcFile)) {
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
     * Does nothing when there is no ImageView. A file at getResPath() is decoded on each call, so
     * a newly copied logo shows at once. Otherwise the packaged drawable is loaded.
     */
    public void load() {
        if (imageView != null) {
            String path = getResPath();
            boolean exists = q_2.q(path);
            GlobalLogger.INSTANCE.info(sTag, "src(" + path + ")=" + exists);
            if (exists) {
                // 直接使用Bitmap加载，不经过Glide缓存
                imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            } else {
                c_2.i(r0_2.a())
                        .load_7(getDefaultRes())
                        .apply(h_2.diskCacheStrategyOf(k_2.a))
                        .apply(h_2.skipMemoryCacheOf(false))
                        .into(imageView);
            }
        }
    }

    @Override
    public String getResPath() {
        // One fixed location shared by the migration, the drive copy and load().
        return new File("/sdcard", ".zt_userlogo.png").getAbsolutePath();
    }

    @Override
    public int getDefaultRes() {
        // Mainland devices get userlogo and all others get userlogo_eng.
        return DeviceHelper.isMainLandDevice() ? R.drawable.userlogo :
                R.drawable.userlogo_eng;
    }

    @Override
    public String getPortraitResPath() {
        return getResPath();
    }

    @Override
    public int getPortraitDefaultRes() {
        return getDefaultRes();
    }
}
