/*
 * Lets the user export or import a params.bin configuration on external storage, asking which
 * volume or file to use only when there is more than one choice. exportConfig and importConfig
 * each look up candidates through the ConfigArg methods and act at once on a single candidate.
 * With several candidates they open a single-choice dialog, whose positive button runs export or
 * import_ on the selection. Results are reported as toasts by exportRet and importRet. The class
 * keeps the open dialogs, so close should be called to dismiss them when the owner goes away.
 */
package cn.mellator.zt360.ui.dialog.arg

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import cn.mellator.zt360.R

import app.log.GlobalLogger

import toast.ToastHelper

import java.io.File

class MultiConfigArg(val context: Context) : ConfigArg() {
    private var exportDialog: AlertDialog? = null
    private var importDialog: AlertDialog? = null
    /**
     * The message resource is formatted with the path; both callers pass the absolute path of the
     * file they wrote, so the default is not used by them.
     */
    private fun exportRet(ret: Boolean, path: String = "/sdcard/avm/params.bin") {
        if (ret) ToastHelper.show(context.getString(R.string.toast_splicing_export_to).format(path), false)
        else ToastHelper.show(context.getString(R.string.tv_export_failed), false)
    }

    private fun importRet(ret: Boolean) {
        if (ret) ToastHelper.showRes(R.string.toast_splicing_import_success)
        else ToastHelper.showRes(R.string.tv_import_splicing_failed)
    }

    /**
     * Dismisses whichever dialog is showing and drops both references; it is safe to call when
     * neither dialog was created.
     */
    fun close() {
        exportDialog?.dismiss()
        exportDialog = null
        importDialog?.dismiss()
        importDialog = null
    }

    fun exportConfig() {
        val externalPaths = externalPaths()
        // With no external volume there is nowhere to write, so the user is asked to insert a
        // disk.
        if (externalPaths.isEmpty()) {
            LogManager.logger.d(sTag, "not has uDisk.")
            ToastHelper.showRes(R.string.put_u_disk)
            return
        }
        // A single volume skips the dialog, and params.bin is written straight into its root.
        if (externalPaths.size == 1) {
            val file = File(externalPaths[0], "params.bin")
            val ret = export(file)
            exportRet(ret, file.absolutePath)
            LogManager.logger.d(sTag, "single $ret")
            return
        }
        // Holds the selected index. It starts at 0 to match the initially checked item, so
        // pressing the button without tapping any item exports to the first volume.
        var result = 0
        val result_tmp = externalPaths.toTypedArray()
        exportDialog =
            AlertDialog.Builder(context).setTitle(R.string.chooice_path).setSingleChoiceItems(
                result_tmp, 0, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        result = which
                        LogManager.logger.d(sTag, "click ${externalPaths[which]}")
                    }

                }
            ).setPositiveButton(R.string.tv_done, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    LogManager.logger.d(sTag, "positive ${externalPaths[result]}")
                    val file = File(externalPaths[result], "params.bin")
                    val ret = export(file)
                    exportRet(ret, file.absolutePath)
                    LogManager.logger.d(sTag, "multi $ret")
                }
            }).create()
        exportDialog?.show()
    }

    fun importConfig() {
        val externalPaths = externalPaths()
        if (externalPaths.isEmpty()) {
            LogManager.logger.d(sTag, "not has uDisk.")
            ToastHelper.showRes(R.string.put_u_disk)
            return
        }
        // Unlike export, import needs existing config files, and these entries are used as
        // complete file paths rather than directories.
        val externalConfigPaths = externalConfigPaths()
        if (externalConfigPaths.isEmpty()) {
            LogManager.logger.d(sTag, "not has config.")
            ToastHelper.showRes(R.string.no_config)
            return
        }
        // A single found config file is imported without asking.
        if (externalConfigPaths.size == 1) {
            val ret = import_(File(externalConfigPaths[0]))
            importRet(ret)
            LogManager.logger.d(sTag, "single $ret")
            return
        }
        // Same as export: the selection defaults to index 0, and the listener updates it as the
        // user taps items.
        var result = 0
        val result_tmp = externalConfigPaths.toTypedArray()
        importDialog =
            AlertDialog.Builder(context).setTitle(R.string.chooice_path).setSingleChoiceItems(
                result_tmp, 0, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        result = which
                        LogManager.logger.d(sTag, "click ${externalConfigPaths[which]}")
                    }

                }
            ).setPositiveButton(R.string.tv_done, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    LogManager.logger.d(sTag, "positive ${externalConfigPaths[result]}")
                    val ret = import_(File(externalConfigPaths[result]))
                    importRet(ret)
                    LogManager.logger.d(sTag, "multi $ret")
                }
            }).create()
        importDialog?.show()
    }

    val sTag = "MultiConfigArg"
}

/** Logs through the app-wide logger. */
private object LogManager {
    val logger = GlobalLogger.INSTANCE
}
