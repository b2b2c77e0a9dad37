/*
 * Turns start, complete and interrupt events from a panorama rotation into a broadcast to
 * registered listeners, and adds angle updates of its own. The singleton hands each event to one
 * lazily built inner listener, which runs a small state machine. A start is accepted only from
 * NONE, and complete or interrupt only from PROGRESS. reset() must be called after either one
 * before another start is accepted. While in PROGRESS, a coroutine polls AVM.angle and broadcasts
 * onRotating whenever the value changes, and all events share one copy-on-write listener set.
 */
package cn.mellator.zt360.util.listener

import com.megaview.avm.AVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.GlobalLogger
import java.util.concurrent.CopyOnWriteArraySet

object RotateManager : PanoramaAnimationListener {
    private const val sTag: String = "RotateManager"

    private val sInnerPanoramaAnimationListener by lazy { InnerPanoramaAnimationListener() }

    class InnerPanoramaAnimationListener : PanoramaAnimationListener {
        private var state: RotateState = RotateState.NONE
        /**
         * This is the last angle reported to listeners. It starts from AVM.angle when the inner
         * listener is first built, and reset() sets it to 0.
         */
        private var angle: Int = AVM.angle
        private var pollJob: Job? = null
        /**
         * The scope runs on Dispatchers.Default, so listeners receive onRotating on a background
         * thread rather than on the thread that called onRotateStart.
         */
        private val scope by lazy {
            CoroutineScope(Job() + Dispatchers.Default)
        }

        override fun onRotateStart() {
            val current = state
            // A second start while a rotation is running, completed or interrupted is only logged;
            // it does not launch a second poller.
            if (current == RotateState.NONE) {
                state = RotateState.START
                sList.forEach { it.onRotateStart() }
                state = RotateState.PROGRESS
                // Poll the AVM angle while the rotation is in progress
                pollJob?.cancel()
                pollJob = scope.launch {
                    // The loop ends by itself once onComplete or onInterrupt moves state out of
                    // PROGRESS. For example, readings of 0, 0 and 15 taken 30 ms apart produce a
                    // single onRotating(15).
                    while (state == RotateState.PROGRESS) {
                        val angle = AVM.angle
                        if (angle != this@InnerPanoramaAnimationListener.angle) {
                            this@InnerPanoramaAnimationListener.angle = angle
                            onRotating(angle)
                        }
                        delay(30)
                    }
                }
                return
            }
            GlobalLogger.INSTANCE.warn("InnerPanoramaAnimationListener", "current1 statue=$current")
        }

        override fun onRotating(angle: Int) {
            sList.forEach { it.onRotating(angle) }
        }

        override fun onComplete() {
            val current2 = state
            if (current2 == RotateState.PROGRESS) {
                state = RotateState.COMPLETE
                sList.forEach { it.onComplete() }
                return
            }
            GlobalLogger.INSTANCE.warn("InnerPanoramaAnimationListener", "current2 statue=$current2")
        }

        override fun onInterrupt(reason: Int) {
            val current3 = state
            if (current3 == RotateState.PROGRESS) {
                state = RotateState.INTERRUPT
                sList.forEach { it.onInterrupt(reason) }
                return
            }
            GlobalLogger.INSTANCE.warn("InnerPanoramaAnimationListener", "current3 statue=$current3")
        }

        /**
         * Returning to NONE lets onRotateStart be accepted again. Because both AVM.angle and the
         * cached angle are set to 0, the next poll reports only a move away from 0.
         */
        override fun reset() {
            state = RotateState.NONE
            AVM.angle = 0
            angle = 0
        }
    }

    enum class RotateState {
        NONE,
        START,
        PROGRESS,
        COMPLETE,
        INTERRUPT;
    }

    /**
     * Being a set, adding the same listener twice registers it once. Each broadcast iterates a
     * snapshot, so a listener may add or remove listeners during a callback.
     */
    private val sList by lazy { CopyOnWriteArraySet<PanoramaAnimationListener>() }

    fun add(listener: PanoramaAnimationListener) {
        GlobalLogger.INSTANCE.info(sTag, "add $listener")
        sList.add(listener)
    }

    fun remove(listener: PanoramaAnimationListener) {
        GlobalLogger.INSTANCE.info(sTag, "remove $listener")
        sList.remove(listener)
    }

    override fun onRotateStart() {
        sInnerPanoramaAnimationListener.onRotateStart()
    }

    override fun onRotating(angle: Int) {
        // Angle updates come only from the inner poller; calling this method on the object throws.
        throw RuntimeException("Implemented from within.")
    }

    override fun onComplete() {
        sInnerPanoramaAnimationListener.onComplete()
    }

    override fun onInterrupt(reason: Int) {
        sInnerPanoramaAnimationListener.onInterrupt(reason)
    }

    override fun reset() {
        sInnerPanoramaAnimationListener.reset()
    }
}
