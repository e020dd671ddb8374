/*
 * Shows one zone member's avatar and name, and lets the viewer remove them, toggle their small
 * zone-owner role, or mute and unmute them, each behind a confirmation CommonDialog. Launch data
 * comes in through the extras that newInstence writes. getIntentInfo copies it into lateinit
 * fields, and initView then uses it to decide which buttons are shown, relabelled or hidden.
 * initView also creates the presenter and chooses the mute dialog's text, so it has to run before
 * any button is tapped. Confirm clicks pass integer ids to UserZoneDetelePresenter. When the
 * presenter reports success through onSuccess, the screen posts a ZoneApplyEvent and closes.
 */
package com.ralrarix.motorfans.modules.zone.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.OnSingleClickListener
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.ui.widget.CircleImageView
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.ralrarix.motorfans.modules.zone.manage.bean.ZoneApplyEvent
import com.ralrarix.motorfans.modules.zone.manage.presnt.AContact
import com.ralrarix.motorfans.modules.zone.manage.presnt.UserZoneDetelePresenter
import com.ralrarix.motorfans.view.bar.BarStyle1

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's AContact.View. All launch state is kept as strings and converted with
 * toInt only when a presenter call needs it, so a non-numeric zone or member id throws
 * NumberFormatException at click time.
 */
class UserZoneDeteleActivity : CommonActivity(),  AContact.View {
    private lateinit var zoneId: String
    /**
     * Holds the id of the member being managed; it arrives under EXTRA_UID.
     */
    private lateinit var applyId: String
    private lateinit var imgUrl: String
    private lateinit var userName: String
    /**
     * Role code compared with "4" and "6" in initView and in the manager dialog; any other value
     * leaves the buttons as laid out, and the manager confirm sends nothing.
     */
    private lateinit var type: String
    /**
     * Compared as a string with the current user's uid to decide whether the viewer gets the
     * set-owner button in the type "6" cases.
     */
    private lateinit var autherId: String
    /**
     * Nullable and created by initPresenter from initView; every click path checks it for null, so
     * a request is skipped while it is unset.
     */
    private var presenter: UserZoneDetelePresenter? = null
    /**
     * "0" makes the mute confirm send "1", and "1" makes it send "0"; it also picks the mute
     * button's label and style.
     */
    private lateinit var status: String
    /**
     * Set at the end of initView, and only when status is "0" or "1"; the mute button's dialog
     * reads it.
     */
    private lateinit var dialogMessage: String

    companion object {
        const val EXTRA_ZONEID = "extra_zoneid"
        const val EXTRA_UID = "extra_uid"
        const val EXTRA_IMGURL = "extra_img"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_JINYAN = "extra_jinyan"
        const val EXTRA_AUTHERID = "extra_autherid"

        /**
         * Packs the arguments into extras and starts the screen without returning anything; uid
         * goes under EXTRA_UID and status under EXTRA_JINYAN, which getIntentInfo reads back into
         * applyId and status.
         */
        fun newInstence(context: Context, zoneid: String, iMgurl: String, name: String, uid: String, type: String, status: String, autherid: String) {
            val intent = Intent(context, UserZoneDeteleActivity::class.java)
            intent.putExtra(EXTRA_ZONEID, zoneid)
            intent.putExtra(EXTRA_UID, uid)
            intent.putExtra(EXTRA_IMGURL, iMgurl)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_JINYAN, status)
            intent.putExtra(EXTRA_AUTHERID, autherid)
            context.startActivity(intent)
        }
    }

    /**
     * Copies every extra into the lateinit fields; this must happen before initData, initView or
     * any click handler reads them, because reading an unset lateinit property throws.
     */
    override fun getIntentInfo() {
        super.getIntentInfo()
        zoneId = intent.getStringExtra(EXTRA_ZONEID)
        applyId = intent.getStringExtra(EXTRA_UID)
        imgUrl = intent.getStringExtra(EXTRA_IMGURL)
        userName = intent.getStringExtra(EXTRA_NAME)
        type = intent.getStringExtra(EXTRA_TYPE)
        status = intent.getStringExtra(EXTRA_JINYAN)
        autherId = intent.getStringExtra(EXTRA_AUTHERID)

    }

    /**
     * Fills the header by loading the avatar from imgUrl and writing the member's name.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val personimg = findViewById<CircleImageView>(R.id.zone_personimager)
        ImageLoader.adapterLoadAvatar(personimg, imgUrl)
        val personName = findViewById<TextView>(R.id.zone_personname)
        personName.setText(userName)
    }

    /**
     * Wires the remove, avatar, manager and mute views; each confirm action reads the fields from
     * getIntentInfo, and the mute action also reads the dialogMessage chosen in initView.
     */
    override fun initListener() {
        val btnExit = findViewById<Button>(R.id.btnperson_exit)
        // Unlike the other buttons here, the remove button uses OnSingleClickListener; it only
        // opens the confirmation, whose cancel side is RemoveMemberDialogCancelListener.
        btnExit.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                CommonDialog(context, "", "是否要移除此成员？", "我再想想", "移除", RemoveMemberDialogCancelListener, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (presenter != null) {
                            // Removal sends the zone id, the viewer's own uid and the member id,
                            // all as Ints.
                            presenter!!.removeProgress(zoneId.toInt(), IUserInfoHolder.userInfo.uid, applyId.toInt())

                        }

                        //埋点
                        MotorLogManager.track("A_60292001643", Pair.create("id", zoneId), Pair.create("userid", applyId))
                    }

                }).showDialog()

            }
        })
        val imgPerosn = findViewById<CircleImageView>(R.id.zone_personimager)

        // Tapping the avatar opens the member's profile using applyId as an Int.
        imgPerosn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                UserBio2Activity.startActivity(context, applyId.toInt())
            }
        })
        val btnPersonManager = findViewById<Button>(R.id.btnperson_mamager)
        btnPersonManager.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The confirm picks a flag from type: "4" sends 0 and "6" sends 1. For example,
                // type "6" with zone "12" and member "34" calls setcancelManager(12, 34, 1), while
                // other types send no request.
                CommonDialog(context, "", "您是否确认当前操作？", "取消", "确认", ManagerDialogCancelListener, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (type.equals("4")) {
                            if (presenter != null) {
                                presenter!!.setcancelManager(zoneId.toInt(), applyId.toInt(), 0)
                            }
                        } else if (type.equals("6")) {
                            if (presenter != null) {
                                presenter!!.setcancelManager(zoneId.toInt(), applyId.toInt(), 1)
                            }
                        }
                    }
                }).showDialog()
            }
        })
        val btnjinyan = findViewById<Button>(R.id.btnperson_jingyan)
        btnjinyan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog text comes from dialogMessage, so this button depends on initView
                // having run first.
                CommonDialog(context, "", dialogMessage, "取消", "确认", JinyanDialogCancelListener, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The request value is the opposite of status: "0" sends "1" and "1" sends
                        // "0". The tracking event after the branches is logged even when status
                        // matches neither value or the presenter is null.
                        if (status.equals("0")) {   //禁言
                            if (presenter != null) {
                                presenter!!.jinyanManager(IUserInfoHolder.userInfo.uid, "1", applyId.toInt(), zoneId.toInt())
                            }
                        } else if (status.equals("1")) {//解禁
                            if (presenter != null) {
                                presenter!!.jinyanManager(IUserInfoHolder.userInfo.uid, "0", applyId.toInt(), zoneId.toInt())
                            }

                        }

                        //埋点
                        MotorLogManager.track("A_60168001641", Pair.create("id", zoneId), Pair.create("userid", applyId))
                    }
                }).showDialog()

            }
        })

    }

    /**
     * Builds the presenter with this activity as its view; initView calls this, and each call
     * replaces the previous presenter.
     */
    override fun initPresenter() {
        presenter = UserZoneDetelePresenter(this)
    }

    /**
     * Sets up the title bar and presenter, then styles the buttons by role, authorship and mute
     * state. The branches are checked in order and only the first match runs.
     */
    override fun initView() {
        val barStyle1 = findViewById<BarStyle1>(R.id.userzoneperson_bar)
        barStyle1.setTitle("圈友权限")
        barStyle1.displayLeft(R.drawable.ic_back, object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@UserZoneDeteleActivity.finish()
            }
        })
        initPresenter()
        //圈主
        if (type.equals("4")) {
            val btnPersonManager = findViewById<Button>(R.id.btnperson_mamager)
            btnPersonManager.setText("取消小圈主")
            btnPersonManager.setTextColor(ContextCompat.getColor(context, R.color.th5))
            btnPersonManager.setBackgroundResource(R.drawable.bg_eaeaea_radius_max)
            val zonemanager = findViewById<LinearLayout>(R.id.zone_managerpermiss)
            zonemanager.visibility = View.VISIBLE
            val btnjinyan = findViewById<Button>(R.id.btnperson_jingyan)
            btnjinyan.visibility = View.GONE
            val zonejinyan = findViewById<LinearLayout>(R.id.zone_jingyan)
            zonejinyan.visibility = View.GONE

            //埋点
            MotorLogManager.track("P_60295", Pair.create("id", zoneId), Pair.create("tag", "圈主"))

        } else if (type.equals("6") && autherId.equals(IUserInfoHolder.userInfo.uid.toString())) {
            // Reached only for type "6" when autherId equals the viewer's uid, and this case keeps
            // the set-owner button. If status is neither "0" nor "1", no inner branch runs and the
            // later type "6" branches are skipped; for example, type "6" with a matching author
            // and status "2" keeps the layout defaults.
            if (status.equals("1")) {

                val btnPersonManager = findViewById<Button>(R.id.btnperson_mamager)
                btnPersonManager.setText("设置小圈主")
                btnPersonManager.setBackgroundResource(R.drawable.bg_ff3c08_radius_90)
                val btnjinyan = findViewById<Button>(R.id.btnperson_jingyan)
                btnjinyan.setText("解禁")
                val zonejinyan = findViewById<LinearLayout>(R.id.zone_jingyan)
                zonejinyan.visibility = View.VISIBLE
                btnjinyan.setBackgroundResource(R.drawable.bg_cffede8_radius_90)
                btnjinyan.setTextColor(ContextCompat.getColor(context, R.color.cff3c08))

                //埋点
                MotorLogManager.track("P_60295", Pair.create("id", zoneId), Pair.create("tag", "圈主"))

            } else if (autherId.equals(IUserInfoHolder.userInfo.uid.toString()) && status.equals("0")) {//禁言
                // The outer branch has already matched autherId, so only status "0" decides here:
                // mute label, grey style and hidden mute panel.
                val btnPersonManager = findViewById<Button>(R.id.btnperson_mamager)
                btnPersonManager.setText("设置小圈主")
                btnPersonManager.setBackgroundResource(R.drawable.bg_ff3c08_radius_90)
                val btnjinyan = findViewById<Button>(R.id.btnperson_jingyan)
                btnjinyan.setText("禁言")
                val zonejinyan = findViewById<LinearLayout>(R.id.zone_jingyan)
                zonejinyan.visibility = View.GONE
                btnjinyan.setBackgroundResource(R.drawable.bg_eaeaea_radius_max)
                btnjinyan.setTextColor(ContextCompat.getColor(context, R.color.th5))

                //埋点
                MotorLogManager.track("P_60295", Pair.create("id", zoneId), Pair.create("tag", "圈主"))


            }
        } else if (type.equals("6") && status.equals("1")) {//解禁
            // Type "6", status "1", viewer not autherId: the manager button is hidden, and the
            // mute button offers unmute in the red style with its panel visible.
            val btnPersonManager = findViewById<Button>(R.id.btnperson_mamager)
            btnPersonManager.visibility = View.GONE
            val btnjinyan = findViewById<Button>(R.id.btnperson_jingyan)
            btnjinyan.setText("解禁")
            val zonejinyan = findViewById<LinearLayout>(R.id.zone_jingyan)
            zonejinyan.visibility = View.VISIBLE
            btnjinyan.setBackgroundResource(R.drawable.bg_cffede8_radius_90)
            btnjinyan.setTextColor(ContextCompat.getColor(context, R.color.cff3c08))

            //埋点
            MotorLogManager.track("P_60295", Pair.create("id", zoneId), Pair.create("tag", "管理员"))


        } else if (type.equals("6") && status.equals("0")) { //禁言
            // Type "6", status "0", viewer not autherId: the manager button is hidden, and the
            // mute button uses the grey style with its panel hidden.
            val btnjinyan = findViewById<Button>(R.id.btnperson_jingyan)
            btnjinyan.setText("禁言")
            val btnPersonManager = findViewById<Button>(R.id.btnperson_mamager)
            btnPersonManager.visibility = View.GONE

            val zonejinyan = findViewById<LinearLayout>(R.id.zone_jingyan)
            zonejinyan.visibility = View.GONE
            btnjinyan.setBackgroundResource(R.drawable.bg_eaeaea_radius_max)
            btnjinyan.setTextColor(ContextCompat.getColor(context, R.color.th5))

        //埋点
        MotorLogManager.track("P_60295", Pair.create("id", zoneId), Pair.create("tag", "管理员"))



    }
    // Chosen after the role branches and independent of them, so the mute dialog text follows
    // status alone.
    if (status.equals("0")) {
        dialogMessage = "您是否确认禁言该用户?"
    } else if (status.equals("1")) {
        dialogMessage = "您是否确认解禁该用户?"
    }
}

override fun setContentViewId(): Int {
    // Layout that holds every view this class looks up by id.
    return R.layout.activity_zonedeteleperson
}

/**
 * Presenter success callback: posts ZoneApplyEvent("1") on the default EventBus before finishing,
 * so subscribers receive it as this screen closes.
 */
override fun onSuccess() {
    EventBus.getDefault().post(ZoneApplyEvent("1"))
    this.finish()
}
}
