/*
 * Shows a bottom-anchored dialog whose up to three horizontal key rows append text to an input
 * field, with cancel, clear, backspace and save controls. Subclasses supply each row's items, the
 * maximum length and the minimum length for saving. onCreate picks the theme from arguments.
 * onCreateView builds the binding, fills each row and removes rows without items. onViewCreated
 * then waits for each row's layout to decide whether its arrow buttons are needed. Every text
 * change goes through updateInputState, which toggles the tip, input row and save button, and
 * locks the keys once the maximum length is reached.
 */
package app.keyboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.EditorStyle
import callbacks.KeyboardInputCallback
import keyboarddata.KeyboardLayoutSource
import databinding.LpekEditorBinding
import databinding.LpekKeysBinding
import app.util.CancelScrollCheck
import app.util.ScrollCheckListener
import com.quamedex.plate.R
import com.quamedex.plate.helper.SmoothLinearLayoutManager
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses fill the abstract hooks. The views exist only between onCreateView and onDestroyView,
 * so any member that dereferences binding must run in that window.
 */
abstract class BaseEditorDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The `!!` accesses throw outside that
     * window.
     */
    @JvmField var binding: LpekEditorBinding? = null
    /**
     * Backing storage shared with callback, so setting either one sets both.
     */
    @JvmField var keyboardLayout: KeyboardInputCallback? = null

    /** Receives the typed text when the user saves; the same slot as keyboardLayout. */
    var callback: KeyboardInputCallback?
        get() = keyboardLayout
        set(value) {
            keyboardLayout = value
        }

    /**
     * Upper bound on input length. It truncates the default value in onCreateView and disables the
     * keys in updateInputState when reached.
     */
    abstract fun getMaxLength(): Int
    /**
     * The save button stays INVISIBLE while the text is shorter than this.
     */
    abstract fun getSaveThreshold(): Int
    /**
     * Items for row 0, 1 or 2. Returning null or an empty list removes that row's view from the
     * dialog.
     */
    abstract fun getItemsAt(index: Int): List<KeyboardItem>?

    open val layoutBindings: List<LpekKeysBinding> by lazy {
        // Computed once, on first access, which must happen while binding is non-null. The list
        // order (first, second, third) is the index used by getItemsAt, setGroupEnabled and
        // awaitScrollableCheck.
        with(binding!!) { listOf(layoutLpekFirst, layoutLpekSecond, layoutLpekThird) }
    }

    val recyclerViews: List<RecyclerView> by lazy {
        layoutBindings.map { it.rvLpekKeys }
    }

    /**
     * Called after every text change with the current length. INVISIBLE keeps the save button's
     * space, so the bar does not shift. Reaching getMaxLength disables every key and arrow;
     * nothing here enables them again.
     */
    open fun updateInputState(text: Editable, len: Int) = with(binding!!) {
        tvLpekTip.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
        llLpekInput.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        tvLpekSave.visibility = if (len < getSaveThreshold()) View.INVISIBLE else View.VISIBLE
        if (len >= getMaxLength()) setArrowsEnabled(false)
    }

    open fun onTextInput(text: String) = appendInputText(text)

    @SuppressLint("SetTextI18n")
    protected fun appendInputText(s: String) = with(binding!!.tvLpekInput) {
        // An empty argument clears the field; otherwise it appends. For example, "AB" plus "C"
        // gives "ABC". Both paths fire the text watcher and so reach updateInputState.
        setText(if (s.isEmpty()) null else "$text$s")
    }

    /**
     * Index range 0..2 matches the three row bindings. Rows without an adapter or RecyclerView
     * still get their arrow group updated.
     */
    protected fun setArrowsEnabled(enabled: Boolean) {
        for (index in 0..2) {
            val recyclerView = recyclerViews.getOrNull(index) ?: continue
            val adapter = recyclerView.adapter as? KeyboardAdapter
            if (adapter != null) {
                (adapter.items.firstOrNull()?.enabled != enabled).takeIf { it }?.let {
                    adapter.items.forEach { item -> item.enabled = enabled }
                    // The payload lets the adapter do a partial rebind of every item instead of a
                    // full one.
                    adapter.notifyItemRangeChanged(
                        0,
                        adapter.itemCount,
                        KeyboardAdapter.KeyPayload.ClickPayload.INSTANCE
                    )
                }
            }
            setGroupEnabled(index, enabled)
        }
    }

    /**
     * Toggles each view the arrow group references, resolving ids inside the group's
     * ConstraintLayout parent. If the parent is not a ConstraintLayout, nothing changes.
     */
    private fun setGroupEnabled(index: Int, enabled: Boolean) {
        val group = layoutBindings[index].groupLepkArrows
        val constraintLayout = (group.parent as? ConstraintLayout) ?: return

        for (id in group.referencedIds) {
            val view = constraintLayout.findViewById<View>(id) ?: continue
            view.apply {
                isEnabled = enabled
                // Disabled arrows stay visible but are dimmed to 30% opacity.
                alpha = if (enabled) 1f else 0.3f
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在基类中一次性应用主题
        val style = when (arguments?.getInt("key_style")) {
            0 -> EditorStyle.DayNight
            1 -> EditorStyle.Light
            2 -> EditorStyle.Default
            else -> EditorStyle.DayNight
        }
        val themeResId = when (style) {
            EditorStyle.DayNight -> R.style.Plate_EditorStyle_DayNight
            EditorStyle.Light -> R.style.Plate_EditorStyle_Light
            EditorStyle.Default -> R.style.Plate_EditorStyle
        }
        // Must precede super.onCreate so the dialog is created with this theme.
        this.setStyle(STYLE_NORMAL, themeResId)
        super.onCreate(savedInstanceState)
        this.context?.let {
            // Writes a shared static label that the layout source reads, taken from the current
            // locale's resources.
            KeyboardLayoutSource.spaceLabel = it.resources.getString(R.string.plate_keyboard_item_space)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // 根据传入的参数选择尺寸资源
        val isAdapted = arguments?.getBoolean("key_enable_screen_adapt") ?: false
        val resId = if (isAdapted) R.style.PlateDimenValues_Adapted else R.style.PlateDimenValues
        // force=false keeps any dimension attributes the theme already defines and only adds
        // missing ones.
        inflater.context.theme.applyStyle(resId, false)

        val rootView =
            inflater.inflate(R.layout.plate_editor_dialog, container, false) as LinearLayout

        // 查找必需的子视图，缺失时抛出异常
        fun <T : View> findRequired(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )

        // Every lookup goes through findRequired, so a layout missing any of these ids fails here
        // with the resource name instead of later.
        binding = LpekEditorBinding(
            rootView,
            findRequired(R.id.iv_lpek_back_space_btn),
            LpekKeysBinding.bind(findRequired(R.id.layout_lpek_first)),
            LpekKeysBinding.bind(findRequired(R.id.layout_lpek_second)),
            LpekKeysBinding.bind(findRequired(R.id.layout_lpek_third)),
            findRequired(R.id.ll_lpek_input),
            findRequired(R.id.tv_lpek_cancel),
            findRequired(R.id.tv_lpek_clear),
            findRequired(R.id.tv_lpek_input),
            findRequired(R.id.tv_lpek_save),
            findRequired(R.id.tv_lpek_tip)
        )

        with(binding!!) {
            tvLpekCancel.setOnClickListener { this@BaseEditorDialog.dismiss() }
            tvLpekSave.setOnClickListener(ConfirmClickListener(this@BaseEditorDialog))
            tvLpekInput.doAfterTextChanged { text ->
                text?.let { updateInputState(it, it.length) }
            }
            tvLpekClear.setOnClickListener { appendInputText("") }

            ivLpekBackSpaceBtn.takeIf { it.visibility != View.VISIBLE }?.apply {
                visibility = View.VISIBLE
            }
            ivLpekBackSpaceBtn.setOnClickListener {
                // 删除输入框的最后一个字符
                val current = tvLpekInput.text
                // Removes one character from the end, for example "ABC" becomes "AB". An empty
                // field is left untouched.
                if (current.isNotEmpty()) tvLpekInput.text = current.subSequence(0, current.length - 1)
            }

            // Created on the first row that has items, then shared by every row's adapter.
            val keyItemClickHandler by lazy { KeyItemClickHandler(binding!!) { onTextInput(it) } }

            recyclerViews.forEachIndexed { index, recyclerView ->
                getItemsAt(index)?.takeIf { it.isNotEmpty() }?.also {
                    recyclerView.layoutManager =
                        SmoothLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL)
                    val adapter = KeyboardAdapter(it).also { adapter ->
                        adapter.onItemClickListener = keyItemClickHandler
                    }
                    recyclerView.adapter = adapter

                    // 首项不可用时禁用左右箭头按钮
                    if (!it[0].enabled) setGroupEnabled(index, false)
                } ?: run {
                    // The row's view leaves the layout, but its binding and RecyclerView remain in
                    // layoutBindings and recyclerViews, so index-based lookups stay aligned.
                    rootView.removeView(layoutBindings[index].root)
                }
            }

            layoutBindings.forEach { keys ->
                keys.btnLpekArrowLeft.setOnClickListener(EnableKeysScrollListener(keys))
                keys.btnLpekArrowRight.setOnClickListener(DisableKeysScrollListener(keys))
            }

            // 预置默认输入值（根据 maxLen 截断）
            arguments?.getString("key_default_value")?.takeIf { it.isNotBlank() }
                ?.let { raw ->
                    val truncated = raw.substring(0, min(raw.length, getMaxLength()))
                    // For example, "ABCDEFGH" with a maximum of 7 becomes "ABCDEFG". Appending to
                    // the empty field runs updateInputState through the watcher.
                    appendInputText(truncated)
                }

            return rootView
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone; later `binding!!` calls throw.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.also {
            it.setCanceledOnTouchOutside(false) // 禁止点击外部区域关闭
            it.window?.apply {
                // 不使背景变暗
                setDimAmount(0f)
                // Clearing the flag together with a zero dim amount keeps the content behind fully
                // visible.
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                setWindowAnimations(R.style.Plate_Dialog_WindowBottomAnim)
                // Full width, content height, pinned to the bottom edge.
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One counter shared by all row checks. The coroutines run on lifecycleScope's main
        // dispatcher, so increments do not interleave.
        val unscrollable = Ref.IntRef()

        recyclerViews.forEachIndexed { index, rv ->
            lifecycleScope.launch {
                awaitScrollableCheck(rv, this@BaseEditorDialog, unscrollable, index)
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun awaitScrollableCheck(
            view: RecyclerView, dialog: BaseEditorDialog, unscrollable: Ref.IntRef, index: Int,
        ) {
            // suspend 方式等待布局完成
            suspendCancellableCoroutine { continuation ->
                val listener = ScrollCheckListener(view, continuation)

                // If the coroutine is cancelled before layout completes, CancelScrollCheck
                // receives the view and listener.
                continuation.invokeOnCancellation(CancelScrollCheck(view, listener))

                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }

            // 布局完成后检查是否可滚动
            if (!view.canScrollHorizontally(-1) && !view.canScrollHorizontally(1)) {
                dialog.layoutBindings[index].groupLepkArrows?.takeIf {
                    it.visibility == View.VISIBLE || it.visibility == View.GONE
                }?.visibility = View.INVISIBLE

                // Shrinking to content width and reassigning the params requests a new layout with
                // the row at its natural size.
                view.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.layoutParams = this
                }

                // 当不可滚动的 RecyclerView 数量加 1 后达到 RecyclerView 的总数时
                if (++unscrollable.element >= dialog.recyclerViews.size) {
                    // 隐藏提示TextView
                    dialog.binding!!.tvLpekTip.takeIf {
                        it.isVisible || it.visibility == View.INVISIBLE
                    }?.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun smoothScrollToEdge(view: RecyclerView, toLeft: Boolean) {
            val lm = (view.layoutManager as SmoothLinearLayoutManager)

            // Steps one item past the fully visible range. For example, if items 0–4 are fully
            // visible, scrolling right targets 5. If the first fully visible item is 3, scrolling
            // left targets 2. When it is 0, max clamps the target to 0.
            val targetPosition = if (!toLeft) {
                // 取最后一个完全可见项的下一项
                lm.findLastCompletelyVisibleItemPosition() + 1
            } else {
                // 取第一个完全可见项的上一项
                max(0, lm.findFirstCompletelyVisibleItemPosition() - 1)
            }
            view.smoothScrollToPosition(targetPosition)
        }
    }
}
