/*
 * Shows one service shop's detail page: the shop id comes in through the launch intent, the
 * current or default location is sent with it to ServiceSosPresenter, and the presenter hands the
 * loaded Agency back through displayAgencyInfo. That method fills the header texts, the type
 * labels, the score area and the image list, and it stores the Agency in a field. Every click
 * handler reads that field, so taps made before the data arrives do nothing. The image list runs
 * through a Pandora data set bound to RvAdapter2. Disposables from phone lookups go to the
 * presenter, which is released in onDestroy.
 */
package com.ralrarix.motorfans.map.detail.sos

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.CommonUtil
import com.google.android.flexbox.FlexboxLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.MotorPhotosActivity
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.map.MapLocationActivity
import com.ralrarix.motorfans.map.dialog.MapSelectDialog
import com.ralrarix.motorfans.map.vo.StoreType
import com.ralrarix.motorfans.map.vovh.ServiceSosImgItemItemInteract
import com.ralrarix.motorfans.map.vovh.ServiceSosImgItemVHCreator
import com.ralrarix.motorfans.map.vovh.ServiceSosImgItemVO2
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.score.ScoreDisplayActivity
import com.ralrarix.motorfans.modules.global.binding.setSimpleColoredShapeBackground
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.Check
import com.ralrarix.motorfans.util.getAgencyPhone
import com.ralrarix.motorfans.util.LocationManager
import kotlinx.android.synthetic.main.activity_detail_service_sos.*
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class ServiceSosDetailAct : CommonActivity(), Contact.View {

    /**
     * Null until displayAgencyInfo runs; the click listeners and ShareMoreClickListener all read
     * it and skip their work while it is null.
     */
    var agency: Agency? = null

    companion object {
        fun actionStart(context: Context?, shopId: String) {
            val intent = Intent(context, ServiceSosDetailAct::class.java)
            intent.putExtra(SHOP_ID_KEY, shopId)
            context?.startActivity(intent)
        }

        private const val SHOP_ID_KEY = "shop_id"
    }

    lateinit var shopId: String
    lateinit var presenter: ServiceSosPresenter
    lateinit var latLng: LatLng

    /**
     * Edits agency.types in place: it removes every entry with typeId 10 and, if any was found,
     * inserts a single new one at index 0. For example, ids [1, 10, 8, 10] become [10, 1, 8], so
     * duplicates collapse to one entry.
     */
    private fun putCertTypeFirst(agency: Agency) {
        val iterator = agency.types.iterator()
        var has = false
        while (iterator.hasNext()) {
            if (iterator.next().typeId == 10) {
                has = true
                iterator.remove()
            }
        }
        if (has) {
            agency.types.add(0, StoreType(10, "哈罗认证"))
        }
    }

    override fun displayAgencyInfo(agency: Agency) {
        this.agency = agency

        vTitleTV.text = agency.shopName
        vNameTV.text = agency.shopName
        // The distance is used as it stands with "km" added, so a distance of 3.2 gives "3.2km".
        vDistanceTV.text = String.format("%skm", agency.distance)
        vLocationTV.text = agency.completeAddress

        if (Check.isListNullOrEmpty(agency.types)) {
            vTypesFlexView.visibility = View.GONE
        } else {
            // The divider is set only when there are types, so an empty or null list just hides
            // the flexbox.
            vTypesFlexView.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_item_agency))
            vTypesFlexView.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            vTypesFlexView.visibility = View.VISIBLE
            // Must run before the loop, because the loop iterates the reordered list.
            putCertTypeFirst(agency)
            agency.types.forEach {
                // types 2, 3 and 10 get no label
                if (2 == it.typeId || 3 == it.typeId || 10 == it.typeId)
                    return@forEach

                val child: TextView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_agency_label, vTypesFlexView, false) as TextView
                // Type 8 gets a leading icon and its own text color; type 1 gets its own
                // background and text color; every other shown type gets the default tag style.
                if (8 == it.typeId) {
                    child.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_region, 0, 0, 0)
                    child.setTextColor(getContext().resources.getColor(R.color.c398FEA))
                    child.setSimpleColoredShapeBackground(R.color.colorTag, listOf(2))
                } else if (1 == it.typeId) {
                    child.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    child.setSimpleColoredShapeBackground(R.color.cffebe5, listOf(2))
                    child.setTextColor(getContext().resources.getColor(R.color.cff3c08))
                } else {
                    child.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    child.setTextColor(getContext().resources.getColor(R.color.colorTextFirst))
                    child.setSimpleColoredShapeBackground(R.color.colorTag, listOf(2))
                }

                child.text = it.typeName
                vTypesFlexView.addView(child)
            }
        }

        // The score counts as present when the total count is not empty or the parsed shopScore
        // differs from 8.0, with 0.0f as the fallback argument. So an empty total with a score of
        // "8.0" shows the placeholder, while "7.5" shows the score.
        val hasScore = when (agency.storeScoreVO) {
            null -> false;
            else -> !agency.storeScoreVO!!.isTotalNumEmpty()
                    || (CommonUtil.toFloat(agency.storeScoreVO!!.shopScore, 0.0f) != 8.0f)
        }

        if (hasScore) {
            vScoreTV.text = agency.storeScoreVO!!.formatShopScore
            val shopScore = CommonUtil.toFloat(agency.storeScoreVO!!.shopScore, 0.0f)
            vScoreTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            vScoreTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            vScoreBarView.setScore(shopScore)
        } else {
            vScoreTV.text = "暂无"
            vScoreTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            vScoreTV.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            vScoreBarView.setScore(0f)
        }

        // The image adds are grouped in one transaction; if imgUrls is null the transaction simply
        // stays empty.
        dataSet.startTransaction()
        agency.imgUrls?.forEach {
            dataSet.add(ServiceSosImgItemVO2.Impl(it))
        }
        dataSet.endTransaction()

    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        // A missing extra becomes an empty string, so the lateinit is always set before initData
        // sends it to the presenter.
        shopId = intent.getStringExtra(SHOP_ID_KEY) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.activity_detail_service_sos

    lateinit var rvAdapter: RvAdapter2<PandoraRealRvDataSet<DataSet.Data<*, *>>>
    lateinit var dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>

    override fun initPresenter() {
        presenter = ServiceSosPresenter(this)
    }

    /**
     * initPresenter is called here because initData needs the presenter, and the data set and
     * adapter must exist before displayAgencyInfo fills them.
     */
    override fun initView() {
        initPresenter()

        dataSet = Pandora.real<DataSet.Data<*, *>>().let {
            PandoraRealRvDataSet(it)
        }


        // Maps the image item VO type to its view-holder creator. Tapping any image opens the
        // shop's photo page once the agency is loaded.
        dataSet.registerDVRelation(ServiceSosImgItemVO2.Impl::class.java, ServiceSosImgItemVHCreator(object : ServiceSosImgItemItemInteract {
            override fun onImgClick() {
                agency?.let {
                    MotorPhotosActivity.newInstanceForAgency(context, it.shopId, it.shopName)
                }
            }

        }))

        rvAdapter = RvAdapter2(dataSet)

        vImgRV.layoutManager = LinearLayoutManager(context)
        vImgRV.adapter = rvAdapter
        // Binds the real data set to the adapter, so changes made in a transaction reach the
        // RecyclerView.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), rvAdapter)

        MotorLogManager.track("P_30433", Pair.create("shop_id", shopId))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Uses the latest cached location, or the default city's coordinates when there is none.
        // The value is kept in the field and is also sent with the user id as strings.
        val latLng = LocationManager.getInstance().latestLatLngFromCache
                ?: LatAndLonEntity.getDefaultCityInfo().convertToLatLng()

        this.latLng = latLng

        presenter.fetchDetailInfo(shopId, IUserInfoHolder.userInfo.uid.toString(), latLng.longitude.toString(), latLng.latitude.toString())

    }

    override fun initListener() {
        vBackIV.setOnClickListener { finish() }

        vGoLL.setOnClickListener {
            agency?.let {
                // The dialog gets the shop's coordinates. Only the tracking callback does any
                // work; the item callback is left empty.
                MapSelectDialog(context, it.shopName, LatLng(it.latitude, it.longitude), object : MapSelectDialog.IItemClickCallBack {
                    override fun onTrack(mapStr: String?) {
                        MotorLogManager.track("A_30433002504",
                                Pair.create("shop_id", it.shopId.toString()),
                                Pair.create("channel", mapStr))
                    }

                    override fun onItemClick(pair: Pair<String, String>) {
                    }

                }).show()
            }
        }

        vLocationTV.setOnClickListener {
            agency?.let {
                // The last argument tells the map screen whether the shop has appoint type 2.
                MapLocationActivity.newInstance(context, it.shopId, it.shopName, it.completeAddress,
                        it.latitude, it.longitude, it.hasAppointType(2))
            }
        }

        vScoreLL.setOnClickListener {
            agency?.let {
                MotorLogManager.track("A_30433002503", Pair.create("shop_id", it.shopId.toString()))
                ScoreDisplayActivity.launchStoreDisplay(context, it.getShopId().toString(), it.getShopName(), it.isBrandAuth)
            }
        }

        vMoreIV.setOnClickListener(ShareMoreClickListener(this))

        // The floating title appears only after scrolling more than 30dp, converted to pixels; at
        // density 3 that is beyond 90px.
        vScrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > Utility.dip2px(30f)) {
                vTitleTV.visibility = View.VISIBLE
            } else {
                vTitleTV.visibility = View.GONE
            }
        }

        vCallFL.setOnClickListener {
            agency?.let {
                // An empty or null tel shows a toast instead of a lookup.
                if (TextUtils.isEmpty(it.tel))
                    CenterToast.showToast("商家未提供联系方式！")
                else
                    getAgencyPhone(it.shopId) {
                        // The disposable goes to the presenter so that its onDestroy can release
                        // it.
                        presenter.addDisposable(it)
                    }
            }
        }

    }

    override fun onDestroy() {
        // Releases the presenter before the framework teardown in super.onDestroy.
        presenter.onDestroy()
        super.onDestroy()
    }

}
