/*
 * Shows a centered popup for one car model entry. It shows either a new-car message or a
 * price-drop message, chosen by the entry's noticeType, and fills in the car's picture, name and
 * price. onCreate inflates the layout, binds the annotated views, sizes the window, wires the
 * clicks and then fills in the content, and the lateinit views can only be used after that
 * binding. Clicks on the car row and on the notification button go to one optional
 * OnClickListener, which always receives the entity the dialog was built with. The close and
 * notification buttons also log a tracking event.
 */
package com.ralrarix.motorfans.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zenderen.android.util.ScreenUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.config.GlideUrlFactory
import com.ralrarix.motorfans.modules.carbarn.bean.HintCarModelEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.spdao.DayNightDao

/**
 * The primary constructor is private, so callers use the two-argument constructor, which makes the
 * dialog cancelable with no cancel listener.
 */
class HinCarPortInfoDialog private constructor(context: Context, cancelable: Boolean, onCancelListener: DialogInterface.OnCancelListener?, hintCarModelEntity: HintCarModelEntity) : Dialog(context, cancelable, onCancelListener) {

    /**
     * Kept for the dialog's lifetime and read again inside each click handler, so the listener
     * gets this same entity.
     */
    private var hintCarModel: HintCarModelEntity = hintCarModelEntity

    @BindView(R.id.iv_car)
    lateinit var vCarInfoIV: ImageView

    @BindView(R.id.ll_car)
    lateinit var vCarLL: LinearLayout

    @BindView(R.id.tv_car_name)
    lateinit var vCarNameTV: TextView

    @BindView(R.id.tv_car_price)
    lateinit var vCarPriceTV: TextView

    @BindView(R.id.iv_close)
    lateinit var vCloseTV: ImageView

    @BindView(R.id.tv_open_notification)
    lateinit var vOpenNotificationTV: TextView

    @BindView(R.id.iv_content)
    lateinit var vContentBackgroundIV: ImageView

    @BindView(R.id.tv_content_hint)
    lateinit var vContentHintTV: TextView

    /**
     * Only one listener is held, and a later call to addOnHintClickListener or setOnClickListener
     * replaces the earlier one.
     */
    private var hintClickListener: OnClickListener? = null

    constructor(context: Context, hintCarModelEntity: HintCarModelEntity) :
            this(context, true, null, hintCarModelEntity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val contentView: View
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint_drop_price, null)
        setContentView(contentView)
        // Must run before initListener and the show methods, because they touch lateinit views,
        // and reading an unbound one throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, contentView)
        initViews()
        initListener()
        // A noticeType of 2 selects the new-car background and text, and every other value falls
        // back to the price-drop variant.
        if (hintCarModel.noticeType == 2) {
            showNewCarHint()
        } else {
            showPriceDropHint()
        }
        bindCarInfo()
    }

    fun initViews() {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // Example: a 1080-pixel-wide screen gives 777.6, and toInt truncates it to 777 pixels.
        val dialogWidth = (screenWidth * 0.72).toInt()

        this.window!!.setWindowAnimations(R.style.centerDialogWindowAnim)
        val attributes = window!!.attributes
        attributes.width = dialogWidth
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        this.window!!.attributes = attributes
        this.window!!.setDimAmount(0.4f)
        // A transparent window background lets the inflated layout set the visible shape instead
        // of the default dialog frame.
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun initListener() {
        vCloseTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The tag is chosen from noticeType in the same way as the displayed variant.
                MotorLogManager.track("A_XX0174001312",
                        Pair.create("tag", if (hintCarModel.noticeType == 2) "开启新车上市" else "开启降价通知"))
                this@HinCarPortInfoDialog.dismiss()
            }
        })
        vCarLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog dismisses before it forwards the click, and with no listener set the
                // tap only closes the dialog.
                dismiss()
                getOnClickListener()?.navigate2CarDetail(this@HinCarPortInfoDialog.hintCarModel)
            }
        })
        vOpenNotificationTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MotorLogManager.track("A_XX0174001311",
                        Pair.create("tag", if (hintCarModel.noticeType == 2) "开启新车上市" else "开启降价通知"))

                // Unlike the car row, this click leaves the dialog open, so closing it is left to
                // the listener or the close button.
                getOnClickListener()?.navigate2OpenNotification(this@HinCarPortInfoDialog.hintCarModel)
            }
        })
    }

    private fun showPriceDropHint() {
        vContentBackgroundIV.setImageResource(R.drawable.icon_bg_price_drop_hint)
        vContentHintTV.text = "不再错过心怡车的降价信息"
    }

    private fun showNewCarHint() {
        vContentBackgroundIV.setImageResource(R.drawable.icon_bg_new_car_hint)
        vContentHintTV.text = "不再错过新车上市的信息"
    }

    private fun bindCarInfo() {
        if (this.hintCarModel == null) return

        // The placeholder, the fallback and the error image all use the same day/night-dependent
        // resource from DayNightDao.
        ImageLoader.Factory
                .with(vCarInfoIV)
                .custom(vCarInfoIV)
                .load(GlideUrlFactory.webp(this.hintCarModel.goodPic))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getPlaceHolderId())
                .error(DayNightDao.getPlaceHolderId())
                .into(vCarInfoIV)

        // The displayed name is the brand and the model joined by one space.
        vCarNameTV.text = this.hintCarModel.brandName + " " + this.hintCarModel.goodName
        vCarPriceTV.text = this.hintCarModel.getPriceString()
    }

    fun addOnHintClickListener(listener: OnClickListener) {
        this.hintClickListener = listener
    }

    interface OnClickListener {
        fun navigate2CarDetail(hintCarModelEntity: HintCarModelEntity)
        fun navigate2OpenNotification(hintCarModelEntity: HintCarModelEntity)
    }

    /**
     * Returns the listener that was set last, or null if none was set.
     */
    fun getOnClickListener() = this.hintClickListener
    fun setOnClickListener(listener:OnClickListener?){
        this.hintClickListener = listener
    }
}
