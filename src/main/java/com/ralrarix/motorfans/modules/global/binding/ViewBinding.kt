package com.ralrarix.motorfans.modules.global.binding

import android.graphics.drawable.GradientDrawable
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ralrarix.motorfans.common.HaloAuthorView
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity
import osp.leobert.android.tracker.BuryPointContext

/**
 * Gives the view a background of the colour with its corners rounded by cornersDp (one value for
 * all four, or top-left, top-right, bottom-right, bottom-left); isCircle makes it an oval.
 */
fun setSimpleColoredShapeBackground(view: View, @ColorRes colorRes: Int, cornersDp: List<Int>?, isCircle: Boolean? = null) {
    view.background = coloredShape(view, colorRes, cornersDp, isCircle == true).apply {
        setColor(ContextCompat.getColor(view.context, colorRes))
    }
}

/** setSimpleColoredShapeBackground on the view itself (e.g. the store labels of the service detail). */
fun View.setSimpleColoredShapeBackground(@ColorRes colorRes: Int, cornersDp: List<Int>?) =
        setSimpleColoredShapeBackground(this, colorRes, cornersDp)

/** Gives the view a transparent background framed by a line of the colour, widthDp wide. */
fun View.setSimpleColoredShapeStroke(@ColorRes colorRes: Int, widthDp: Int, cornersDp: List<Int>?) {
    background = coloredShape(this, colorRes, cornersDp, false).apply {
        setColor(0)
        setStroke(widthDp.dp, ContextCompat.getColor(context, colorRes))
    }
}

/** setSimpleColoredShapeStroke with the view given first (e.g. the status label of a model's appearance row). */
@JvmName("setSimpleColoredShapeStrokeOf")
fun setSimpleColoredShapeStroke(view: View, @ColorRes colorRes: Int, widthDp: Int, cornersDp: List<Int>?) =
        view.setSimpleColoredShapeStroke(colorRes, widthDp, cornersDp)

internal fun coloredShape(view: View, @ColorRes colorRes: Int, cornersDp: List<Int>?, isCircle: Boolean): GradientDrawable {
    val shape = GradientDrawable()
    if (isCircle) {
        shape.shape = GradientDrawable.OVAL
    } else if (!cornersDp.isNullOrEmpty()) {
        if (cornersDp.size >= 4) {
            val r = cornersDp.map { it.dp.toFloat() }
            shape.cornerRadii = floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3])
        } else {
            shape.cornerRadius = cornersDp[0].dp.toFloat()
        }
    }
    return shape
}

/**
 * Sets the click listener; each click first reports the bury point pointKey (with the position
 * when given) through the context bp, when both are given.
 */
fun setClickedWithTrack2(view: View, listener: View.OnClickListener?, bp: BuryPointContext?, pointKey: String?, position: Int?) {
    if (listener == null && (bp == null || pointKey == null)) {
        view.setOnClickListener(null)
        return
    }
    view.setOnClickListener { v ->
        if (bp != null && pointKey != null) {
            if (position != null) bp.track(pointKey, Pair.create("position", position.toString()))
            else bp.track(pointKey)
        }
        listener?.onClick(v)
    }
}

/** Shows the view when visible, removes it from the layout otherwise. */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides the view (keeping its place) when invisible is true. */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun setLayoutWidth(view: View, width: Int) {
    val lp = view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.width = width
    view.layoutParams = lp
}

fun setLayoutHeight(view: View, height: Int) {
    val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    view.layoutParams = lp
}

/** Sets the view's bottom margin to px. */
fun View.overrideMarginBottom(px: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.bottomMargin = px
    layoutParams = lp
}

/** The layouts' author avatar: the avatar of the url with the author's certification badge. */
fun displayAuthorInfo(view: HaloAuthorView, avatarUrl: String?, certifyList: List<AuthorCertifyEntity>?) {
    view.setData(avatarUrl, certifyList)
}
