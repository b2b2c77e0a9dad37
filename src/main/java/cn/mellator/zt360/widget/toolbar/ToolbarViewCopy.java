/*
 * Copies the landscape and portrait toolbar background images from a fixed factory360/cache folder
 * on each given storage root to fixed files under the SD card's .pic_360 folder, which ToolbarView
 * later loads. It also supplies the built-in fallback drawables. The two images are handled
 * independently, so a missing or failed one is logged and the other is still tried. Every root
 * targets the same two destination paths.
 */
package cn.mellator.zt360.widget.toolbar;

import cn.mellator.zt360.R;
import cn.mellator.zt360.util.FileUtil;
import cn.mellator.zt360.widget.logo.IResImport;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.log.GlobalLogger;

/**
 * Toolbar 图标导入实现类。
 */
@SuppressWarnings({"FieldCanBeLocal", "SpellCheckingInspection"})
public final class ToolbarViewCopy implements IResImport {

    public static final Companion Companion = new Companion();
    private static final String U_DISH_PATH_PARENT = "factory360/cache/";
    private static final String PIC_NAME_H = "bottom_bg.png";
    private final static String PIC_NAME_V = "bottom_port_bg.png";
    private static final String TAG = "ToolbarViewCopy";

    /**
     * 根据外部U盘 factory360 目录指定的地址拷贝图标
     */
    public final void onExecuteCopyLogoWithFactoryDir(List<String> availableUDiskPaths) {
        GlobalLogger.INSTANCE.info(TAG, "执行toolbar图片拷贝");

        // A null or empty list logs a warning and copies nothing.
        if (availableUDiskPaths == null || availableUDiskPaths.isEmpty()) {
            GlobalLogger.INSTANCE.warn(TAG, "The availableUDiskPaths size is zero or null.");
            return;
        }
        for (String path : availableUDiskPaths) {
            // For a root R, the source is R/factory360/cache/bottom_bg.png, built by appending the
            // relative path to the root.
            File srcFileName = new File(path, U_DISH_PATH_PARENT + PIC_NAME_H);
            if (FileUtils.isFileExists(srcFileName)) {
                File destFileName = new File(getResPath());
                String finalPath = srcFileName.getAbsolutePath();
                boolean success = false;
                try {
                    // An IOException is caught, so success stays false and is logged, and the loop
                    // goes on to the portrait image and the next root.
                    success = FileUtil.syncCopy(srcFileName, destFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                GlobalLogger.INSTANCE.info(TAG, "src path:" + finalPath + ", dest path:" + destFileName.getAbsolutePath() + ", copy success:" + success);
            } else {
                GlobalLogger.INSTANCE.warn(TAG, "Copy failed. The src file(" + srcFileName.getAbsolutePath() + ") is not exists.");
            }
            // 拷贝竖屏图片
            File portraitSrcFileName = new File(path, U_DISH_PATH_PARENT + PIC_NAME_V);
            if (FileUtils.isFileExists(portraitSrcFileName)) {
                File portraitDestFileName = new File(getPortraitResPath());
                String portraitFinalPath = portraitSrcFileName.getAbsolutePath();
                boolean success = false;
                try {
                    success = FileUtil.syncCopy(portraitSrcFileName, portraitDestFileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                GlobalLogger.INSTANCE.info(TAG, "src path:" + portraitFinalPath + ", dest path:" + portraitDestFileName.getAbsolutePath() + ", copy success:" + success);
            } else {
                GlobalLogger.INSTANCE.warn(TAG, "Copy failed. The src file(" + portraitSrcFileName.getAbsolutePath() + ") is not exists.");
            }
        }
    }

    /**
     * 获取导入的资源路径
     */
    @Override
    public String getResPath() {
        // Rebuilt on each call from the current SD card path, not cached.
        File src = new File(SDCardUtils.getSDCardPathByEnvironment(), ".pic_360/" + PIC_NAME_H);
        return src.getAbsolutePath();
    }

    /**
     * 获取本地默认资源id
     */
    @Override
    public int getDefaultRes() {
        // Same drawable that ToolbarView uses when the landscape file is absent.
        return R.drawable.hotseat_wallpaper;
    }

    @Override
    public String getPortraitResPath() {
        File src = new File(SDCardUtils.getSDCardPathByEnvironment(), ".pic_360/" + PIC_NAME_V);
        return src.getAbsolutePath();
    }

    @Override
    public int getPortraitDefaultRes() {
        return R.drawable.hotseat_wallpaper_v;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
