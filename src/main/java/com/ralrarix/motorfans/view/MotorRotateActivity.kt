/*
 * Shows a full-screen rotating motor image view for the motor id passed in the launching intent.
 * newInstance puts the id into the intent, and loadMotorImages requests the image URL list through
 * RxSchedulers.applyFlowableIo, then hands a non-empty list to the view's controller. A loading
 * dialog stays up until the controller reports its source ready, the list comes back null or
 * empty, or the request fails. The pending request is kept in a field so onDestroy can dispose of
 * it.
 */
package com.ralrarix.motorfans.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.carport.goods.GoodsApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import io.reactivex.disposables.Disposable

class MotorRotateActivity : CommonActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        loadMotorImages()
    }

    override fun initListener() {
    }

    override fun initPresenter() {
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        onBackPressed()
                    }
                })
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_rotate_motor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These layout flags let the content extend under the status bar while keeping insets
        // stable, so with the transparent color set below the image shows through the bar.
        window?.run {
            decorView?.run {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }

        window?.run {
            // statusBarColor and this flag exist only from API 21, hence the version check; the
            // flag is needed for the window to paint the bar color at all.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Overridden with an empty body, so this hook applies no color; onCreate makes the status bar
     * transparent instead.
     */
    override fun setStatusBarColor() {
    }

    private fun loadMotorImages(){
        showLoadingDialog("资源准备中...", true)

        findViewById<RotateImageView>(R.id.iv_motor)
            .run {
                // The listener is registered before the request starts, so the dialog shown above
                // is dismissed once the controller has its images ready.
                this.controller.setActionistener(object : OnRotateActionListener{
                    override fun onSourceReady() {
                        dismissLoadingDialog()
                    }
                })
            }

        requestDisposable = GoodsApi.Factory.getApi()
                .getMotorOriginImageList(intent.getStringExtra(MOTOR_ID_KEY))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<String>>(){

                    override fun onSuccess(data: List<String>?) {
                        super.onSuccess(data)
                        // This is true for both null and empty data: null != false and true !=
                        // false both hold, while a non-empty list gives false and goes to the
                        // controller.
                        if(data?.isEmpty() != false){
                            dismissLoadingDialog()
                            CenterToast.showToast("无法获取资源！")
                        }else {
                            findViewById<RotateImageView>(R.id.iv_motor)
                                .run {
                                    this.controller.loadImageList(data, false)
                                }
                        }

                    }

                    // Without this, a failed request would leave the loading dialog on screen.
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        dismissLoadingDialog()
                    }
                })
    }

    override fun onDestroy() {
        // Disposing of the request cancels it if it is still in flight when the screen closes, so
        // its callbacks no longer touch this activity's views.
        requestDisposable?.run {
            this.takeIf { !this.isDisposed }?.run {
                this.dispose()
            }
        }

        super.onDestroy()
    }

    private var requestDisposable : Disposable? = null

    companion object{
        private const val MOTOR_ID_KEY = "motor_id"
        /**
         * Starts the screen rather than returning an instance; loadMotorImages reads the id back
         * under the same key.
         */
        fun newInstance(context: Context, motorId : String){
            context.startActivity(
                Intent(context, MotorRotateActivity::class.java)
                    .putExtra(MOTOR_ID_KEY, motorId)
            )
        }
    }
}
