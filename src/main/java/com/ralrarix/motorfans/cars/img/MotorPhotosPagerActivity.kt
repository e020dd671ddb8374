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
 * The pictures of a motor model, or of one style of it, one tab per kind of picture (appearance,
 * details...), as the dealer's pictures page shows them.
 */
class MotorPhotosPagerActivity : MotorPhotosActivity() {

    companion object {
        private const val EXTRA_GOOD_ID = "extra_int_good_id"
        private const val EXTRA_CAR_ID = "extra_int_car_id"

        /** A model's pictures; [selectType] is the kind of picture to open on ("" for the first). */
        @JvmStatic
        fun actionStartForMotor(context: Context?, goodId: Int, name: String?, selectType: String?) {
            start(context, goodId, 0, name, selectType)
        }

        /** The pictures of one style ([carId]) of a model. */
        @JvmStatic
        fun actionStartForStyle(context: Context?, goodId: Int, carId: Int, name: String?) {
            start(context, goodId, carId, name, null)
        }

        private fun start(context: Context?, goodId: Int, carId: Int, name: String?, selectType: String?) {
            if (context == null) return
            val intent = Intent(context, MotorPhotosPagerActivity::class.java)
                    .putExtra(EXTRA_GOOD_ID, goodId)
                    .putExtra(EXTRA_CAR_ID, carId)
                    .putExtra(EXTRA_SHOP_NAME, name)
                    .putExtra(EXTRA_SELECT_TYPE, selectType)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun requestPhotos(): Flowable<Result<ArrayList<ImageList>>> {
        val params = HashMap<String, String>()
        params["goodId"] = intent.getIntExtra(EXTRA_GOOD_ID, 0).toString()
        // carId 0: the model's own pictures, not those of one style.
        params["carId"] = intent.getIntExtra(EXTRA_CAR_ID, 0).toString()
        return CarportApiManager.getApi().getSingleMotorPhotos(params)
    }
}
