// Stand-in for the Aliyun short-video SDK's data-binding adapter
// (com.aliyun.svideo.editor.common.util.bindingadapter), which no package registry serves: loads an
// image url into an ImageView with Glide, with optional placeholder, error image, rounded corners
// or a circle crop.
package com.aliyun.svideo.editor.common.util.bindingadapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun bindImageFromUrl(
    view: ImageView,
    imageUrl: String?,
    placeholder: Drawable?,
    error: Drawable?,
    roundingRadius: Int,
    isCircle: Boolean?
) {
    var options = RequestOptions()
    if (placeholder != null) options = options.placeholder(placeholder)
    if (error != null) options = options.error(error)
    if (isCircle == true) {
        options = options.circleCrop()
    } else if (roundingRadius > 0) {
        options = options.transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(roundingRadius))
    }
    Glide.with(view).load(imageUrl).apply(options).into(view)
}
