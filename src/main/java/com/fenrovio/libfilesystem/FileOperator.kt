package com.fenrovio.libfilesystem

import android.os.Environment
import java.io.File

/**
 * Files in shared storage: videos go to Movies, images to Pictures, anything else to Download.
 */
object FileOperator {

    /**
     * A new file named fileName in the shared folder for its type (extension without the dot), with
     * the folder made if needed; null when shared storage cannot be written.
     */
    fun getInsertFile(fileName: String, extension: String?): File? {
        if (!FileSystem.isExternalStorageWritable()) return null
        val type = when (extension?.lowercase()) {
            "mp4", "3gp", "mov", "mkv", "webm" -> Environment.DIRECTORY_MOVIES
            "jpg", "jpeg", "png", "gif", "webp", "bmp" -> Environment.DIRECTORY_PICTURES
            else -> Environment.DIRECTORY_DOWNLOADS
        }
        val dir = Environment.getExternalStoragePublicDirectory(type) ?: return null
        if (!dir.exists() && !dir.mkdirs()) return null
        return File(dir, fileName)
    }
}
