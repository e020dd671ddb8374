/*
 * Shows the appointment-to-buy form for one car at one shop and sends it through
 * SubscribeSaleCarPresenter. starter requires a login. It puts the shop and sale detail into the
 * Intent as JSON strings and the location as a Parcelable. The activity parses these back lazily
 * on first use. initView fills in the car, price, city and shop and wires the confirm button.
 * initData prefills the contact name and phone and builds the tappable privacy-agreement text.
 * After submit, the presenter calls toResult, which opens the result screen with the same data and
 * closes this form.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.CommonToolbar
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.GsonUtil
import com.zenderen.android.util.SecurePreferences
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.price.AskMobileEntity
import com.ralrarix.motorfans.cars.price.PhoneVerifyManager
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.agency.drive.ChangePhoneDialog
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.util.Transformation

class SubscribeSaleCarActivity : CommonActivity(),
        SubscribeSaleCarContract.View{

    companion object {

        const val EXTRA_SHOP_STR = "extra_shop"

        const val EXTRA_SALE_DETAIL = "extra_sale_deatail"

        const val EXTRA_LOCATION = "extra_location"

        fun starter(context: Context, saleShopEntity: SaleShopEntity,
                    saleDetailEntity: SaleDetailEntity?,selectLocationInfo:LatAndLonEntity?) {

            // A logged-out user is sent to login and no activity is started.
            if (!Utility.checkHasLogin()) {
                Utility.startLogin(context)
                return
            }
            val intent = Intent(context, SubscribeSaleCarActivity::class.java)
            intent.putExtra(EXTRA_SHOP_STR, GsonUtil.toJson(saleShopEntity))
            intent.putExtra(EXTRA_SALE_DETAIL, GsonUtil.toJson(saleDetailEntity))
            // The location may be null here; locationInfoLazy then falls back to the cached
            // location.
            intent.putExtra(EXTRA_LOCATION,selectLocationInfo)
            context.startActivity(intent)
        }
    }

    private val presenter: SubscribeSaleCarPresenter = SubscribeSaleCarPresenter(this)
    private val phoneVerifyManager = PhoneVerifyManager()

    /**
     * Parsed once, on first access through shopInfo. If the extra is missing, a toast is shown and
     * the activity is finished.
     */
    private val shopInfoLazy = lazy {
        GsonUtil.fromJson(intent.getStringExtra(EXTRA_SHOP_STR)
                ?: kotlin.run {
                    CenterToast.showToast("缺少参数")
                    finish()
                    return@run ""
                }.toString(), SaleShopEntity::class.java)
    }

    private val locationInfoLazy = lazy {
        // Prefers the location passed by starter; otherwise it converts the LocationManager cache.
        intent.getParcelableExtra<LatAndLonEntity>(EXTRA_LOCATION)?:LocationManager.getInstance().locationCache.convert2LatAndLonEntity()
    }

    private fun getLocationInfo():LatAndLonEntity = locationInfoLazy.value

    private val saleDetailLazy = lazy {
        GsonUtil.fromJson(intent.getStringExtra(EXTRA_SALE_DETAIL)
                ?: kotlin.run {
                    CenterToast.showToast("缺少参数")
                    finish()
                    return@run ""
                }.toString(), SaleDetailEntity::class.java)
    }

    private val shopInfo by shopInfoLazy

    private val saleDetail by saleDetailLazy


    private var nameEditText: EditText? = null
    private var phoneTextView: TextView? = null
    private var ruleTextView: TextView? = null

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoadingDialog()
        // The cached mobile info is fetched asynchronously behind a loading dialog. The safe calls
        // skip the prefill if the views are still null when the callback runs.
        phoneVerifyManager.fetchCacheMobileInfo { mobileEntity: AskMobileEntity? ->
            dismissLoadingDialog()
            if (mobileEntity != null) {
                // setSelection puts the cursor after the prefilled name.
                if (!TextUtils.isEmpty(mobileEntity.realName)) {
                    nameEditText?.setText(mobileEntity.realName)
                    nameEditText?.setSelection(mobileEntity.realName.length)
                }
                if (!TextUtils.isEmpty(mobileEntity.mobile)) {
                    phoneTextView?.text = mobileEntity.mobile
                }
            } else {
                // Fallback when no cached info exists. Saved name and phone are used only if both
                // are non-empty; otherwise only the profile mobile is filled in.
                val name = SecurePreferences.getInstance().getString("car_key_ask_name")
                val phone: String? = SecurePreferences.getInstance().getString("car_key_ask_phone")
                if (!TextUtils.isEmpty(name)
                        && !TextUtils.isEmpty(phone)) {
                    nameEditText?.setText(name)
                    nameEditText?.setSelection(name.length)
                    phoneTextView?.text = phone
                } else {
                    val entity: UserInfoEntity = IUserInfoHolder.userInfo
                    if (!TextUtils.isEmpty(entity.mobile)) {
                        phoneTextView?.text = entity.mobile
                    }
                }
            }
        }
        val spannableString = SpannableString("点击提交即视为同意《用户隐私保护协议》")

        // Indices 9..19 cover the ten characters of the bracketed agreement title that follow the
        // nine-character prefix. Tapping that range opens the privacy page.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivityStarter.startUserPrivacy(context, "用户隐私保护协议")
            }

        }, 9, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // These UnderlineSpan overrides skip super and set only the text color. The title gets one
        // color, and range 0..9 (the prefix) gets another.
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(resources.getColor(R.color.c3b53ff))
            }
        }, 9, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(resources.getColor(R.color.c111e36_cdddddd))
            }
        }, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        ruleTextView?.movementMethod = LinkMovementMethod.getInstance()
        ruleTextView?.text = spannableString
    }

    override fun initToolbar() {
        super.initToolbar()
        val bar = toolbar as CommonToolbar
        bar.hideRightImage()
        bar.setTitle("预约购车")
        bar.setOnToolbarClickListener(object : CommonToolbar.OnToolBarClicked {
            override fun onBackViewClicked() {
                finish()
            }

            override fun onRightViewClicked() {

            }

            override fun onRightView2Clicked() {

            }
        })

    }



    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImageLoader.adapterLoadImg(findViewById<ImageView>(R.id.iv_img),saleDetail.goodPic)
        findViewById<TextView>(R.id.tv_brand).text = saleDetail.brandName
        findViewById<TextView>(R.id.tv_motor).text = saleDetail.goodsCarName
        // getPriceStr's "暂无报价" (no quote) text is shown as is; any other value gets a ¥ prefix.
        with(Transformation.getPriceStr(shopInfo.price), {
            if (TextUtils.equals(this, "暂无报价")) {
                findViewById<TextView>(R.id.tv_price).text = "暂无报价"
            } else {
                findViewById<TextView>(R.id.tv_price).text = "¥${this}"
            }
        })
        nameEditText = findViewById(R.id.et_name)
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            showEditPhoneDialog()
        }
        phoneTextView = findViewById(R.id.tv_phone_num)
        findViewById<TextView>(R.id.tv_city).text = getLocationInfo().city
        findViewById<TextView>(R.id.tv_shop_name).text = shopInfo.shopName
        // Confirm logs a click event first, then submits the shop, the sale detail, the current
        // field texts, and the city and province from getLocationInfo.
        findViewById<TextView>(com.ralrarix.mtvideo.R.id.tv_confirm).setOnClickListener {
            MotorLogManager.track("A_XCG0545002880", Pair.create("car_id", saleDetail.itemId))
            presenter.submit(shopInfo, saleDetail, nameEditText?.text.toString(),
                    phoneTextView?.text.toString(), getLocationInfo().city,getLocationInfo().province)
        }

        ruleTextView = findViewById(R.id.tv_rule)
        // The page-view event is logged with the same car id as the confirm click.
        MotorLogManager.track("P_XCG0545", Pair.create("car_id", saleDetail.itemId))
    }

    override fun initPresenter() {

    }

    override fun setContentViewId(): Int {
        return R.layout.activity_subscribe_salecar_layout
    }

    /**
     * finish removes the form, so going back from the result screen does not return to it.
     */
    override fun toResult() {
        SubscribeResultActivity.start(this,shopInfo,saleDetail,getLocationInfo())
        finish()
    }

    override fun needShowToolbar(): Boolean {
        return true
    }

    private fun showEditPhoneDialog(){
        // Both callbacks delegate to ChangePhoneDialog helpers. Only after a successful commit
        // does the callback write the new number into phoneTextView, which is the value submit
        // later reads.
        ChangePhoneDialog(this, ChangePhoneDialog.Model("更换手机号码",null,null,object :ChangePhoneDialog.Callback{
            override fun onCommitClicked(phone: String?, code: String?, dialog: ChangePhoneDialog) {
                ChangePhoneDialog.runCommit(dialog,this@SubscribeSaleCarActivity,phone,code){
                    phoneTextView?.text = it
                }
            }

            override fun onGetCodeClicked(phone: String?, dialog: ChangePhoneDialog) {
                ChangePhoneDialog.runGetCode(dialog,this@SubscribeSaleCarActivity,phone)
            }

            override fun onCloseClicked() {

            }

        })).show()
    }

}
