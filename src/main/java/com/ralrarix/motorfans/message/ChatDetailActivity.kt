/*
 * Runs a one-to-one chat. It pages the conversation from the message API into a list kept oldest
 * first. Text, a picked picture and a used motorcycle summary all go out through one send path,
 * and a bottom sheet offers blocking or reporting the other user. The overrides read the extras,
 * bind the views and set up the adapter and listeners; initData checks the login and starts the
 * first page load. Paging and sending state live in fields, and the message and user requests
 * share one CompositeDisposable that is disposed in onDestroy.
 */
package com.ralrarix.motorfans.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.uic.MotorMessageApi
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.message.entity.ChatMessageEntity
import com.ralrarix.motorfans.message.vh.ChatDetailLeftVH2
import com.ralrarix.motorfans.message.vh.ChatDetailRightVH2
import com.ralrarix.motorfans.mine.feedback.CommitActivity
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity
import com.ralrarix.motorfans.modules.mine.index.MineIndexApi
import com.ralrarix.motorfans.util.PictureHandlerListener
import com.ralrarix.motorfans.util.PictureUploadHandler
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.OrangeToast
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.Serializable

/**
 * The private chat with one user: the messages of both sides (newest at the bottom; pulling down
 * loads older ones), a text box to send, a picture to send, and (more) block or report the user.
 * Opened with a used motorcycle, its card shows above the input and can be sent once.
 */
class ChatDetailActivity : CommonActivity() {

    lateinit var vRecyclerView: RecyclerView
    lateinit var vSwipeRefreshLayout: SwipeRefreshLayout
    lateinit var vUserTitleTV: TextView
    lateinit var edInput: EditText
    lateinit var mUsedMotorRl: RelativeLayout
    lateinit var mUsedCarIv: ImageView
    lateinit var mUsedCarTitleTv: TextView
    lateinit var mPriceTv: TextView
    lateinit var mDepositPriceTv: TextView
    lateinit var mConfirmMotorTv: TextView

    /**
     * Stays 0 when no id extra came; initData treats any id of 0 or less as no partner and closes.
     */
    private var oppositeId = 0
    private var opposite: UserBriefEntity? = null
    private var usedMotor: UsedMotorCard? = null
    /**
     * The adapter's left rows read these two fields; they change only through showOpposite.
     */
    private var oppositeGender = 0
    private var oppositeAvatar: String? = null

    /** Messages oldest first. */
    private val messages = ArrayList<ChatMessageEntity>()
    private val adapter = ChatAdapter()
    /**
     * Advances only after a successful load, so a failed page is asked for again on the next pull.
     */
    private var nextPage = 1
    /**
     * Set once a page returns fewer than PAGE_SIZE messages; after that a pull-down only stops the
     * spinner.
     */
    private var noMore = false
    private var sending = false
    /**
     * Marks the running send as the motorcycle card, so success hides the card instead of clearing
     * the text box.
     */
    private var cardSending = false
    private val disposables = CompositeDisposable()

    /** A used motorcycle the chat is about (from its detail page). */
    class UsedMotorCard(
        val id: String?,
        val image: String?,
        val title: String?,
        val price: String?,
        val depositPrice: String?
    ) : Serializable

    companion object {
        const val EXTRA_UID = "extra_uid"
        const val EXTRA_USER = "extra_user"
        const val EXTRA_USED_MOTOR = "extra_used_motor"
        const val REQUEST_PICK_PHOTO = 0x31
        /**
         * For example, page 3 returning 13 messages ends the history, and no later page is
         * requested.
         */
        const val PAGE_SIZE = 20

        @JvmStatic
        fun actionStart(context: Context?, uid: Int, user: UserBriefEntity?) {
            actionStart(context, uid, user, null)
        }

        @JvmStatic
        fun actionStart(context: Context?, uid: Int, user: UserBriefEntity?, usedMotor: UsedMotorCard?) {
            context ?: return
            val intent = Intent(context, ChatDetailActivity::class.java)
                .putExtra(EXTRA_UID, uid)
            if (user != null) intent.putExtra(EXTRA_USER, user)
            if (usedMotor != null) intent.putExtra(EXTRA_USED_MOTOR, usedMotor)
            // A non-Activity context, such as the application, has no task to add the screen to,
            // so NEW_TASK is needed.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getIntentInfo() {
        oppositeId = intent.getIntExtra(EXTRA_UID, 0)
        // The as? casts leave these null when the extras are absent or of another type; initView
        // and initData handle both null cases.
        opposite = intent.getSerializableExtra(EXTRA_USER) as? UserBriefEntity
        usedMotor = intent.getSerializableExtra(EXTRA_USED_MOTOR) as? UsedMotorCard
    }

    override fun setContentViewId(): Int = R.layout.activity_chat_detail

    override fun butterKnife2FindViewById() {
        super.butterKnife2FindViewById()
        ButterKnife.bind(this)
    }

    override fun initView() {
        vRecyclerView.layoutManager = LinearLayoutManager(this)
        vRecyclerView.adapter = adapter
        showOpposite(opposite?.userName, opposite?.gender ?: 0, opposite?.avatar)
        val card = usedMotor
        if (card == null) {
            mUsedMotorRl.visibility = View.GONE
        } else {
            mUsedMotorRl.visibility = View.VISIBLE
            ImageLoader.adapterLoadImg(mUsedCarIv, card.image)
            mUsedCarTitleTv.text = card.title ?: ""
            mPriceTv.text = card.price ?: ""
            mDepositPriceTv.text = card.depositPrice ?: ""
        }
    }

    override fun initListener() {
        vSwipeRefreshLayout.setOnRefreshListener {
            if (noMore) vSwipeRefreshLayout.isRefreshing = false else loadPage()
        }
        mConfirmMotorTv.setOnClickListener {
            val card = usedMotor ?: return@setOnClickListener
            // Checked before cardSending is set, so a text or picture send that is already running
            // is never marked as the card.
            if (sending) return@setOnClickListener
            cardSending = true
            // The card goes out as plain text, title and price joined by a space with nulls left
            // out; for example, a null price sends the title alone.
            send(listOfNotNull(card.title, card.price).joinToString(" "), null)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With an id of 0 or less the screen just closes; with a valid id but no login it opens
        // the login and then closes.
        if (oppositeId <= 0 || !Utility.checkHasLogin()) {
            if (oppositeId > 0) Utility.startLogin(this)
            finish()
            return
        }
        // The user's name and avatar are fetched only when the opener passed none; this runs
        // alongside the first page load.
        if (opposite == null) loadOpposite()
        showLoadingView()
        loadPage()
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            R.id.id_more -> {
                val dialog = ChatBottomDialog(this)
                dialog.setOnBottomItemClickListener(object : ChatBottomDialog.OnBottomItemClickListener {
                    override fun onBlackClick() = blockOpposite()

                    override fun onReportClick() {
                        CommitActivity.newInstance(this@ChatDetailActivity,
                            ReportParam(oppositeId, "user", oppositeId.toString(), vUserTitleTV.text.toString(), 1))
                    }
                })
                dialog.show()
            }
            R.id.iv_photo_select -> {
                val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK_PHOTO)
            }
            R.id.tv_commit -> {
                // The text is trimmed, so input made only of spaces counts as empty.
                val text = edInput.text?.toString()?.trim() ?: ""
                if (TextUtils.isEmpty(text)) {
                    OrangeToast.showToast("请输入内容")
                    return
                }
                send(text, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            // The picked picture is copied to a file and uploaded; its address is sent.
            val file = File(cacheDir, "chat_${System.nanoTime()}.jpg")
            // If the resolver gives no stream, the pick is dropped with no upload and no message.
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
            PictureUploadHandler(listOf(file.path), object : PictureHandlerListener {
                override fun uploadProgress(progress: Int) {}

                // Only the first address is sent. Because content is null, a successful send
                // leaves the text box as it was.
                override fun uploadSuccess(list: ArrayList<String>) = send(null, list[0])

                override fun uploadFailed(list: ArrayList<String>, errMsg: String) = OrangeToast.showToast("发送失败")
            }).startUpload()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun myUid(): String = IUserInfoHolder.userInfo.uid.toString()

    private fun showOpposite(name: String?, gender: Int, avatar: String?) {
        vUserTitleTV.text = name ?: ""
        oppositeGender = gender
        oppositeAvatar = avatar
        // All rows are redrawn, since every left row takes the other user's gender and avatar from
        // these fields.
        adapter.notifyDataSetChanged()
    }

    /** The other user's name and avatar when the opener did not pass them. */
    private fun loadOpposite() {
        disposables.add(MineIndexApi.Factory.getInstance().userInfo(oppositeId)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity>() {
                override fun onSuccess(data: UserInfoEntity?) {
                    data ?: return
                    showOpposite(data.username, data.gender?.toIntOrNull() ?: 0, data.avatar)
                }
            }))
    }

    /** Loads the next older page; page 1 holds the newest messages. */
    private fun loadPage() {
        // The requested page is captured so the callback sets nextPage from the page it asked for.
        val page = nextPage
        disposables.add(MotorMessageApi.Factory.getInstance().getPmsDetailList(page, myUid(), oppositeId.toString())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<ChatMessageEntity>>() {
                override fun onSuccess(data: List<ChatMessageEntity>?) {
                    vSwipeRefreshLayout.isRefreshing = false
                    dismissStateView()
                    val list = data ?: emptyList()
                    if (list.size < PAGE_SIZE) noMore = true
                    nextPage = page + 1
                    // The server sends newest first; the list shows oldest first.
                    messages.addAll(0, list.reversed())
                    adapter.notifyDataSetChanged()
                    // An older page scrolls to its last item, the message just above the previous
                    // top, so the reader stays near the same place.
                    if (page == 1) scrollToLast() else vRecyclerView.scrollToPosition(list.size - 1)
                }

                override fun onFailure(e: RetrofitException) {
                    vSwipeRefreshLayout.isRefreshing = false
                    // Only a failed first load with nothing shown turns into an error view, whose
                    // retry asks for page 1 again; other failures just stop the spinner.
                    if (page == 1 && messages.isEmpty()) {
                        showErrorView { loadPage() }
                    }
                }
            }))
    }

    private fun send(content: String?, img: String?) {
        // A second send while one is running is dropped, not queued.
        if (sending) return
        sending = true
        disposables.add(MotorMessageApi.Factory.getInstance()
            .sendPms(myUid(), myUid(), oppositeId.toString(), content ?: "", img ?: "")
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<ChatMessageEntity>() {
                override fun onSuccess(data: ChatMessageEntity?) {
                    sending = false
                    // A card send hides the card so it cannot go twice; a text send clears the
                    // box; a picture send changes neither.
                    if (cardSending) mUsedMotorRl.visibility = View.GONE
                    else if (content != null) edInput.setText("")
                    cardSending = false
                    // A success with no body still resets the flags and inputs but adds no row.
                    data ?: return
                    messages.add(data)
                    adapter.notifyItemInserted(messages.size - 1)
                    scrollToLast()
                }

                override fun onFailure(e: RetrofitException) {
                    sending = false
                    cardSending = false
                    OrangeToast.showToast("发送失败")
                }
            }))
    }

    private fun blockOpposite() {
        // The name sent is whatever showOpposite last wrote into the title, and the avatar is an
        // empty string when none is known.
        disposables.add(MotorMessageApi.Factory.getInstance()
            .addBlacklist(myUid(), oppositeId.toString(), vUserTitleTV.text.toString(), oppositeAvatar ?: "")
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<Any>() {
                override fun onSuccess(data: Any?) {
                    OrangeToast.showToast("已加入黑名单")
                }
            }))
    }

    private fun scrollToLast() {
        // The check keeps an empty list from scrolling to -1.
        if (messages.isNotEmpty()) vRecyclerView.scrollToPosition(messages.size - 1)
    }

    /** The other user's messages on the left, the signed-in user's on the right. */
    private inner class ChatAdapter : RecyclerView.Adapter<AbsViewHolder2<ChatMessageEntity>>() {
        private val typeLeft = 0
        private val typeRight = 1

        override fun getItemCount(): Int = messages.size

        /**
         * A message counts as the signed-in user's only when its sender id equals the current uid;
         * every other message goes on the left.
         */
        override fun getItemViewType(position: Int): Int =
            if (messages[position].fromUid == IUserInfoHolder.userInfo.uid) typeRight else typeLeft

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder2<ChatMessageEntity> {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == typeRight) {
                ChatDetailRightVH2(inflater.inflate(R.layout.app_item_chat_right, parent, false))
            } else {
                ChatDetailLeftVH2(inflater.inflate(R.layout.app_item_chat_left, parent, false))
            }
        }

        override fun onBindViewHolder(holder: AbsViewHolder2<ChatMessageEntity>, position: Int) {
            // The writer's gender and avatar are set before setData binds the message; the
            // signed-in user's gender is text, and it becomes 0 when it is not a number.
            when (holder) {
                is ChatDetailRightVH2 -> holder.setWriter(
                    IUserInfoHolder.userInfo.gender?.toIntOrNull() ?: 0, IUserInfoHolder.userInfo.avatar)
                is ChatDetailLeftVH2 -> holder.setWriter(oppositeGender, oppositeAvatar)
            }
            holder.setData(messages[position])
        }
    }
}
