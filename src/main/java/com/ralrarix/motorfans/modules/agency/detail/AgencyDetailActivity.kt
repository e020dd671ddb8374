/*
 * Opens a dealer page for a shop id and asks ServiceSosPresenter for the shop's detail, sending
 * the user's uid and a position. The position is the cached location, or the default city when
 * there is none. displayAgencyInfo stores the returned Agency and fills the page from it. Every
 * action button reads that stored Agency, so taps do nothing until the detail has arrived. The
 * same position is kept as location and passed along with price requests.
 */
package com.ralrarix.motorfans.modules.agency.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.MotorPhotosActivity
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.map.detail.sos.Contact
import com.ralrarix.motorfans.map.detail.sos.ServiceSosPresenter
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.score.ScoreDisplayActivity
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.util.getAgencyPhone
import com.zenderen.android.framework.CommonActivity

/**
 * A motor dealer's page: logo, name, level, score, brands, address and distance, its pictures and
 * activities; the user can see its scores and pictures, call it or ask it for a price. The dealer
 * comes from the shop detail (the same request as the service page's, [ServiceSosPresenter]).
 */
class AgencyDetailActivity : CommonActivity(), Contact.View {

    companion object {
        private const val EXTRA_SHOP_ID = "extra_str_shop_id"
        private const val EXTRA_FROM = "extra_str_from"

        /** [from]: the list the dealer was picked in (logged with the page view). */
        @JvmStatic
        @JvmOverloads
        fun actionStart(context: Context?, shopId: String?, from: String = "") {
            // A null context or an empty shop id starts nothing; the caller gets no signal.
            if (context == null || shopId.isNullOrEmpty()) return
            val intent = Intent(context, AgencyDetailActivity::class.java)
                    .putExtra(EXTRA_SHOP_ID, shopId)
                    .putExtra(EXTRA_FROM, from)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var shopId = ""
    private var from = ""
    private var agency: Agency? = null
    private lateinit var presenter: ServiceSosPresenter
    /**
     * Set in initData before the detail request is sent, so it is already filled by the time
     * agency is non-null and the ask-price button can use it.
     */
    private lateinit var location: LatAndLonEntity

    override fun getIntentInfo() {
        super.getIntentInfo()
        // Missing extras become empty strings, so the page-view log and the request never receive
        // null.
        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.activity_agency_detail

    override fun initPresenter() {
        presenter = ServiceSosPresenter(this)
    }

    override fun initView() {
        // Relies on getIntentInfo having filled shopId and from; with no from given it logs an
        // empty string.
        MotorLogManager.track("P_40071", Pair.create("shop_id", shopId), Pair.create("from", from))
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.ll_agency_score).setOnClickListener {
            agency?.let { ScoreDisplayActivity.launchStoreDisplay(this, it.shopId.toString(), it.shopName, it.isBrandAuth) }
        }
        findViewById<View>(R.id.tv_agency_photos).setOnClickListener {
            agency?.let { MotorPhotosActivity.newInstanceForAgency(this, it.shopId, it.shopName) }
        }
        findViewById<View>(R.id.tv_agency_call).setOnClickListener {
            // The call request's subscription is registered with the presenter, so the presenter's
            // onDestroy handles it together with the detail request.
            agency?.let { getAgencyPhone(it.shopId) { disposable -> presenter.addDisposable(disposable) } }
        }
        findViewById<View>(R.id.tv_agency_ask_price).setOnClickListener {
            agency?.let { MotorAskPriceActivity.actionStart(this, it, location) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to the default city's coordinates when there is no cached fix, so a position
        // is always sent.
        val latLng = LocationManager.getInstance().latestLatLngFromCache
                ?: LatAndLonEntity.getDefaultCityInfo().convertToLatLng()
        location = LatAndLonEntity.newBuilder().lat(latLng.latitude).lon(latLng.longitude).build()
        // The presenter takes the longitude before the latitude, and both as strings.
        presenter.fetchDetailInfo(shopId, IUserInfoHolder.userInfo.uid.toString(),
                latLng.longitude.toString(), latLng.latitude.toString())
    }

    override fun displayAgencyInfo(agency: Agency) {
        this.agency = agency
        val logo = findViewById<ImageView>(R.id.iv_agency_logo)
        ImageLoader.Factory.with(logo).loadImg(logo, agency.logo, R.drawable.agency_moren)
        findViewById<TextView>(R.id.tv_agency_title).text = agency.shopName
        findViewById<TextView>(R.id.tv_agency_detail_name).text = agency.shopName
        findViewById<TextView>(R.id.tv_agency_level).apply {
            text = agency.agencyTypeInfo()
            // agencyTypeInfo() is read twice; an empty or null level hides the label instead of
            // leaving a blank view.
            visibility = if (agency.agencyTypeInfo().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_agency_address).text = agency.completeAddress
        // A null distance is passed as an empty string, so the formatted text still appears
        // without a number.
        findViewById<TextView>(R.id.tv_agency_detail_distance).text = getString(R.string.car_agency_distance_km, agency.distance ?: "")

        val score = agency.storeScoreVO
        // A score counts only when it is present and not marked empty. Otherwise the text says
        // there is no score and the bar is set to 0f, so the two views always agree.
        val scored = score != null && !score.isEmptyScore
        findViewById<TextView>(R.id.tv_agency_score).text =
                if (scored) score!!.formatShopScore else getString(R.string.car_agency_score_none)
        findViewById<ScoreBarView>(R.id.view_agency_score).setScore(if (scored) score!!.floatShopScore() else 0f)

        val brands = findViewById<FlexboxLayout>(R.id.flex_agency_brands)
        brands.flexWrap = com.google.android.flexbox.FlexWrap.WRAP
        // Clearing first keeps a repeated displayAgencyInfo call from adding the brand labels
        // twice.
        brands.removeAllViews()
        agency.brandInfoList.orEmpty().filter { !it.brandName.isNullOrEmpty() }.forEach {
            val label = LayoutInflater.from(this).inflate(R.layout.item_agency_label, brands, false) as TextView
            label.text = it.brandName
            brands.addView(label)
        }
        // Brands with a null or empty name were filtered out above, so a dealer whose names are
        // all blank has its brand area hidden.
        brands.visibility = if (brands.childCount == 0) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_agency_photos).text = getString(R.string.agency_detail_photos, agency.imgNums)
        findViewById<TextView>(R.id.tv_agency_activities).apply {
            // Activities without content are dropped before joining. For example, two contents "A"
            // and "B" plus one null give the text "A\nB".
            val activities = agency.activityList.orEmpty().mapNotNull { it.activityContent }
            text = activities.joinToString("\n")
            visibility = if (activities.isEmpty()) View.GONE else View.VISIBLE
        }
        // A dealer that does not pay for the listing takes no price requests.
        findViewById<View>(R.id.tv_agency_ask_price).visibility = if (agency.isNotPayedAgency) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // The presenter is torn down before super.onDestroy, ahead of the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }
}
