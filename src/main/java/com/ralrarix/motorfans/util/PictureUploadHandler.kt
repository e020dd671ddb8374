package com.ralrarix.motorfans.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zenderen.android.constant.C
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitClient
import com.zenderen.android.util.ApplicationContext
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Uploads pictures one after another (POST forum/public/upload) and reports to the listener on the
 * main thread. A path that is already a web address is kept as it is. With compress, a picture is
 * first scaled down (longest side at most 1280 px) and saved as JPEG.
 *
 * @param businessType what the pictures belong to (e.g. "essay_detail", "feedback_detail"); the
 * upload endpoint takes the file only, so it is kept for the caller's record
 */
class PictureUploadHandler @JvmOverloads constructor(
        private val paths: List<String>,
        private val listener: PictureHandlerListener?,
        private val businessType: String? = null,
        private val compress: Boolean = true
) {
    companion object {
        private const val MAX_SIDE = 1280
        private val api: UploadApi by lazy { RetrofitClient.createApi(UploadApi::class.java) }
    }

    /** The server's picture upload: the file as the multipart field "file"; answers its address. */
    internal interface UploadApi {
        @Multipart
        @POST("forum/public/upload")
        fun upload(@Part file: MultipartBody.Part): Flowable<Result<String>>
    }

    private var disposable: Disposable? = null

    fun startUpload() {
        disposable?.dispose()
        val total = paths.size
        if (total == 0) {
            listener?.uploadSuccess(ArrayList())
            return
        }
        val urls = ArrayList<String>()
        val cache = HashMap<String, String>()
        disposable = Flowable.fromIterable(paths.withIndex())
                .concatMap { (index, path) ->
                    Flowable.fromCallable { uploadOne(path) }
                            .subscribeOn(Schedulers.io())
                            .map { url -> Triple(index, path, url) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (index, path, url) ->
                    urls.add(url)
                    cache[path] = url
                    listener?.uploadProgress((index + 1) * 100 / total)
                    if (urls.size == total) {
                        (listener as? PictureContains30HandlerListener)?.uploadSuccess30(cache)
                        listener?.uploadSuccess(urls)
                    }
                }, { error ->
                    val failed = ArrayList(paths.subList(urls.size, total))
                    listener?.uploadFailed(failed, error.message ?: "图片上传失败")
                })
    }

    private fun uploadOne(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        val source = File(path)
        if (!source.isFile) throw IOException("图片不存在：$path")
        val file = if (compress) compressed(source) else source
        val part = MultipartBody.Part.createFormData("file", file.name,
                RequestBody.create(MediaType.parse("image/*"), file))
        val result = api.upload(part).blockingFirst()
        if (result == null || C.http.HTTP_SUCCESS_STR != result.code || result.value.isNullOrEmpty()) {
            throw IOException(result?.msg?.takeIf { it.isNotEmpty() } ?: "图片上传失败")
        }
        return result.value
    }

    /** The picture scaled down to MAX_SIDE and saved as JPEG in the cache folder (the source when it can't be read). */
    private fun compressed(source: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return source
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val decoded = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return source
        val side = maxOf(decoded.width, decoded.height)
        val bitmap = if (side > MAX_SIDE) Bitmap.createScaledBitmap(decoded,
                (decoded.width * MAX_SIDE / side).coerceAtLeast(1),
                (decoded.height * MAX_SIDE / side).coerceAtLeast(1), true) else decoded
        if (bitmap !== decoded) decoded.recycle()
        val dir = ApplicationContext.getApplicationContext()?.cacheDir ?: return source
        val out = File(dir, "upload_${System.nanoTime()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return out
    }

    fun onDestroy() {
        disposable?.dispose()
        disposable = null
    }
}
