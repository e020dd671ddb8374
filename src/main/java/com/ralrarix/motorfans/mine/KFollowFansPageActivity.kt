/*
 * Shows one user's follow list or fan list in a RecyclerView. onCreate reads the type and uid from
 * the intent and sets the title. It then makes a single request through FollowApi and, on success,
 * replaces the shared users list and refreshes the adapter. The adapter reads that same list for
 * its count and rows. The request's disposable is kept in disposables, so onDestroy can drop it.
 */
package com.ralrarix.motorfans.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitClient
import com.zenderen.android.http.RxSchedulers
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The users that a user follows ([TYPE_FOLLOWS]) or that follow them ([TYPE_FANS]); a row opens
 * the user's profile.
 */
class KFollowFansPageActivity : Activity() {

    object Starter {
        @JvmStatic
        fun actionStart(context: Context?, type: Int, uid: Int) {
            // A null context makes the call return silently, without starting anything.
            context ?: return
            val intent = Intent(context, KFollowFansPageActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_UID, uid)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        const val TYPE_FOLLOWS = 0
        const val TYPE_FANS = 1
        private const val EXTRA_TYPE = "extra_int_type"
        private const val EXTRA_UID = "extra_int_uid"
    }

    /** The follow lists of a user. */
    interface FollowApi {
        @GET("uic/follow/list")
        fun follows(@Query("uid") uid: Int, @Query("page") page: Int, @Query("rows") rows: Int): Flowable<Result<List<UserBriefEntity>>>

        @GET("uic/fans/list")
        fun fans(@Query("uid") uid: Int, @Query("page") page: Int, @Query("rows") rows: Int): Flowable<Result<List<UserBriefEntity>>>
    }

    private val disposables = CompositeDisposable()
    private val users = ArrayList<UserBriefEntity>()
    private lateinit var adapter: UserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_fans_page)
        // A missing type falls back to the follows list, and a missing uid is sent as 0.
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_FOLLOWS)
        val uid = intent.getIntExtra(EXTRA_UID, 0)
        requireViewById<TextView>(R.id.follow_fans_title).setText(
            if (type == TYPE_FANS) R.string.bio_fans else R.string.bio_follows
        )
        requireViewById<View>(R.id.follow_fans_back).setOnClickListener { finish() }
        adapter = UserAdapter()
        requireViewById<RecyclerView>(R.id.follow_fans_rv).apply {
            layoutManager = LinearLayoutManager(this@KFollowFansPageActivity)
            adapter = this@KFollowFansPageActivity.adapter
        }
        val api = RetrofitClient.createApi(FollowApi::class.java)
        // Only page 1 with 50 rows is ever requested, so a user with 80 follows shows only the
        // first 50 the server returns.
        val request = if (type == TYPE_FANS) api.fans(uid, 1, 50) else api.follows(uid, 1, 50)
        // The subscription is stored in disposables, so that clearing it in onDestroy stops a late
        // result from touching this activity's views.
        disposables.add(request.compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<UserBriefEntity>>() {
                override fun onSuccess(data: List<UserBriefEntity>?) {
                    // The list is cleared before it is filled, so a null result leaves it empty
                    // and shows the empty view.
                    users.clear()
                    data?.let { users.addAll(it) }
                    requireViewById<View>(R.id.follow_fans_empty).visibility =
                        if (users.isEmpty()) View.VISIBLE else View.GONE
                    // The whole data set is replaced at once, so a full refresh is used instead of
                    // item-range notifications.
                    adapter.notifyDataSetChanged()
                }
            }))
    }

    override fun onDestroy() {
        // Clearing before super.onDestroy drops the pending request while the activity still
        // exists.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * This is an inner class, so it can read the activity's users list directly; getItemCount
     * follows that list.
     */
    private inner class UserAdapter : RecyclerView.Adapter<UserHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder =
            UserHolder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_follow_fans_user, parent, false))

        override fun getItemCount(): Int = users.size

        override fun onBindViewHolder(holder: UserHolder, position: Int) {
            val user = users[position]
            holder.name.text = user.userName
            // A null brief is shown as an empty string, so a recycled row does not keep the
            // previous user's text.
            holder.brief.text = user.brief ?: ""
            ImageLoader.adapterLoadAvatar(holder.avatar, user.avatar)
            // The lambda captures this row's user at bind time, so a tap opens the profile of the
            // user that is shown.
            holder.itemView.setOnClickListener {
                UserBio2Activity.startActivity(it.context, user.userId)
            }
        }
    }

    /**
     * requireViewById throws if the layout lacks one of these ids, so a broken layout fails at
     * inflation time and not later on a null.
     */
    private class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.follow_fans_user_avatar)
        val name: TextView = view.requireViewById(R.id.follow_fans_user_name)
        val brief: TextView = view.requireViewById(R.id.follow_fans_user_brief)
    }
}
