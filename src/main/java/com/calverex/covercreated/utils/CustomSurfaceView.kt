/*
 * A SurfaceView that shrinks one side so it keeps the video's aspect ratio inside the space the
 * parent offers. setVideoSize stores the dimensions and requests a new layout, and onMeasure then
 * does the fitting.
 */
package com.calverex.covercreated.utils

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View

class CustomSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): SurfaceView(context, attrs, defStyleAttr) {

    private var videoWidth:Int = 0
    private var videoHeight:Int = 0

    fun setVideoSize(width:Int, height:Int){
        UtilityKT.d("CoverDebug", "surfaceView >> w=$width; h=$height")
        videoWidth = width
        videoHeight = height
        // Without a layout request, onMeasure would not run again and the view would keep its old
        // size.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            var width = View.MeasureSpec.getSize(widthMeasureSpec)
            var height = View.MeasureSpec.getSize(heightMeasureSpec)
            val videoProportion = videoWidth.toFloat() / videoHeight.toFloat()
            val screenWidth = width.toFloat()
            val screenHeight = height.toFloat()
            // Example: a 1080x1920 space and a 1920x1080 video give a proportion of 1.78. Since
            // 0.5625 is not greater, the height becomes 1080/1.78, which truncates to 607.
            if (screenWidth / screenHeight > videoProportion) {
                // screen is wider
                width = (screenHeight * videoProportion).toInt()
            } else {
                // video is wider
                height = (screenWidth / videoProportion).toInt()
            }
            setMeasuredDimension(width, height)
        } else {
            // Until both dimensions are positive, the default SurfaceView measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
