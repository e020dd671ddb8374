/*
 * Collects a purchase invoice photo, a payment evidence photo, the bare and on-the-road prices
 * and, unless the order type is "1", a bound Alipay account, then hands them to
 * SaleInvoicePresenter. The screen reads the shop id and order number from its Intent, builds the
 * presenter and asks it for invoice details, which come back through displayInvoiceInfo,
 * displayAccount or displayEmptyAccount. Picked images return through onActivityResult and live in
 * invoiceImageUrl and evidenceImageUrl until the confirm button validates the form and calls
 * checkIdCardAndUpdateInvoicePic. On success the data is cached, then either re-submitted or
 * passed on to the scoring screen, and both paths end in notifyInvoiceUploaded. EventBus events
 * for account binding and identity verification trigger a fresh fetch.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OnSingleClickListener
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.grade.KtScoreCommitActivity
import com.ralrarix.motorfans.cars.grade.vovh.ScoreMediaVO2
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.ui.selectimg.SelectMediaActivity
import com.ralrarix.motorfans.common.ui.widget.ImageActivity
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.databinding.ActivitySaleInvoicePublishBinding
import com.ralrarix.motorfans.event.UserInfoRefreshEvent
import com.ralrarix.motorfans.home.WebActivity
import com.ralrarix.motorfans.modules.account.iv.IdentityVerificationActivity
import com.ralrarix.motorfans.modules.carbarn.bean.CacheInvoiceEntity
import com.ralrarix.motorfans.modules.carbarn.bean.InvoiceDetailEntity
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.InvoicePublishInfoHolder
import com.ralrarix.motorfans.modules.detail.bean.ContentBean
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.usedmotor.income.SetIncomeAccountActivity
import com.ralrarix.motorfans.modules.usedmotor.income.event.SetIncomeAccountEvent
import com.milero.log.time.TimeDataManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import osp.leobert.android.tracker.BuryPointContextWrapper

class SaleInvoicePublishActivity: DataBindingActivity<ActivitySaleInvoicePublishBinding>(), View {

    /**
     * Request codes for the two image pickers; onActivityResult tests codes in an if-else chain,
     * so a code equal to an earlier branch's code would be handled by that earlier branch.
     */
    private val REQUEST_INVOICE_IMAGE = 101
    private val REQUEST_EVIDENCE_IMAGE = 102
    /**
     * Read in getIntentInfo and null when the extra is absent; a null shopId means a successful
     * first submission opens no scoring screen.
     */
    private var shopId:String?=null
    /**
     * Read in getIntentInfo; a null value skips every fetchInvoiceInfo call and is also passed to
     * the presenter.
     */
    private var orderNum:String?=null
    /**
     * Invoice image to submit: either the local path returned by the picker or the URL settled by
     * displayInvoiceInfo; the confirm button refuses to submit while it is empty.
     */
    private var invoiceImageUrl:String? = null
    /**
     * Set only by showEvidenceImage, which ignores blank values; the confirm button refuses to
     * submit while it is blank.
     */
    private var evidenceImageUrl:String? = null   // 付款凭证图地址
    /**
     * Assigned in initPresenter, called from initView, so initView must run before initData or an
     * EventBus handler touches it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SaleInvoicePresenter
    /**
     * Last entity shown by displayInvoiceInfo; the confirm checks read its status and names, so
     * while it is null the confirm button stops at the verification toast.
     */
    private var invoiceDetail: InvoiceDetailEntity? = null

    companion object{

        private val EXTRA_SHOP_ID = "intent_shop_id"
        private val EXTRA_ORDER_NUM = "intent_order_num"

        /**
         * Puts the shop id and order number under the keys that getIntentInfo reads back.
         */
        fun startActivityForResult(context:Activity,shopId:String,orderNum:String){
            context.startActivity(Intent(context,SaleInvoicePublishActivity::class.java).apply {
                putExtra(EXTRA_SHOP_ID,shopId)
                putExtra(EXTRA_ORDER_NUM,orderNum)
            })
        }
    }

    override fun bindBuryPointContext() {

    }

    /**
     * Returns a tracking context that adds no key-value pairs for any point key.
     */
    override fun createBuryPointContext(): BuryPointContextWrapper {
        return object : BuryPointContextWrapper(){
            override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
                return mutableListOf()
            }
        }
    }


    /**
     * Presenter callback; shows the account row with the given text.
     */
    override fun displayAccount(account: String) {
        showAliAccount(account)
    }

    /**
     * Presenter callback; switches the account row back to its unbound look.
     */
    override fun displayEmptyAccount() {
        hideAliAccount()
    }

    /**
     * 展示发票信息
     * @param data 发票信息实体类
     * @param history 历史填写信息
     */
    override fun displayInvoiceInfo(data: InvoiceDetailEntity?, history: InvoiceHistory?) {
        // Ends the loading view started in initData, and keeps the entity for the confirm checks
        // and disposeInvoiceImgUpdateSuccess.
        this.dismissStateView()
        invoiceDetail = data
        data?.apply {
            // A null status is turned into "" so it falls through to the else branch below and
            // fails the confirm button's "0"/"1" check.
            if (this.certifyAuditStatus == null) {
                this.certifyAuditStatus = ""
            }
            // Statuses "0" and "1" show the name and ID rows filled and read-only, and the confirm
            // button accepts them; any other value hides those rows and shows the button that
            // opens IdentityVerificationActivity.
            when (this.certifyAuditStatus) {
                "0",
                "1" -> {
                    findViewById<FrameLayout>(R.id.view_id_card_name).visible()
                    findViewById<FrameLayout>(R.id.view_id_card_number).visible()
                    findViewById<ImageView>(R.id.vAuthorStateIV).visible()
                    // A positive resource id is shown as the badge; zero or less clears the image.
                    val iStatus: Int = this.realNameVerifyResId as Int
                    if (iStatus > 0) {
                        findViewById<ImageView>(R.id.vAuthorStateIV).setImageResource(iStatus)
                    } else {
                        findViewById<ImageView>(R.id.vAuthorStateIV).setImageDrawable(null)
                    }
                    // Both fields are disabled so the user cannot edit them, but the confirm
                    // button still reads their text as the name and ID card passed to the
                    // presenter.
                    findViewById<EditText>(R.id.vNameET).setText(this.realName)
                    findViewById<EditText>(R.id.vNameET).setSelection(this.realName.length)
                    findViewById<EditText>(R.id.vNameET).isEnabled = false
                    findViewById<TextView>(R.id.vReAuthorTV).gone()
                    findViewById<ImageView>(R.id.vAuthorStateIV).visibility = android.view.View.VISIBLE
                    findViewById<EditText>(R.id.vIdCardET).setText(this.pwdIdCard())
                    findViewById<EditText>(R.id.vIdCardET).isEnabled = false
                    findViewById<EditText>(R.id.vIdCardET).setSelection(this.idCard.length)
                    findViewById<TextView>(R.id.vReAuthorTV).setBackgroundResource(R.drawable.shape_stroke_ff3c08_1px_radius_90)
                    findViewById<TextView>(R.id.vReAuthorTV).setTextColor(ContextCompat.getColor(this@SaleInvoicePublishActivity, R.color.bg_ff3c08))
                    findViewById<TextView>(R.id.vReAuthorTV).text = "重新上传"
                }
                else -> {
                    findViewById<FrameLayout>(R.id.view_id_card_name).gone()
                    findViewById<FrameLayout>(R.id.view_id_card_number).gone()
                    findViewById<ImageView>(R.id.vAuthorStateIV).gone()
                    findViewById<TextView>(R.id.vReAuthorTV).visible()
                    findViewById<TextView>(R.id.vReAuthorTV).setBackgroundResource(R.drawable.shape_gradient_ff653c_to_ff3c08_radius_45)
                    findViewById<TextView>(R.id.vReAuthorTV).setTextColor(ContextCompat.getColor(this@SaleInvoicePublishActivity, R.color.cffffff))
                    findViewById<TextView>(R.id.vReAuthorTV).text = "去认证"
                }
            }


            // The account row follows the server value on every load, so a refetch after binding
            // updates it.
            val curAlipayAccount = data.alipayAccount // 当前支付宝账号
            if (curAlipayAccount.isNullOrEmpty()) {    // 支付宝账号为空，显示绑定支付宝
                hideAliAccount()
            } else {   // 当前支付宝账号不为空，显示支付宝账号和换绑
                showAliAccount(curAlipayAccount)
            }

            val cacheInvoiceUrl: String? = data.invoice
            val historyInvoiceUrl: String? = history?.invoiceUrl
            if (cacheInvoiceUrl.isNullOrBlank() && historyInvoiceUrl != null) {
                data.invoice = historyInvoiceUrl
            }
            if (data.invoice.isNullOrBlank() && !invoiceImageUrl.isNullOrBlank()) {
                data.invoice = invoiceImageUrl
            }
            // The vPublishFL card holds the invoice preview; when no image is known it is hidden
            // and only the upload row vPicSelectLL is offered.
            if (data.invoice.isNullOrEmpty()) {      // 发票图片为空，显示上传按钮
                findViewById<CardView>(R.id.vPublishFL).visibility=android.view.View.GONE
            } else {   // 发票图片不为空，显示图片
                findViewById<CardView>(R.id.vPublishFL).visibility=android.view.View.VISIBLE
                ImageLoader.Factory.with(findViewById<ImageView>(R.id.vInvoiceIV)).loadImg(findViewById<ImageView>(R.id.vInvoiceIV),
                    data.invoice,
                    R.drawable.transparent
                )
                invoiceImageUrl = data.invoice
            }
            // Same precedence as the invoice: server, then history, then the in-memory
            // evidenceImageUrl; showEvidenceImage stores the result back into evidenceImageUrl.
            val cacheEvidenceUrl: String? = data.payEvidence
            val historyEvidenceUrl: String? = history?.evidenceUrl
            if (cacheEvidenceUrl.isNullOrBlank() && historyEvidenceUrl != null) {
                data.payEvidence = historyEvidenceUrl
            }
            if (data.payEvidence.isNullOrBlank() && !evidenceImageUrl.isNullOrBlank()) {
                data.payEvidence = evidenceImageUrl
            }
            // 付款凭证
            if (data.payEvidence.isNullOrBlank().not()) {
                showEvidenceImage(data.payEvidence)
            }
            // The same "2" value makes disposeInvoiceImgUpdateSuccess re-submit through
            // reUpdateInvoiceInfo instead of opening the scoring screen.
            if (data.authStatus == "2") {
                findViewById<TextView>(R.id.vNextTV).text = "重新上传"
            } else {
                findViewById<TextView>(R.id.vNextTV).text = "确定"
            }
            // 裸车价
            val cachePrice: String? = data.carPrice
            // Prices fall back only to history; when both sources are blank setText is skipped, so
            // whatever the user typed stays in the field.
            val historyPrice: String? = history?.motorOrgPrice
            if (cachePrice.isNullOrBlank() && historyPrice != null) {
                data.carPrice = historyPrice
            }
            if (data.carPrice.isNullOrBlank().not()) {
                findViewById<EditText>(R.id.vCarPriceET).setText(data.carPrice)
                findViewById<EditText>(R.id.vCarPriceET).setSelection(data.carPrice.length)
            }
            // 落地价
            val cacheLandPrice: String? = data.landPrice
            val historyLandPrice: String? = history?.motorRealPrice
            if (cacheLandPrice.isNullOrBlank() && historyLandPrice != null) {
                data.landPrice = historyLandPrice
            }
            if (data.landPrice.isNullOrBlank().not()) {
                findViewById<EditText>(R.id.vLandPriceET).setText(data.landPrice)
                findViewById<EditText>(R.id.vLandPriceET).setSelection(data.landPrice.length)
            }

            // Hiding this card for orderType "1" is what lets the confirm button skip both Alipay
            // checks, since they test the card's visibility; only then are the section titles
            // renumbered 2 to 4, otherwise the layout's titles stay.
            findViewById<CardView>(R.id.vAliContainerCV).visibility = if("1" == data.orderType) android.view.View.GONE else android.view.View.VISIBLE
            if("1" == data.orderType){
                findViewById<TextView>(R.id.tv_invoice_title).text = "2.购车发票"
                findViewById<TextView>(R.id.tv_evidence_title).text = "3.付款凭证"
                findViewById<TextView>(R.id.tv_price_title).text = "4.价格信息"
            }
        }
    }

    /**
     * @param url 发票图片地址
     * @param notPwdIdCard 身份证
     * @param evidenceUrl 付款凭证图片
     */
    override fun disposeInvoiceImgUpdateSuccess(url: String, notPwdIdCard: String,evidenceUrl: String) {
        // Snapshot of the form built from current field text plus the values the presenter
        // reports; it is saved as history, which later loads merge back in, and bound into
        // InvoicePublishInfoHolder.
        val cacheInvoice = CacheInvoiceEntity().apply {
            realName = findViewById<EditText>(R.id.vNameET).text.toString()
            orderNum = this@SaleInvoicePublishActivity.orderNum
            invoice = url // 发票图片
            this.evidenceUrl = evidenceUrl // 付款凭证图片
            idCard = notPwdIdCard
            carPrice = findViewById<EditText>(R.id.vCarPriceET).text.toString()
            landPrice = findViewById<EditText>(R.id.vLandPriceET).text.toString()
        }

        presenter.saveHistory(cacheInvoice)
        InvoicePublishInfoHolder.bindInfo(cacheInvoice)
        MotorLogManager.track("A_XCG0384002208", Pair.create("order_number", orderNum))
        // With authStatus "2" the presenter re-submits and success arrives in
        // disposeReUpdateInvoiceInfoSuccess; otherwise the scoring screen is opened for a result,
        // whose RESULT_OK is caught in onActivityResult. Both routes end in notifyInvoiceUploaded,
        // and a null shopId leaves the screen open with nothing further started.
        if(null!=invoiceDetail && invoiceDetail?.authStatus == "2"){
            presenter.reUpdateInvoiceInfo(cacheInvoice)
        } else {
            if(null!=shopId){
                KtScoreCommitActivity.Starter.startForResult(context, shopId!!, "",1)
            }
        }
    }

    /**
     * 展示支付宝账号
     */
    private fun showAliAccount(account:String){
        // The confirm check and goBindAliAccount read vAliAccountTV's text, so the text set here
        // is what counts as a bound account.
        findViewById<LinearLayout>(R.id.vAliAcountLL).visibility=android.view.View.VISIBLE
        findViewById<TextView>(R.id.vBindAliTV).text = "换绑"
        findViewById<TextView>(R.id.vBindAliTV).setBackgroundResource(R.drawable.shape_stroke_ff3c08_1px_radius_90)
        findViewById<TextView>(R.id.vBindAliTV).setTextColor(ContextCompat.getColor(this,R.color.cff3c08))
        findViewById<TextView>(R.id.vAliAccountTV).text = account
    }

    /**
     * 隐藏支付宝账号
     */
    private fun hideAliAccount(){
        // Only the row is hidden; vAliAccountTV keeps any earlier text, and both the confirm check
        // and goBindAliAccount read that text.
        findViewById<LinearLayout>(R.id.vAliAcountLL).visibility = android.view.View.GONE
        findViewById<TextView>(R.id.vBindAliTV).setBackgroundResource(R.drawable.shape_gradient_ff653c_to_ff3c08_radius_45)
        findViewById<TextView>(R.id.vBindAliTV).setTextColor(ContextCompat.getColor(this,R.color.cffffff))
        findViewById<TextView>(R.id.vBindAliTV).text = "去绑定"
    }

    /**
     * 重新上传
     */
    override fun disposeReUpdateInvoiceInfoSuccess() {
        notifyInvoiceUploaded()
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        // getStringExtra returns null for a missing extra, so both fields stay nullable from here
        // on.
        shopId = intent.getStringExtra(EXTRA_SHOP_ID)
        orderNum = intent.getStringExtra(EXTRA_ORDER_NUM)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loading view is dismissed only by displayInvoiceInfo, and with a null orderNum no
        // fetch is made.
        showLoadingView()

        orderNum?.let {
            // 查看发票信息
            presenter.fetchInvoiceInfo(it)
        }

        // Page-view tracking sends both ids even when they are null, through both the log manager
        // and the time-point manager.
        MotorLogManager.track("P_XCG0384",Pair.create("order_number", orderNum),Pair.create("shopId",shopId))
        TimeDataManager.getInstance().setTimePointData(context, "P_XCG0384",
            Pair.create("order_number",orderNum), Pair.create("shopId",shopId)
        )
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.vBackIV).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                finish()
            }

        })

        // The empty-state row and the preview card below both open the picker for a single image,
        // so tapping the preview replaces the current invoice.
        findViewById<LinearLayout>(R.id.vPicSelectLL).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                SelectMediaActivity.newInstanceForImage(this@SaleInvoicePublishActivity, REQUEST_INVOICE_IMAGE, 1)
                MotorLogManager.track("A_XCG0384002206",Pair.create("order_number", orderNum))
            }

        })
        findViewById<CardView>(R.id.vPublishFL).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                SelectMediaActivity.newInstanceForImage(this@SaleInvoicePublishActivity, REQUEST_INVOICE_IMAGE, 1)
                MotorLogManager.track("A_XCG0384002206",Pair.create("order_number",orderNum))
            }

        })

        // Checks run in order (verification, account bound, account name match, invoice, evidence,
        // bare price, on-the-road price) and the first failure shows its message and stops.
        findViewById<TextView>(R.id.vNextTV).setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(v: android.view.View?) {
                val name = findViewById<EditText>(R.id.vNameET).text.toString().trim()
                val idCard = findViewById<EditText>(R.id.vIdCardET).text.toString().trim()
                // Status "0" or "1" passes, matching the branch in displayInvoiceInfo that fills
                // the name and ID fields.
                if(!(invoiceDetail?.certifyAuditStatus=="1" || invoiceDetail?.certifyAuditStatus=="0")){
                    CenterToast.showToast("请先完成实名认证")
                    return
                }
                // 支付宝账号
                val account = findViewById<TextView>(R.id.vAliAccountTV).text

                // Only enforced while the Alipay card is visible, which is every order type except
                // "1".
                if(findViewById<CardView>(R.id.vAliContainerCV).visibility == android.view.View.VISIBLE && account.isNullOrEmpty()){
                    CenterToast.showToast("请绑定支付宝收款账号")
                    MotorLogManager.track("A_XCG0384002209",Pair.create("order_number",orderNum),Pair.create("tag","1"))
                    return
                }

                // 支付宝账号匹配
                if(findViewById<CardView>(R.id.vAliContainerCV).visibility == android.view.View.VISIBLE){
                    // Compares the names held in the server entity, not the field text; on a
                    // mismatch the dialog's positive button opens the same binding flow as
                    // vBindAliTV.
                    if(invoiceDetail?.alipayRealName != invoiceDetail?.realName){
                        CommonDialog(this@SaleInvoicePublishActivity,null,"支付宝姓名与实名认证姓名不一致，请换绑支付宝账号，否则平台将无法打款",
                            "取消","去换绑",object : android.view.View.OnClickListener{
                                override fun onClick(v: android.view.View?) {
                                    goBindAliAccount()
                                }
                            }).showDialog()
                        return
                    }
                }

                if(invoiceImageUrl.isNullOrEmpty()){
                    CenterToast.showToast("请上传购车发票")
                    MotorLogManager.track("A_XCG0384002209",Pair.create("order_number", orderNum),Pair.create("tag","2"))
                    return
                }

                if(evidenceImageUrl.isNullOrBlank()){
                    CenterToast.showToast("请上传付款凭证")
                    return
                }

                // Prices are only checked for being non-empty after trimming; no number format is
                // checked here.
                val carPrice =  findViewById<EditText>(R.id.vCarPriceET).text.toString().trim()
                val landPrice =  findViewById<EditText>(R.id.vLandPriceET).text.toString().trim()
                if(carPrice.isEmpty()){
                    CenterToast.showToast("请填写裸车价")
                    return
                }
                if(landPrice.isEmpty()){
                    CenterToast.showToast("请填写落地价")
                    return
                }
                // 发起验证和表单提交
                presenter.checkIdCardAndUpdateInvoicePic(name, idCard, invoiceImageUrl!!,evidenceImageUrl!!)
            }

        })

        findViewById<TextView>(R.id.vBindAliTV).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                goBindAliAccount()
            }
        })

        findViewById<TextView>(R.id.vReAuthorTV).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                // After verification, the UserInfoRefreshEvent handler refetches the details and
                // refreshes these rows.
                IdentityVerificationActivity.launch(this@SaleInvoicePublishActivity)
            }

        })

        // The sample images come from drawable resources passed as "res:" plus the resource id,
        // opened at index 0.
        findViewById<CardView>(R.id.iv_exam_fapiao).setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(v: android.view.View?) {
                ImageActivity.startSelf(this@SaleInvoicePublishActivity,findViewById<CardView>(R.id.iv_exam_fapiao),
                    arrayListOf("res:" + R.drawable.invoice_good),0,false)
            }
        })
        // The empty evidence row and the evidence image below both open the single-image picker,
        // so tapping the image replaces the evidence.
        findViewById<LinearLayout>(R.id.view_add_evidence).setOnClickListener(object :OnSingleClickListener() {
            override fun onClicked(v: android.view.View?) {
                SelectMediaActivity.newInstanceForImage(this@SaleInvoicePublishActivity, REQUEST_EVIDENCE_IMAGE, 1)
            }

        })

        findViewById<AppCompatImageView>(R.id.iv_evidence).setOnClickListener(object :OnSingleClickListener() {
            override fun onClicked(v: android.view.View?) {
                SelectMediaActivity.newInstanceForImage(this@SaleInvoicePublishActivity, REQUEST_EVIDENCE_IMAGE, 1)
            }

        })

        findViewById<AppCompatImageView>(R.id.iv_exam_ali).setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: android.view.View?) {
                ImageActivity.startSelf(this@SaleInvoicePublishActivity,findViewById<AppCompatImageView>(R.id.iv_exam_ali),
                    arrayListOf("res:" +R.drawable.evidence_ali),0,false)
            }
        })
        findViewById<AppCompatImageView>(R.id.iv_exam_wechat).setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: android.view.View?) {
                ImageActivity.startSelf(this@SaleInvoicePublishActivity,findViewById<AppCompatImageView>(R.id.iv_exam_wechat),
                    arrayListOf("res:" +R.drawable.evidence_wechat),0,false)
            }
        })
        findViewById<AppCompatImageView>(R.id.iv_exam_bank).setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: android.view.View?) {
                ImageActivity.startSelf(this@SaleInvoicePublishActivity,findViewById<AppCompatImageView>(R.id.iv_exam_bank),
                    arrayListOf("res:" +R.drawable.evidence_bank),0,false)
            }
        })
    }

    override fun initPresenter() {
        // orderNum must already be read by getIntentInfo here, or the presenter receives null.
        presenter = SaleInvoicePresenter(this, orderNum)
    }

    override fun initView() {
        initPresenter()

        val strBind = "绑定实名认证"
        val strSame = "同名"
        val strAliNum = "支付宝账号用于接收哈罗补贴"


        // The colour span covers only "同名": start is the length after "绑定实名认证", 6, end is 8 after
        // the append, and the final append falls outside it because SPAN_INCLUSIVE_EXCLUSIVE does
        // not grow at its end.
        val sBuilder = SpannableStringBuilder(strBind).apply {
            val sColor = ForegroundColorSpan(ContextCompat.getColor(this@SaleInvoicePublishActivity, R.color.cff3c08))

            val start = length
            append(strSame)
            val end = length
            setSpan(sColor, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(strAliNum)
        }
        findViewById<TextView>(R.id.vAliHintTV).text = sBuilder

        // 付款凭证 tip
        val tipText1 = "付款凭证包括但不限于支付宝、微信向商户付款截图（截图需包含商户信息）和银行卡刷卡后的消费小票或app付款截图等，"
        val tipText2 = "任选一种上传即可"



        // Colours only tipText2: start is tipText1's length and the span runs to the end of the
        // builder after the append.
        val strBuilder2 = SpannableStringBuilder(tipText1).apply {
            val grayColor = ForegroundColorSpan(ContextCompat.getColor(this@SaleInvoicePublishActivity, R.color.cff3c08))
            val start = this.length
            append(tipText2)
            setSpan(grayColor, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.tv_evidence_tip).text = strBuilder2
    }

    /**
     * An empty account text opens SetIncomeAccountActivity with 0, otherwise with 2, each with its
     * own tracking id; completion comes back as SetIncomeAccountEvent, not through
     * onActivityResult.
     */
    private fun goBindAliAccount() {
        val account = findViewById<TextView>(R.id.vAliAccountTV).text
        // 没有绑定
        if(account.isNullOrEmpty()){
             SetIncomeAccountActivity.newInstanceForResult(context, 0)
             MotorLogManager.track("A_XCG0384002205",Pair.create("order_number",orderNum))
        } else {
            SetIncomeAccountActivity.newInstanceForResult(context, 2)
            MotorLogManager.track("A_XCG0384002207",Pair.create("order_number",orderNum))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_INVOICE_IMAGE){
            if (resultCode == Activity.RESULT_OK){
                // The picker returns ContentBean items under the extra "d"; only results whose
                // first item has type "2" or "3" are used.
                val rawResult = data?.getParcelableArrayListExtra<ContentBean>("d")
                if (!(rawResult.isNullOrEmpty())) {
                    if(rawResult[0].type == "2" || rawResult[0].type == "3"){
                        val imgUrlList = mutableListOf<ScoreMediaVO2.Impl>()
                        // The list keeps every item of type "2" or "3", but since the first item
                        // passed that check, imgUrlList[0] is built from it and is the only one
                        // used.
                        rawResult.forEach {
                            if (it.type == "2"){
                                imgUrlList.add(ScoreMediaVO2.Impl.createImage(it.img))
                            }
                            if (it.type == "3"){
                                imgUrlList.add(ScoreMediaVO2.Impl.createImage(it.img))
                            }
                        }
                        // Stores the picker's path, which the confirm button then submits, and
                        // makes the preview card visible.
                        invoiceImageUrl = imgUrlList[0].url
                        ImageLoader.Factory.with(findViewById<ImageView>(R.id.vInvoiceIV)).loadLocalImageWithCache(
                            findViewById<ImageView>(R.id.vInvoiceIV),
                            imgUrlList[0].url
                        )
                        findViewById<CardView>(R.id.vPublishFL).setVisibility(android.view.View.VISIBLE)
                    }
                }
            }
        } else if (requestCode == KtScoreCommitActivity.Starter.REQUEST_CODE) {
            // RESULT_OK from the scoring screen, opened by disposeInvoiceImgUpdateSuccess, ends
            // the flow the same way as a re-submission.
            if (resultCode == Activity.RESULT_OK) {
                notifyInvoiceUploaded()
            }
        } else if(requestCode == REQUEST_EVIDENCE_IMAGE){
            if(resultCode == Activity.RESULT_OK){
                val rawResult = data?.getParcelableArrayListExtra<ContentBean>("d")
                if (!(rawResult.isNullOrEmpty())) {
                    // Only the first picked item is used, and showEvidenceImage also records it in
                    // evidenceImageUrl.
                    if(rawResult[0].type == "2" || rawResult[0].type == "3"){
                        showEvidenceImage(rawResult[0].img)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the two @Subscribe handlers below receive events; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread after an account bind or rebind; the refetch re-runs
     * displayInvoiceInfo, whose in-memory fallbacks keep images picked before leaving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindAliAccountEvent(event: SetIncomeAccountEvent) {
        orderNum?.let {
            // 查看发票信息
            presenter.fetchInvoiceInfo(it)
        }
    }

    /**
     * Same refetch after user info refreshes, which updates the verification rows and the names
     * used in the account match check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealNameVerifyEvent(even: UserInfoRefreshEvent) {
        orderNum?.let {
            // 查看发票信息
            presenter.fetchInvoiceInfo(it)
        }
    }


    override fun setContentViewId(): Int = R.layout.activity_sale_invoice_publish


    /**
     * 通知发票已上传并关闭页面
     */
    private fun notifyInvoiceUploaded() {
        // Posts a navigation event with type "update" and relationType "upLoadInvoice", then
        // closes; both the re-submission and the scoring-screen paths end here.
        val event = WebActivity.MsgNavigationBean()
        event.type = "update"
        event.relationType = "upLoadInvoice"
        EventBus.getDefault().post(event)
        finish()
    }

    /**
     * 展示付款凭证
     * */
    private fun showEvidenceImage(imgUrl: String?) {
        // A blank value is ignored, so an earlier evidence image and evidenceImageUrl stay as they
        // were.
        if (imgUrl.isNullOrBlank()) {
            return
        }
        findViewById<LinearLayout>(R.id.view_add_evidence).gone()
        findViewById<CardView>(R.id.evidence_image_card).visible()
        evidenceImageUrl = imgUrl
        ImageLoader.Factory.with(this)
            .loadLocalImageWithCache(findViewById<AppCompatImageView>(R.id.iv_evidence), imgUrl)
    }

}
