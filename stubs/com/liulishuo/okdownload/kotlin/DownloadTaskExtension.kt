/*
 * Stand-in for the okdownload Kotlin extension (com.liulishuo.okdownload:ktx), written from this
 * project's calls: DownloadDialog.kt enqueues a DownloadTask with task.enqueue4(...) and passes
 * three blocks (info ready, block progress, task end). enqueue4 wraps the blocks in an okdownload
 * 1.0.7 DownloadListener4 and calls DownloadTask.enqueue(listener); okdownload does the download
 * and calls the blocks on its callback thread. A block left null is skipped. The blocks may
 * return anything (their result is ignored), so the Java-written blocks in app/download, which
 * implement the raw kotlin.jvm.functions.Function3/Function4, can be passed as well as lambdas.
 */
package com.liulishuo.okdownload.kotlin

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist

/**
 * Enqueues this task with a listener built from the blocks:
 * onTaskStart(task); onConnectStart(task, blockIndex, requestHeaders);
 * onConnectEnd(task, blockIndex, responseCode, responseHeaders);
 * onInfoReady(task, info, fromBreakpoint, model); onProgressBlock(task, blockIndex, blockOffset);
 * onProgress(task, totalOffset); onBlockEnd(task, blockIndex, blockInfo);
 * onTaskEnd(task, cause, realCause, model).
 */
fun DownloadTask.enqueue4(
    onTaskStart: ((task: DownloadTask) -> Any?)? = null,
    onConnectStart: ((task: DownloadTask, blockIndex: Int, requestHeaders: Map<String, List<String>>) -> Any?)? = null,
    onConnectEnd: ((task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaders: Map<String, List<String>>) -> Any?)? = null,
    onInfoReady: ((task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4Assist.Listener4Model) -> Any?)? = null,
    onProgressBlock: ((task: DownloadTask, blockIndex: Int, currentBlockOffset: Long) -> Any?)? = null,
    onProgress: ((task: DownloadTask, currentOffset: Long) -> Any?)? = null,
    onBlockEnd: ((task: DownloadTask, blockIndex: Int, info: BlockInfo?) -> Any?)? = null,
    onTaskEnd: ((task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener4Assist.Listener4Model) -> Any?)? = null
) {
    enqueue(object : DownloadListener4() {
        override fun taskStart(task: DownloadTask) {
            onTaskStart?.invoke(task)
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            onConnectStart?.invoke(task, blockIndex, requestHeaderFields)
        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            onConnectEnd?.invoke(task, blockIndex, responseCode, responseHeaderFields)
        }

        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4Assist.Listener4Model) {
            onInfoReady?.invoke(task, info, fromBreakpoint, model)
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long) {
            onProgressBlock?.invoke(task, blockIndex, currentBlockOffset)
        }

        override fun progress(task: DownloadTask, currentOffset: Long) {
            onProgress?.invoke(task, currentOffset)
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?) {
            onBlockEnd?.invoke(task, blockIndex, info)
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener4Assist.Listener4Model) {
            onTaskEnd?.invoke(task, cause, realCause, model)
        }
    })
}
