package app.util

import androidx.recyclerview.widget.RecyclerView

/** On cancellation of the wait, removes the layout listener from the list. */
class CancelScrollCheck(
    private val view: RecyclerView,
    private val listener: ScrollCheckListener,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
