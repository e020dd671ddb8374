package ext

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the image at [url] (nothing when it is null or empty). */
fun ImageView.loadImg(url: String?) {
    if (url.isNullOrEmpty()) return
    Glide.with(this).load(url).into(this)
}

/** Shows the image at [url], and the drawable [placeholder] while it loads or when there is none. */
fun ImageView.loadImg(url: String?, placeholder: Int) {
    com.ralrarix.motorfans.common.utils.ImageLoader.Factory.with(this).loadImg(this, url, placeholder)
}
