/*
 * Opens with an article id extra and loads the users who praised it once, in onCreate. The answer
 * replaces users, shows the empty view when there are none and refreshes the adapter, which reads
 * users directly. The request is held in disposables and cleared in onDestroy, so an answer that
 * arrives late is not delivered after the activity ends.
 */
package com.ralrarix.motorfans.modules.praise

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
import com.ralrarix.motorfans.entity.base.AuthorEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitClient
import com.zenderen.android.http.RxSchedulers
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The users who praised a post (newest first); a row opens the user's page. Shown in the layout
 * of the follow/fans list.
 */
class PraiseListActivity : Activity() {

    companion object {
        private const val EXTRA_ARTICLE_ID = "extra_str_article_id"

        @JvmStatic
        fun launch(context: Context?, articleId: String?) {
            // A null context makes the launch do nothing.
            context ?: return
            val intent = Intent(context, PraiseListActivity::class.java).putExtra(EXTRA_ARTICLE_ID, articleId)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The Retrofit endpoint for the praisers; onCreate creates it on each call through
     * RetrofitClient.createApi.
     */
    interface PraiseApi {
        @GET("forum/public/praise/user/list")
        fun praiseUsers(@Query("id") articleId: String?, @Query("page") page: Int, @Query("rows") rows: Int):
                Flowable<Result<List<AuthorEntity>>>
    }

    private val disposables = CompositeDisposable()
    private val users = ArrayList<AuthorEntity>()
    private val adapter = UserAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_fans_page)
        requireViewById<TextView>(R.id.follow_fans_title).setText(R.string.praise_list_title)
        requireViewById<View>(R.id.follow_fans_back).setOnClickListener { finish() }
        requireViewById<RecyclerView>(R.id.follow_fans_rv).apply {
            layoutManager = LinearLayoutManager(this@PraiseListActivity)
            adapter = this@PraiseListActivity.adapter
        }
        val articleId = intent.getStringExtra(EXTRA_ARTICLE_ID)
        // Only page 1 with 100 rows is asked for, and there is no further paging, so praisers
        // beyond that are not shown.
        disposables.add(RetrofitClient.createApi(PraiseApi::class.java).praiseUsers(articleId, 1, 100)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<AuthorEntity>>() {
                override fun onSuccess(data: List<AuthorEntity>?) {
                    // The list is cleared before adding so it holds only this answer; a null
                    // answer leaves it empty and shows the empty view.
                    users.clear()
                    data?.let { users.addAll(it) }
                    requireViewById<View>(R.id.follow_fans_empty).visibility =
                        if (users.isEmpty()) View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                }
            }))
    }

    override fun onDestroy() {
        // clear() disposes the pending request, so onSuccess cannot touch the views of a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }

    private inner class UserAdapter : RecyclerView.Adapter<UserHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UserHolder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_follow_fans_user, parent, false))

        override fun getItemCount() = users.size

        override fun onBindViewHolder(holder: UserHolder, position: Int) {
            val user = users[position]
            holder.name.text = user.auther
            ImageLoader.Factory.with(holder.avatar).loadImg(holder.avatar, user.autherimg, R.drawable.base_avatar_default)
            // The listener captures this row's user, so a holder that is bound again opens the
            // user it now shows.
            holder.itemView.setOnClickListener { UserBio2Activity.startActivity(it.context, user.autherid) }
        }
    }

    private class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the layout lacks the id, instead of returning null.
         */
        val avatar: ImageView = view.requireViewById(R.id.follow_fans_user_avatar)
        val name: TextView = view.requireViewById(R.id.follow_fans_user_name)
    }
}
