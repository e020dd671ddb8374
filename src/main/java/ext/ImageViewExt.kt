package ext

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the image at [url] (nothing when it is null or empty). */
fun ImageView.loadImg(url: String?) {
    if (url.isNullOrEmpty()) return
    Glide.with(this).load(url).into(this)
}
