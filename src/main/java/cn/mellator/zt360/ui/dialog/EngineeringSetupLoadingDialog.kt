/*
 * Shows a modal loading dialog with a transparent background and a status line. setMsgText updates
 * the text and shows the dialog if it is hidden. dismissDialog(msg) shows a final text, then
 * closes the dialog after one second on the main dispatcher. dismissDialog() closes it at once.
 */
package cn.mellator.zt360.ui.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.util.CommonUtils
import cn.mellator.zt360.R
import cn.mellator.zt360.databinding.DialogLoadStateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EngineeringSetupLoadingDialog(activity: FragmentActivity) : AppCompatDialog(activity) {

    /**
     * Inflating against a spare FrameLayout with attach false gives the root layout params without
     * adding it to a parent.
     */
    private val binding: DialogLoadStateBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_load_state,
        FrameLayout(context),
        false
    )

    init {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
    }

    /**
     * 加载完成，弹窗关闭
     * @param msg 显示的文本
     */
    fun dismissDialog(msg: String) {
        CommonUtils.createScope(Dispatchers.Main).launch {
            binding.titleTip.text = msg
            delay(1000)
            // The dialog may already have closed during the delay, for example through
            // dismissDialog(), so it is only dismissed if still showing.
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * 设置文本
     */
    fun setMsgText(msg: String) {
        binding.titleTip.text = msg
        // Repeated calls only change the text and never show the dialog a second time.
        if (!isShowing) {
            show()
        }
    }

    /**
     * 立即关闭弹窗
     */
    fun dismissDialog() {
        dismiss()
    }
}
