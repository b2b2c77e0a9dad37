package app.util

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the waiting check once, after the list's next layout, and removes itself. */
class ScrollCheckListener(
    private val view: RecyclerView,
    private val continuation: CancellableContinuation<Unit>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (continuation.isActive) continuation.resume(Unit)
    }
}
