/*
 * Moves the camera parameter file between the device and USB drives. Import copies a chosen file
 * over the fixed on-device copy and then sends a command to reload parameters. Export copies the
 * on-device file out unchanged. The path helpers list which mounted drives hold a params.bin at
 * their root.
 */
package cn.mellator.zt360.ui.dialog.arg;

import androidx.annotation.NonNull;

import cn.mellator.zt360.bean.CmdR;
import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import app.log.GlobalLogger;

public class ConfigArg implements IArgPort {

    private final String sTag = "ConfigArg";

    private final String configFile = "/sdcard/avm/params.bin";

    @Override
    public boolean import_(@NonNull File config) {
        boolean ret = copy(config, new File(configFile));
        GlobalLogger.INSTANCE.debug(sTag, "import src=" + config + ", dest=" + configFile + ", ret=" + ret);
        // The reload command is sent only after a successful copy, so a failed copy never triggers
        // a reload; the result is true only when both the copy and the command succeed.
        if (ret) {
            CmdR r = Constant.CmdCommon.LOAD_PARAMS.send();
            GlobalLogger.INSTANCE.debug(sTag, "import send=" + r);
            return r.isSuccessful();
        }
        return false;
    }

    @Override
    public boolean export(@NonNull File config) {
        // Export sends no command, so the result reflects the copy alone.
        boolean ret = copy(new File(configFile), config);
        GlobalLogger.INSTANCE.debug(sTag, "export src=" + configFile + ", dest=" + config + ", ret=" + ret);
        return ret;
    }

    /**
     * Returns only drives with params.bin directly in their root, as absolute paths; the list is
     * empty when no drive is mounted or none has the file.
     */
    public final List<String> externalConfigPaths() {
        return externalPaths().stream().map(
                        path -> new File(path, "params.bin"))
                .filter(File::exists)
                .map(File::getAbsolutePath)
                .collect(Collectors.toList());
    }

    /**
     * A failed copy (missing source, unwritable drive) counts as not copied.
     */
    private boolean copy(File src, File dest) {
        try {
            return FileUtil.syncCopy(src, dest);
        } catch (IOException e) {
            GlobalLogger.INSTANCE.warn(sTag, "copy " + src + " -> " + dest + " failed: " + e);
            return false;
        }
    }

    public final List<String> externalPaths() {
        return UDiskHelper.getAvailableUDiskPaths();
    }
}
