/*
 * Shows a licence plate as a compound view. Setting plateType inflates one of three layouts,
 * colours and sizes its text views, and redraws the current plateNumber. Russian single plates
 * split the number into an enlarged main part and a region part, while other types show the raw
 * text. A separate hint view is visible only while the plate text is empty, and hint text, size
 * and unit come from XML but can be changed later. Change listeners hear only real changes, and a
 * click is delivered only if at least one second has passed since the last delivered click.
 */
package com.quamedex.plate.view

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.AutoSizeableTextView
import com.quamedex.plate.R
import plate.PlateResources
import plate.PlateType

class PlateView : ConstraintLayout {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Keep
    data class Config(val type: String?, val number: String?) {
        private fun getJsonQuotes(value: String?): String {
            return if (value == null) "null" else "\"$value\""
        }

        /**
         * Builds a JSON-like string in which null fields appear as bare null. For example,
         * Config("A", null) gives {"type":"A","number":null}.
         */
        override fun toString(): String {
            return buildString {
                append("{")
                append("\"type\":").append(getJsonQuotes(type))
                append(",")
                append("\"number\":").append(getJsonQuotes(number))
                append("}")
            }
        }
    }

    @Suppress("ObjectLiteralToLambda")
    constructor(context: Context) : this(context, null)

    @Suppress("ObjectLiteralToLambda")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.PlateView).run {
            try {
                adaptScreen = getBoolean(R.styleable.PlateView_plate_adaptScreen, false)
                // A hint size given as a dimension (or the adapted default) is read in pixels.
                hintTextSizeUnit = getInt(R.styleable.PlateView_plate_hintTextSizeUnit, if (adaptScreen || hasValue(R.styleable.PlateView_plate_hintTextSize)) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_DIP)
                // adaptScreen is read first because the default hint size and its unit depend on it.
                hintTextSize = getDimension(R.styleable.PlateView_plate_hintTextSize, if (adaptScreen) this@PlateView.resources.getDimension(R.dimen.plate_dp_28) else 28F)
                hintText = getString(R.styleable.PlateView_plate_hintText) ?: this@PlateView.resources.getString(
                    R.string.plate_click_to_enter
                )
            } finally {
                recycle()
            }
        }
        // The time is recorded only when a click is delivered, so ignored taps do not extend the
        // window. Taps at 0, 600 and 1100 ms after a delivered click yield deliveries at 0 and
        // 1100 only.
        var lastClickTime = 0L
        setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {//双击太快，放弃响应
                return@setOnClickListener
            }
            clickListener?.onClick(this, plateType)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Built once, on the first non-null plateType, with the dimension style chosen by adaptScreen.
     * The constructor sets adaptScreen before any type can be assigned.
     */
    private val adaptedContextLazy by lazy {
        ContextThemeWrapper(
            context.applicationContext, if (adaptScreen)
                R.style.PlateDimenValues_Adapted else
                R.style.PlateDimenValues
        )
    }

    /**
     * Each child view is looked up on every access and is null until a layout has been inflated.
     */
    private val tvPlate: TextView?
        get() = findViewById(
            R.id.tv_plate
        )

    private val tvPlateRus: TextView?
        get() = findViewById(
            R.id.tv_plate_rus
        )

    private val tvPlateHint: TextView?
        get() = findViewById(
            R.id.tv_plate_hint
        )

    private var adaptScreen = false

    var plateType: PlateType? = null
        set(value) {
            if (field != value) {
                field = value
                // Every change of type clears the children. Setting null leaves the view empty and
                // does not notify the change listener.
                removeAllViews()
                val adaptedContext = adaptedContextLazy
                if (value != null) {
                    inflate(
                        adaptedContext, when (value) {
                            PlateType.Rus.Single -> R.layout.plate_view_rus
                            PlateType.Eu.Single -> R.layout.plate_view_eu
                            else -> R.layout.plate_view
                        }, this
                    )
                    setupView(value)
                    changeListener?.onPlateTypeChanged(this, value)
                }
            }
        }

    fun setPlatePair(pair: Pair<PlateType?, String?>) {
        // The type is set first so the number is laid out in the new layout. If the number is
        // unchanged, setupView has already shown it.
        plateType = pair.first
        plateNumber = pair.second
    }

    private var hintTextSizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP

    private var hintTextSize: Float = 0F

    private fun updateHintTextSize() {
        tvPlateHint?.setTextSize(hintTextSizeUnit, hintTextSize)
    }

    var plateNumber: String? = null
        set(value) {
            if (field != value) {
                field = value
                setupPlateNumber(value)
                changeListener?.onPlateNumberChanged(this, value)
            }
        }

    /**
     * On Russian single plates, 1 to 5 characters sit at the bottom and anything else is centred.
     * A non-blank number shows its first 6 characters, with indices 1 to 3 enlarged 1.8 times. For
     * example, "A123BC777" shows "A123BC" with "123" enlarged, and "777" (indices 6 to 8) goes to
     * the region view. Numbers of 6 characters or fewer leave the region empty, and null or blank
     * values pass through as they are.
     */
    private fun setupPlateNumber(value: String?) {
        tvPlate?.run {
            if (plateType is PlateType.Rus.Single) {
                gravity = if (!value.isNullOrEmpty() && value.length < 6) {
                    Gravity.BOTTOM
                } else {
                    Gravity.CENTER
                }
            }
            text = if (plateType is PlateType.Rus.Single && value != null && !value.isBlank()) {
                val sizeSpan = RelativeSizeSpan(1.8F)
                SpannableString(value.subSequence(0, value.length.coerceAtMost(6))).apply {
                    if (this.length > 1) {
                        setSpan(sizeSpan, 1, this.length.coerceAtMost(4), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } else {
                value
            }
            updateHintVisibility()
        }
        if (plateType is PlateType.Rus.Single) {
            tvPlateRus?.run {
                text = if (value == null || value.isBlank()) value else {
                    if (value.length > 6) {
                        value.subSequence(6, value.length.coerceAtMost(9))
                    } else {
                        null
                    }
                }
                updateHintVisibility()
            }
        }
    }

    /**
     * From API 27 the platform auto-size call is used. Below that, only views implementing the
     * AndroidX AutoSizeableTextView interface get uniform auto-sizing.
     */
    private fun setAutoSize(view: TextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        } else if (view is AutoSizeableTextView) {
            (view as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
    }

    /**
     * Reapplies the stored hint size, colours and number to the freshly inflated views. For types
     * other than Rus.Single and Eu.Single, the plate background comes from PlateResources when it
     * has a resource for the type.
     */
    private fun setupView(type: PlateType) {
        tvPlate?.run { setAutoSize(this) }
        tvPlateRus?.run { setAutoSize(this) }
        updateHintTextSize()
        plateType?.colors?.also { color ->
            tvPlate?.setTextColor(color.textColor)
            tvPlateRus?.setTextColor(color.textColor)
            tvPlateHint?.setTextColor(color.hintColor)
        }
        setupPlateNumber(plateNumber)
        updateHintVisibility()
        tvPlate?.run {
            if (type != PlateType.Rus.Single && type != PlateType.Eu.Single) {
                PlateResources.Background.resourceFor(type)?.also { res ->
                    setBackgroundResource(res)
                }
            }
        }
    }

    private var hintText: String = ""
    /**
     * The text is stored as well as set on the current view, because updateHintVisibility copies
     * hintText into the hint view each time it runs, including after a new layout is inflated.
     */
    fun setHintText(text: String) {
        tvPlate?.hint = text
        hintText = text
        updateHintVisibility()
    }

    fun setHintText(resId: Int) {
        val text = resources.getString(resId)
        tvPlate?.hint = text
        hintText = text
        updateHintVisibility()
    }

    /**
     * The size is stored so that setupView applies it again to the next inflated hint view.
     */
    fun setHintTextSize(size: Float) {
        hintTextSize = size
        updateHintTextSize()
    }

    fun setTextSizeUnit(unit: Int) {
        hintTextSizeUnit = unit
        updateHintTextSize()
    }

    /**
     * The hint view is hidden whenever the plate view shows any text. It stays visible when the
     * plate view is missing but the hint view exists.
     */
    private fun updateHintVisibility() {
        tvPlateHint?.run {
            text = hintText
            visibility = if (tvPlate?.text?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
    }

    fun setOnPlateChangedListener(l: OnPlateChangedListener?) {
        changeListener = l
    }

    fun setOnPlateClickListener(l: OnPlateClickListener?) {
        clickListener = l
    }

    /**
     * A null lambda still installs a listener, and that listener does nothing when clicked.
     */
    fun setOnPlateClickListener(l: ((view: PlateView, type: PlateType?) -> Unit)?) {
        clickListener = object : OnPlateClickListener {
            override fun onClick(view: PlateView, type: PlateType?) {
                l?.invoke(view, type)
            }
        }
    }

    interface OnPlateClickListener {
        fun onClick(view: PlateView, type: PlateType?)
    }

    interface OnToggleListener {
        fun onToggled(enabled: Boolean)
    }

    interface OnPlateChangedListener {
        fun onPlateTypeChanged(view: PlateView, type: PlateType)
        fun onPlateNumberChanged(view: PlateView, number: String?)
    }

    /**
     * clickListener receives only clicks that pass the one-second filter. changeListener receives
     * only changes in value.
     */
    private var clickListener: OnPlateClickListener? = null
    private var changeListener: OnPlateChangedListener? = null
}
