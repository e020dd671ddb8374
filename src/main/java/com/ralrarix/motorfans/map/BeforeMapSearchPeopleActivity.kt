/*
 * A screen shown before the nearby-people map. newInstance checks login and opens it with a
 * coordinate, either the one passed in or the cached user location, and getIntentInfo reads that
 * coordinate back. Tapping the next button shows a location notice dialog. Its confirm path stores
 * the checkbox choice per user, opens MapSearchPeopleActivity with the coordinate and finishes
 * this screen, while cancel only closes the dialog. Each tap and each dialog action is logged with
 * its own tracking ID.
 */
package com.ralrarix.motorfans.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.CommonActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.dialog.CommonRadiusDialog
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import kotlinx.android.synthetic.main.activity_befor_map_search_people.*
import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(pagerPoint = "P_YC0304")
class BeforeMapSearchPeopleActivity : CommonActivity(){
    /**
     * This stays null until getIntentInfo runs. It can remain null if the extra held no location.
     */
    private var latLng : LatLng? =null
    override fun initListener() {
        findViewById<TextView>(R.id.btnNext).setOnClickListener {
            MotorLogManager.track("A_YC0252001677")

            CommonRadiusDialog(this,"","查看附近圈友功能将获取您的位置信息，您的位置信息会被保留一段时间。您可以通过页面右上角清除功能随时手动清除位置信息",
                object : CommonRadiusDialog.MyClickListener{
                    override fun onClick(view: View?, isCheck: Boolean) {
                        MotorLogManager.track("A_YC0304001678")
                        // The key includes the user's uid, so the checkbox state is stored
                        // separately for each account.
                        SharePrefrenceUtil.getInstance()
                            .keep("never_display_lbs_notify_"+ IUserInfoHolder.userInfo.uid,isCheck)
                        MapSearchPeopleActivity.newInstance(this@BeforeMapSearchPeopleActivity,latLng,true)
                        // Finishing here removes this screen, so going back from the map does not
                        // return to it.
                        finish()
                    }

                    override fun onCancel(dialog: CommonRadiusDialog) {
                        MotorLogManager.track("A_YC0304001679")
                        dialog.cancel()
                    }
                }
            ).showDialog()
        }
    }

    override fun initView() {
        bar.hideDivider()
        bar.setTitle("附近圈友")
        bar.displayLeft(R.drawable.ic_back, View.OnClickListener {
            onBackPressed()
        })
    }
    companion object {
        private val latLngExtraKey = "l"
        fun newInstance(context: Context?, l: LatLng?){
            context?.let {
                // A user who is not logged in is sent to the login screen, and this screen does
                // not open.
                if(!Utility.checkHasLogin()){
                    Utility.startLogin(context)
                }else{
                    val intent = Intent(it,BeforeMapSearchPeopleActivity::class.java)
                    if(l!=null){
                        intent.putExtra(latLngExtraKey,l)
                    }else{
                        // If no coordinate was passed, the cached location is used. If that is
                        // null too, the extra holds null.
                        intent.putExtra(latLngExtraKey,LocationManager.getCacheUserLocation())
                    }

                    it.startActivity(intent)
                }
            }
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_befor_map_search_people
    }

    override fun getIntentInfo() {
        latLng = intent.getParcelableExtra(latLngExtraKey)
    }

    override fun initPresenter() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }


}
