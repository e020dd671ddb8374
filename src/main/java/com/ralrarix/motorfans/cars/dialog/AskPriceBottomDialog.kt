/*
 * A bottom-sheet form for asking a car's price. It shows the chosen car, the purchase city, the
 * number of selected dealers, and the user's name and phone, then submits them through
 * AskPriceBottomPresenter. City, car model and dealer choices come back through this class's
 * onActivityResult, keyed by the REQUEST_ codes, so the host activity must pass its results in.
 * The shared extraConfig object is overwritten by those pickers and also handed to the presenter.
 * Selected dealers are read from AskAgencyLruCache under agencyType. The class implements
 * BottomAskContract.IPriceView so the presenter can drive the loading dialog, the dealer count and
 * the success step.
 */
package com.ralrarix.motorfans.cars.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenderen.android.ui.dialog.LoadingProgressDialog
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.SecurePreferences
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.constant.AskExtraConfig
import com.ralrarix.motorfans.cars.constant.AskPriceDto
import com.ralrarix.motorfans.cars.price.AskAgencyLruCache
import com.ralrarix.motorfans.cars.price.AskMobileEntity
import com.ralrarix.motorfans.cars.price.AskPriceAgencyChooseActivity
import com.ralrarix.motorfans.cars.price.AskPriceBottomPresenter
import com.ralrarix.motorfans.cars.price.AskPriceExtraEntity
import com.ralrarix.motorfans.cars.price.AskPriceSuccessActivity
import com.ralrarix.motorfans.cars.price.BottomAskContract
import com.ralrarix.motorfans.cars.price.PhoneVerifyManager
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.BaseBottomSheetDialog
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.databinding.BottomAskPriceBinding
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.agency.drive.ChangePhoneDialog
import com.ralrarix.motorfans.modules.carbarn.compare.brand.BrandChooseActivity
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.ChoosePatternActivity
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.util.Transformation

import ext.loadImg

class AskPriceBottomDialog @JvmOverloads constructor(context: Context, themeId: Int = 0)
    : BaseBottomSheetDialog<BottomAskPriceBinding>(context, themeId), BottomAskContract.IPriceView {

    /**
     * Each code is passed to a picker started from askActivity, and onActivityResult branches on
     * it, so each must be distinct from any other request code the host activity handles.
     */
    companion object {

        /**
         * 选择城市
         */
        const val REQUEST_CITY = 3001
        /**
         * 选择车型
         */
        const val REQUEST_CAR = 3002
        /**
         * 选择经销商
         */
        const val REQUEST_AGENCY = 3003
    }

    private var presenter: AskPriceBottomPresenter? = null

    /**
     * Key into AskAgencyLruCache for the current dealer selection. It starts at 0 and is replaced
     * by the dealer picker's "current_type" extra.
     */
    private  var agencyType = 0

    /**
     * Only the secondary constructor assigns this, while initView and the listeners read it, so
     * building the dialog through the primary constructor alone leaves it uninitialized.
     */
    private lateinit var  extraConfig: AskExtraConfig

    private var loadingDialog: LoadingProgressDialog? = null

    /**
     * Set to true as soon as the dealer picker is opened, not when it returns. While it is false,
     * submitting caches the presenter's default CTR items instead.
     */
    private var agencySelected: Boolean = false

    private var phoneVerifyManager = PhoneVerifyManager()

    /**
     * Stays null under the primary constructor; every picker launch and the phone dialog are
     * guarded by ?.let or ?.apply, so they silently do nothing in that case.
     */
    private var askActivity: AppCompatActivity? = null

    /**
     * Uses the no-animation bottom-sheet theme and keeps the activity both as the picker host and
     * as the caller for the phone-change dialog.
     */
    constructor(context: AppCompatActivity, config: AskExtraConfig) : this(context,R.style.AppTheme_BottomSheetDialog_NoAnimation){
        this.extraConfig = config
        this.askActivity = context
    }

   /**
    * Shared by initView and the car-picker result; the raw price string is formatted with a
    * currency symbol before display.
    */
   private fun bindCarInfo(carImg:String,brandName:String,carName:String,carPrice:String){
        binding.vStyleIV.loadImg(carImg)
        binding.vBrandTV.text = brandName
        binding.vCarNameTV.text = carName
        binding.vPriceTV.text = Transformation.getPriceStrWithSymbol(carPrice)
    }

    private fun showCity(cityName: String){
        binding.vCityTV.text = cityName
        binding.vCityTV.setTextColor(context.resources.getColor(com.ralrarix.motorfans.R.color.c111e36_cdddddd))
    }

    /**
     * Called from show(city); returns early when the stored city already equals the city passed
     * in. Otherwise it adopts the new city only when the location tag preference is true, resets
     * the dealer text to zero and refetches dealers for that city.
     */
    private fun checkCityChanged(currentOpenCity: String){
        if(extraConfig.latAndLonEntity?.city == currentOpenCity){
            return
        }
        // Same preference key and default as in initView; the read value is cast to Boolean, so a
        // stored value of another type would throw here.
        val openFromCity: Boolean = SharePrefrenceUtil.getInstance().read("car_key_ask_location_tag", false) as Boolean
        if(openFromCity){
            extraConfig.latAndLonEntity?.city = currentOpenCity
            showCity(currentOpenCity)
            binding.vAgencyCntTV.text = "已选择0家经销商"
            presenter?.fetchAgencyList()
        }

    }

    override fun initView() {
        // 车信息
        bindCarInfo(extraConfig.carImage,extraConfig.brandName?:"",extraConfig.goodsCarName,extraConfig.carPrice)

        // The presenter must exist before the branch below, which calls it through the nullable
        // reference.
        presenter = AskPriceBottomPresenter(this,extraConfig)
        // 定位标记为成功时显示传入的城市
        val fromCar: Boolean = SharePrefrenceUtil.getInstance().read("car_key_ask_location_tag", false) as Boolean
        // When the tag is true the incoming city is trusted and dealers are fetched at once; a
        // null entity shows an empty city.
        if (fromCar) {
            val city =extraConfig.latAndLonEntity?.city ?: ""
            showCity(city)
            presenter?.fetchAgencyList()
        } else {
            // Clearing the entity makes validateInput reject submission until a city is picked,
            // and the red prompt text marks the row as required.
            extraConfig.latAndLonEntity = null
            binding.vCityTV.text = "请选择您期望的购车城市"
            binding.vCityTV.setTextColor(context.resources.getColor(com.ralrarix.motorfans.R.color.cff3c0a))
            presenter?.trackPoint40021(null)
        }

        // A non-null entity from the callback wins; a null one falls back to locally saved values
        // or the account mobile (see fillMobileInfo).
        phoneVerifyManager.fetchCacheMobileInfo { askMobileEntity ->
            fillMobileInfo(askMobileEntity)
        }

        val ruleText = SpannableString("点击提交即视为同意《用户隐私保护协议》")
        var color = context.resources.getColor(com.ralrarix.motorfans.R.color.c666D7F_cbbbbbb)
        // The span bounds match the 19-character text: 0 to 9 covers the nine-character lead-in,
        // and 9 to 19 covers the ten-character agreement title including its brackets. Changing
        // the string means changing these indices.
        ruleText.setSpan(ForegroundColorSpan(color), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        color = context.resources.getColor(com.ralrarix.motorfans.R.color.c3b53ff)
        ruleText.setSpan(ForegroundColorSpan(color), 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.vRuleTV.text = ruleText
    }


    /**
     * Checks run in a fixed order: car, name, phone, then city. The first failure shows a toast
     * and returns false. For example, an 11-character name fails at the length check even if the
     * phone is valid. Only a full pass saves the name and phone to SecurePreferences, where
     * fillMobileInfo finds them next time.
     */
    private fun validateInput(): Boolean {
        return if (extraConfig.carId.isNullOrEmpty()) {
            CenterToast.showToast("车辆不能为空")
            false
        } else {
            // 待提交表单验证
            val name = binding.vNameET.text!!.toString()
            if (TextUtils.isEmpty(name)) {
                CenterToast.showToast("姓名不能为空")
                false
            } else if (name.length > 10) {
                CenterToast.showToast("姓名不能超过10位字符")
                false
            } else {
                val phone = binding.vTeleTV.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    CenterToast.showToast("手机号码不能为空")
                    false
                } else if (!StringUtil.isMobileNO(phone)) {
                    CenterToast.showToast("非法手机号,请重新输入")
                    false
                } else {
                    if (TextUtils.isEmpty(extraConfig.latAndLonEntity?.city)) {
                        CenterToast.showToast("请选择您期望的购车城市")
                        false
                    } else {
                        SecurePreferences.getInstance().put("car_key_ask_name", name)
                        SecurePreferences.getInstance().put("car_key_ask_phone", phone)
                        true
                    }
                }
            }
        }
    }

    /**
     * Used only to cache request parameters before opening the dealer picker. cityName is taken
     * from the displayed TextView text, while the submit map uses extraConfig's city instead.
     */
    private fun buildAskPriceDto(): AskPriceDto {
        val askPriceDto = AskPriceDto()
        askPriceDto.autherid = (IUserInfoHolder.userInfo.uid.toString())
        askPriceDto.carId = (extraConfig.carId)
        askPriceDto.realName = (binding.vNameET.text.toString())
        askPriceDto.mobile = (binding.vTeleTV.text.toString())
        askPriceDto.cityName = (binding.vCityTV.text.toString())
        askPriceDto.locationCityName = LocationManager.getInstance().locationCache.cityName
        askPriceDto.locationProvinceName = LocationManager.getInstance().locationCache.province
        // positionFlag is "1" whenever LocationManager holds a cached location, otherwise "0"; the
        // submit listener applies the same rule.
        var flag = "0"
        if(LocationManager.getInstance().haveCache()){
            flag= "1"
        }
        askPriceDto.positionFlag = flag
        askPriceDto.shopIds = joinShopIds(AskAgencyLruCache.getCacheSelectInfo(agencyType))
        return askPriceDto
    }

    /**
     * Joins shop ids with commas and no trailing separator. Ids 12 and 34 give "12,34", and an
     * empty list gives "", which the submit listener treats as no dealers.
     */
    private fun joinShopIds(agencyList: List<Agency>): String {
        val stringBuilder = StringBuilder()
        agencyList.forEach {
            if(stringBuilder.isNullOrEmpty()){
                stringBuilder.append(it.shopId.toString())
            }else{
                stringBuilder.append(",").append(it.shopId.toString())
            }
        }
        return stringBuilder.toString()
    }


    /**
     * Priority order: a non-null entity's non-empty fields come first. Otherwise the saved name
     * and phone are used, but only if both are present. Failing that, the account's mobile is used
     * alone and the name is left blank. Setting the selection puts the cursor after the filled
     * name.
     */
    private fun fillMobileInfo(askMobileEntity: AskMobileEntity?){
        if(askMobileEntity == null){
            val cacheName = SecurePreferences.getInstance().getString("car_key_ask_name")
            val cachePhone = SecurePreferences.getInstance().getString("car_key_ask_phone")
            if(!TextUtils.isEmpty(cacheName) && !TextUtils.isEmpty(cachePhone)){
                binding.vNameET.setText(cacheName)
                binding.vNameET.setSelection(cacheName.length)
                binding.vTeleTV.text = cachePhone
            }else{
                //缓存内未记录姓名和手机号，使用账号手机号
                val userInfo = IUserInfoHolder.userInfo
                if (!TextUtils.isEmpty(userInfo.mobile)) {
                    binding.vTeleTV.text = userInfo.mobile
                }
            }
        }else{
            if(!askMobileEntity.realName.isNullOrEmpty()){
                binding.vNameET.setText(askMobileEntity.realName)
                binding.vNameET.setSelection(askMobileEntity.realName!!.length)
            }
            if(!askMobileEntity.mobile.isNullOrEmpty()){
                binding.vTeleTV.text = askMobileEntity.mobile
            }

        }
    }

    override fun setDialogHeight(): Int {
        // 450 dp is converted to pixels for the sheet height.
        return ViewBindingJava.dp2px(450)
    }

    override fun setContentViewId(): Int {
        return R.layout.bottom_ask_price
    }

    override fun initListener() {
        binding.vCityContainerLL.setOnClickListener {
            askActivity?.let {iit->
                ChooseProvinceActivity.newInstance(iit,REQUEST_CITY, false)
            }
        }
        binding.vRuleTV.setOnClickListener {
            WebActivityStarter.startUserPrivacy(context,"用户隐私保护协议")
        }
        binding.vCarSelectLL.setOnClickListener {
            // An empty goodName is replaced by the "all models" label before being passed to the
            // pattern picker.
            val goodName = if (extraConfig.goodName.isNullOrEmpty()) "全部款型" else extraConfig.goodName
            askActivity?.let {iit->
                ChoosePatternActivity.newInstanceForResult(iit, REQUEST_CAR,goodName, extraConfig.goodId)
            }
        }
        binding.vCloseFL.setOnClickListener {
            this.dismiss()
        }
        binding.vPhoneLL.setOnClickListener {
           showChangePhoneDialog()
        }
        binding.vAgencyLL.setOnClickListener {
            // The current form values are cached before the picker opens so that the picker can
            // read them; agencySelected is set even if the user later cancels.
            AskAgencyLruCache.cacheAskParamsInfo(buildAskPriceDto(), extraConfig)
            AskPriceAgencyChooseActivity.actionStartForResult(askActivity, REQUEST_AGENCY)
            agencySelected = true
        }
        // Nothing is sent unless validateInput passes, and that check also re-saves the name and
        // phone.
        binding.vAskTV.setOnClickListener {
            if (validateInput()) {
                if (!agencySelected) {
                    val ctrItems = presenter?.getDefaultSelectCtrData() ?: ArrayList()
                    CtrRecyclerPresenter.singleCacheCtrItems(ctrItems)
                }

                val params = mutableMapOf<String,Any>()
                params["realName"] = binding.vNameET.text.toString()
                params["mobile"] = binding.vTeleTV.text.toString()
                params["carId"] = extraConfig.carId
                params["positionFlag"] = if (LocationManager.getInstance().haveCache()) "1" else "0"
                // The city comes from extraConfig, so a city picked through REQUEST_CITY or
                // checkCityChanged is what gets submitted.
                params["cityName"] = extraConfig.latAndLonEntity?.city ?: ""
                params["autherid"] = IUserInfoHolder.userInfo.uid.toString()
                params["locationProvinceName"] = LocationManager.getInstance().locationCache.province
                params["locationCityName"] = LocationManager.getInstance().locationCache.cityName
                val shopIds = joinShopIds(AskAgencyLruCache.getCacheSelectInfo(agencyType))
                // shopIds is omitted entirely rather than sent empty when no dealer is cached for
                // agencyType.
                if(shopIds.isNotEmpty()){
                    params["shopIds"] = shopIds
                }
                presenter?.updateAskInfo(params)
            }
        }
    }

    override fun showLoadingDialog() {
        // Created lazily once and reused on later calls; dismissLoadingDialog only closes it when
        // it is showing.
        if (loadingDialog == null) {
            loadingDialog = LoadingProgressDialog(context, "努力加载中...")
        }
        loadingDialog?.show()
    }

    override fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }


    /**
     * useDisplay decides whether the row's visibility follows the count. With true and a count of
     * 0 the dealer row is hidden; the picker result passes false, so the row keeps its state and
     * only the text changes.
     */
    override fun displayAgencyCnt(count: Int, useDisplay: Boolean) {

        if(useDisplay){
            if(count == 0){
                binding.vAgencyLL.visibility = View.GONE
            }else{
                binding.vAgencyLL.visibility = View.VISIBLE
            }
        }
        binding.vAgencyCntTV.text = "已选择${count}家经销商"

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
            // 城市选择
                REQUEST_CITY -> {
                    val result = ChooseProvincePresenter.ResultAnalysis.analysis(data)
                    result?.let { pair ->
                        val cityVO2 = pair.second as ChooseAddressVO2Impl
                        showCity(cityVO2.name)
                        val latAndLonEntity = LatAndLonEntity()
                        latAndLonEntity.province = (pair.first as ChooseAddressVO2Impl).name
                        latAndLonEntity.city = cityVO2.name
                        // If the picked city has no coordinates, the device's cached location is
                        // used, so lat and lon can belong to a different city.
                        latAndLonEntity.lat = cityVO2.latLng?.latitude ?: LocationManager.getInstance().locationCache.latitude
                        latAndLonEntity.lon = cityVO2.latLng?.longitude ?: LocationManager.getInstance().locationCache.longitude
                        extraConfig.latAndLonEntity =  latAndLonEntity
                        presenter?.fetchAgencyList()
                    }
                }
                // 车型选择
                REQUEST_CAR -> {
                    val pattern = BrandChooseActivity.Starter.parseResp(data)
                    pattern?.let {
                        extraConfig.carPrice = it.goodPrice.toString()
                        extraConfig.goodsCarName = it.goodsCarName
                        extraConfig.carId = it.carId.toString()
                        extraConfig.carImage = it.goodPic
                        extraConfig.brandId = it.brandId
                        extraConfig.brandName = it.brandName
                        extraConfig.goodId = it.goodId.toString()
                    }
                    // 刷新车信息
                    bindCarInfo(extraConfig.carImage,extraConfig.brandName?:"",extraConfig.goodsCarName,extraConfig.carPrice)
                    presenter?.fetchAgencyList()
                }

               // 经销商选择
               REQUEST_AGENCY -> {
                   agencyType = data.getIntExtra("current_type", 0)
                   val update = data.getBooleanExtra("update", false)
                   val dismiss = data.getBooleanExtra("dismiss",false)
                   // The count is read from the cache for the newly returned type, not from the
                   // intent.
                   displayAgencyCnt(AskAgencyLruCache.getCacheSelectInfo(agencyType).size,false)
                   // dismiss takes precedence over update. With update, validateInput runs only to
                   // show its toasts, and its result is discarded.
                   if(dismiss){ // 是否销毁
                       this.dismiss()
                   }else if (update) {// 表单校验
                       validateInput()
                   }
               }

                else -> {
                }

            }
        }
    }

    /**
     * The sheet is dismissed before the success screen opens. isOtherCity is true when the chosen
     * city differs from the cached location city, and minPrice and maxPrice both receive the
     * single car price.
     */
    override fun notifyAskPriceSuccess() {
        this.dismiss()
        val askPrixceEntity = AskPriceExtraEntity()
        askPrixceEntity.brandId = extraConfig.brandId
        askPrixceEntity.goodsId = extraConfig.goodId
        askPrixceEntity.isOtherCity = (extraConfig.latAndLonEntity?.city != LocationManager.getInstance().locationCache.cityName)
        askPrixceEntity.minPrice = extraConfig.carPrice
        askPrixceEntity.maxPrice = extraConfig.carPrice
        askPrixceEntity.city = extraConfig.latAndLonEntity?.city ?: ""
        askPrixceEntity.province= extraConfig.latAndLonEntity?.province ?: ""
        val latAndLonEntity = extraConfig.latAndLonEntity
        if(latAndLonEntity!= null){
            askPrixceEntity.lat = latAndLonEntity.lat
            askPrixceEntity.lon=  latAndLonEntity.lon
        }
        AskPriceSuccessActivity.actionStart(context,askPrixceEntity)
    }


    /**
     * Shows the sheet, passes false to the presenter's setTrackPPoint, and then applies the city
     * passed in through checkCityChanged.
     */
    fun show(city:String) {
        super.show()
        presenter?.setTrackPPoint(false)
        checkCityChanged(city)
    }

    /**
     * A committed phone replaces the displayed number only when runCommit reports a non-null
     * value. Closing the dialog leaves the form unchanged.
     */
    private fun showChangePhoneDialog(){
        //更换手机号弹窗
        val model = ChangePhoneDialog.Model("更换手机号码", null, null, object : ChangePhoneDialog.Callback {
            override fun onCommitClicked(phone: String?, code: String?, dialog: ChangePhoneDialog) {
                askActivity?.apply {
                    ChangePhoneDialog.runCommit(dialog, this, phone, code) { commitPhone ->
                        if (commitPhone != null) {
                            binding.vTeleTV.text = commitPhone
                        }
                    }
                }
            }

            override fun onGetCodeClicked(phone: String?, dialog: ChangePhoneDialog) {
                askActivity?.apply {
                    ChangePhoneDialog.runGetCode(dialog, this, phone)
                }
            }

            override fun onCloseClicked() {
            }
        })
        askActivity?.apply {
            ChangePhoneDialog(this, model).show()
        }
    }

}
