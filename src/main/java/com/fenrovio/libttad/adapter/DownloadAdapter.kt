/*
 * Gives code that follows a Pangle ad's app download one open class to subclass in place of
 * TTAppDownloadListener; the download goes unobserved unless a subclass overrides a callback.
 */
package com.fenrovio.libttad.adapter

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Empty defaults for every download callback, so subclasses override only the ones they need.
 */
open class DownloadAdapter : TTAppDownloadListener {
    override fun onIdle() {}

    /**
     * A subclass can show progress as currBytes over totalBytes, e.g. 250 of 1000 bytes is 25
     * percent.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}

    override fun onInstalled(fileName: String?, appName: String?) {}
}
