package com.ralrarix.motorfans.cars.img

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralrarix.motorfans.cars.MotorPhotosActivity
import com.ralrarix.motorfans.cars.api.CarportApiManager
import com.ralrarix.motorfans.cars.vo.ImageList
import com.zenderen.android.http.Result
import io.reactivex.Flowable

/**
 * The pictures of a motor model (or of one of its styles), one tab per kind of picture: the
 * dealer pictures' page (MotorPhotosActivity) over the model's pictures
 * (GET /carport/goods/v2/imgs/groupByType, goodId and, for a style, carId).
 */
class MotorPhotosPagerActivity : MotorPhotosActivity() {

    override fun photos(): Flowable<Result<ArrayList<ImageList>>> {
        // carId 0: the model's own pictures, not those of one style.
        val carId = intent.getStringExtra(EXTRA_CAR_ID)?.takeIf { it.isNotEmpty() } ?: "0"
        val params = mutableMapOf("goodId" to intent.getIntExtra(EXTRA_GOOD_ID, 0).toString(), "carId" to carId)
        return CarportApiManager.getApi().getSingleMotorPhotos(params)
    }

    companion object {
        private const val EXTRA_GOOD_ID = "extra_int_good_id"
        private const val EXTRA_CAR_ID = "extra_str_car_id"

        /** The pictures of the model goodId (title: its name); carId ("" for all) narrows them to a style. */
        @JvmStatic
        fun actionStartForMotor(context: Context?, goodId: Int, goodName: String?, carId: String?) {
            context ?: return
            val intent = Intent(context, MotorPhotosPagerActivity::class.java)
                .putExtra(EXTRA_GOOD_ID, goodId)
                .putExtra(EXTRA_CAR_ID, carId)
                .putExtra(MotorPhotosActivity.EXTRA_SHOP_NAME, goodName)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** As actionStartForStyle(context, Int, Int, name), with the ids as the sale pages keep them (text). */
        @JvmStatic
        fun actionStartForStyle(context: Context?, goodId: String?, carId: String?, name: String?) {
            actionStartForMotor(context, goodId?.toIntOrNull() ?: 0, name, carId)
        }

        /** The pictures of the style carStyleId of the model carId (title: the style's name). */
        @JvmStatic
        fun actionStartForStyle(context: Context?, carId: Int, carStyleId: Int, name: String?) {
            actionStartForMotor(context, carId, name, carStyleId.toString())
        }
    }
}
