package com.ralrarix.motorfans.util

/**
 * Told how a PictureUploadHandler's upload goes: progress (0-100), the addresses of all pictures
 * (in the order given) once every one is uploaded, or the pictures not uploaded and why.
 */
interface PictureHandlerListener {
    fun uploadProgress(progress: Int)

    fun uploadSuccess(list: ArrayList<String>)

    fun uploadFailed(list: ArrayList<String>, errMsg: String)
}
