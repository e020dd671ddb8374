/*
 * Callback pair for a finished download's file or a failure message.
 */
package com.ralrarix.motorfans.util

import java.io.File

interface OssDownloadListener {

    fun onSuccess(file: File)

    fun onFailure(msg: String)

}
