/*
 * Collects a seller's name and mobile number for one model and posts them, with the cached
 * location and the user's uid, through MotorSaleApi.applySale. The model's id, picture and name
 * arrive as intent extras from actionStart. The input views are found in initView and read by
 * submit, which runs on the submit tap. A validation failure shows a toast and sends nothing, a
 * success shows a toast and closes the page, and the request is held in a CompositeDisposable that
 * is cleared on destroy.
 */
package com.ralrarix.motorfans.cars.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.view.bar.BarStyle4
import io.reactivex.disposables.CompositeDisposable

/**
 * "I want to sell my motorcycle" for a model whose style is no longer sold new: the model, the owner's
 * name and mobile and the city; sent, the dealers of that city can make an offer.
 */
class MotorSaleActivity : CommonActivity() {

    companion object {
        private const val EXTRA_CAR_ID = "extra_car_id"
        private const val EXTRA_GOOD_PIC = "extra_good_pic"
        private const val EXTRA_GOOD_NAME = "extra_good_name"

        @JvmStatic
        fun actionStart(context: Context, carId: String, goodPic: String, goodName: String) {
            context.startActivity(Intent(context, MotorSaleActivity::class.java)
                    .putExtra(EXTRA_CAR_ID, carId)
                    .putExtra(EXTRA_GOOD_PIC, goodPic)
                    .putExtra(EXTRA_GOOD_NAME, goodName))
        }
    }

    /**
     * A missing extra becomes an empty string, so carId may be sent empty.
     */
    private var carId: String = ""
    private var goodPic: String = ""
    private var goodName: String = ""
    private val disposables = CompositeDisposable()

    /**
     * Set in initView. submit reads these three, so it relies on initView having run first.
     */
    private lateinit var nameEdit: EditText
    private lateinit var mobileEdit: EditText
    private lateinit var cityText: TextView

    override fun setContentViewId(): Int = R.layout.activity_motor_sale

    override fun getIntentInfo() {
        carId = intent.getStringExtra(EXTRA_CAR_ID) ?: ""
        goodPic = intent.getStringExtra(EXTRA_GOOD_PIC) ?: ""
        goodName = intent.getStringExtra(EXTRA_GOOD_NAME) ?: ""
    }

    override fun initView() {
        findViewById<BarStyle4>(R.id.title_bar).displayLeft(R.drawable.ic_back) { finish() }
                .setTitle(getString(R.string.motor_sale_title))
        ImageLoader.Factory.with(this).loadImg(findViewById<ImageView>(R.id.iv_car), goodPic, R.drawable.bg_motor_cover)
        findViewById<TextView>(R.id.tv_car_name).text = goodName
        nameEdit = findViewById(R.id.et_name)
        mobileEdit = findViewById(R.id.et_tel)
        cityText = findViewById(R.id.tv_city)
        val cache = LocationManager.getInstance().locationCache
        // Falls back to the province when the cached city name is null or empty. The text is for
        // display only; submit reads the cache again.
        cityText.text = if (cache.cityName.isNullOrEmpty()) cache.province else cache.cityName
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun submit() {
        val realName = nameEdit.text.toString().trim()
        val mobile = mobileEdit.text.toString().trim()
        when {
            // Each branch returns after its toast, so at most one message shows and no request is
            // sent. The name is checked before the mobile number.
            realName.isEmpty() -> return CenterToast.showToast(getString(R.string.motor_sale_no_name))
            // StringUtil.isMobileNO decides the format. The input has already been trimmed.
            !StringUtil.isMobileNO(mobile) -> return CenterToast.showToast(getString(R.string.motor_sale_wrong_mobile))
        }
        val cache = LocationManager.getInstance().locationCache
        // Null cached names go out as empty strings. The location is read at submit time, so it
        // may differ from the city shown on screen.
        val params = mapOf(
                "carId" to carId,
                "realName" to realName,
                "mobile" to mobile,
                "cityName" to (cache.cityName ?: ""),
                "provinceName" to (cache.province ?: ""),
                "autherid" to IUserInfoHolder.userInfo.uid.toString())
        // The loading dialog is dismissed in both onSuccess and onFailure.
        showLoadingDialog()
        disposables.add(MotorSaleApi.api.applySale(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Any>() {
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        dismissLoadingDialog()
                        CenterToast.showToast(getString(R.string.motor_sale_done))
                        // The page closes only on success; after a failure the form stays filled
                        // for another try.
                        finish()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        dismissLoadingDialog()
                    }
                }))
    }

    override fun onDestroy() {
        // Clearing disposes a request that is still running, so its callbacks no longer touch the
        // destroyed page.
        disposables.clear()
        super.onDestroy()
    }
}
