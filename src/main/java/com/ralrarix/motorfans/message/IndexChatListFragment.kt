/*
 * Hosts the private-message list screen and lets the user switch it into an edit mode for marking
 * messages read or deleting them. The edit flag is owned here and kept in step with the child list
 * fragment in both directions: the toolbar toggle pushes the new flag down, and the child reads or
 * changes it through an interact listener. Views are bound in butterKnife2FindViewById, and the
 * child fragment is fetched in initView. Listeners, including the EventBus registration, are
 * attached in initListener, which needs chatFragment to be assigned already. A login event or an
 * outside caller triggers a refresh that is delegated to the child.
 */
package com.ralrarix.motorfans.message

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zenderen.android.framework.BaseSimpleFragment
import com.zenderen.android.util.NotificationUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.UiUtil
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.message.chat.MessageNewListFragment
import com.ralrarix.motorfans.message.widget.NewsManagerBottomSheetDialog
import com.ralrarix.motorfans.modules.log.MotorLogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexChatListFragment :BaseSimpleFragment(){

    private var newsDialog: NewsManagerBottomSheetDialog? = null
    /**
     * Single source of the edit flag; every change must also go through displayEditView so the
     * toolbar label and bottom bar match it.
     */
    private var editMode = false //是否编辑模式
    lateinit var vBackIV: ImageView
    lateinit var vTitleTV: TextView
    lateinit var vRightTV: TextView
    lateinit var vRightLL: LinearLayout
    lateinit var vBottomRL: RelativeLayout
    lateinit var vBottomReadTV: TextView
    lateinit var vDeleteTV: TextView
    lateinit var vNotificationFL: FrameLayout
    lateinit var chatFragment: MessageNewListFragment

    fun isEdit(): Boolean {
        return editMode
    }

    fun setEdit(edit: Boolean) {
        editMode = edit
    }

    companion object{
        fun newInstance(): IndexChatListFragment {
            return IndexChatListFragment()
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_index_message
    }

    override fun getIntentInfo() {

    }

    override fun initView() {
        vTitleTV.text = "私信"
        vRightTV.visibility = View.VISIBLE
        displayEditView(editMode)
        // Passing true starts the delete label in the colorDeleteCantOperator colour, the same
        // state the child later reports for an empty selection.
        displayDeleteViewBySelectedData(true)
        val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.chat_fragment)
        // The cast throws if no fragment with id chat_fragment exists in the layout or it is of
        // another type; initListener relies on this lateinit being set.
        chatFragment = fragment as MessageNewListFragment
    }

    override fun initListener() {
        vRightLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Flips the flag, redraws the toolbar, and tells the child so its list enters or
                // leaves selection mode too.
                editMode = !editMode
                displayEditView(editMode)
                chatFragment.updateEditStatus(editMode)
            }
        })
        // The child pulls the current flag through getEditStatue, reports whether its selection is
        // empty to recolour the delete label, and can end or start edit mode itself.
        chatFragment.setInteractListener(object: MessageNewListFragment.InteractListener {
            override fun getEditStatue(): Boolean = editMode

            override fun notifyDeleteDatesEmpty(isSelectEmpty: Boolean) = displayDeleteViewBySelectedData(isSelectEmpty)

            override fun notifyEditStatusChanged(edit: Boolean) {
                editMode = edit
                displayEditView(editMode)
            }

        })
        vBottomReadTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is built once and reused, so its item listener is attached only on
                // first creation.
                if (newsDialog == null) {
                    newsDialog = NewsManagerBottomSheetDialog(context!!)
                    newsDialog?.setOnItemClickListener(object : NewsManagerBottomSheetDialog.OnItemClickListener {
                        override fun onCancelClickListener() {
                        }

                        override fun onAllReadClickListener() {
                            chatFragment.updateAllReadStatus()
                        }

                    })
                }
                newsDialog?.setNotifyInfo(1)
                newsDialog?.show()
            }
        })

        vDeleteTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                chatFragment.actionDelete()
            }
        })

        vNotificationFL.setOnClickListener {
            // Opens the notification settings screen only while the host activity is attached and
            // not destroyed or finishing.
            activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let {
                NotificationUtil.startNotificationSwitchActivity(it)
            }
        }

        vBackIV.setOnClickListener {
            activity?.finish()
        }
        // Paired with unregister in onDestroyView; EventBus throws if this runs again while still
        // registered.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        executeRefresh()
    }

    override fun initData() {
        MotorLogManager.track("P_XX0278")
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the banner disappears once the user enables notifications
        // elsewhere and returns.
        activity?.let {
            vNotificationFL.visibility = if (NotificationUtil.areNotificationsEnabled(it)) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun butterKnife2FindViewById() {
        super.butterKnife2FindViewById()
        butterknife.ButterKnife.bind(this, rootView)
        UiUtil.bindView(vBackIV, R.id.tv_toolbar_back)
        UiUtil.bindView(vTitleTV, R.id.id_title)
        UiUtil.bindView(vRightTV, R.id.id_right_title)
        UiUtil.bindView(vRightLL, R.id.right)
        UiUtil.bindView(vBottomRL, R.id.container_bottom)
        UiUtil.bindView(vBottomReadTV, R.id.tv_all_read)
        // This id comes from the R class of com.ralrarix.mtvideo, not from this module's R class.
        UiUtil.bindView(vDeleteTV, com.ralrarix.mtvideo.R.id.tv_cancel)
        UiUtil.bindView(vNotificationFL, R.id.layout_notification)
    }

    private fun displayEditView(isEdit: Boolean) {
        // In edit mode the right label reads "完成" and the bottom read/delete bar is shown;
        // otherwise the label reads "管理" and the bar is hidden.
        if (isEdit) {
            vRightTV?.text = "完成"
            vBottomRL?.visibility = View.VISIBLE
        } else {
            vRightTV?.text = "管理"
            vBottomRL?.visibility = View.GONE
        }
    }

    private fun displayDeleteViewBySelectedData(isSelected: Boolean) {
        // true gives the colorDeleteCantOperator colour and false gives cff2828.
        if (isSelected) {
            vDeleteTV?.setTextColor(resources.getColor(R.color.colorDeleteCantOperator))
        } else {
            vDeleteTV?.setTextColor(resources.getColor(R.color.cff2828))
        }
    }

    fun executeRefresh(){
        chatFragment.executeRefresh()
    }
}
