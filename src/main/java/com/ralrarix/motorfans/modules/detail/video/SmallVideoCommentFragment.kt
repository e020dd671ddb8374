/*
 * Builds its list in code rather than from a layout. onCreateView creates a RecyclerView backed by
 * the comments list. If the arguments hold a SmallVideoDetailBean, it then requests page 1 of that
 * post's comments and swaps them into the list on success. The request's Disposable is kept so
 * that onDestroyView can drop it. newInstance is the path shown here that puts the bean into the
 * arguments.
 */
package com.ralrarix.motorfans.modules.detail.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.detail.history.CommentTextAdapter
import com.ralrarix.motorfans.modules.detail.video.bean.SmallVideoDetailBean
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.Disposable

/** The comments of one small video (first page): each row its author and text. */
class SmallVideoCommentFragment : Fragment() {

    /**
     * Handed to the adapter as is. It is changed only in onSuccess, which then calls
     * notifyDataSetChanged so the list redraws.
     */
    private val comments = ArrayList<CommentVoImpl>()
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rv = RecyclerView(inflater.context)
        rv.layoutManager = LinearLayoutManager(inflater.context)
        rv.adapter = CommentTextAdapter(comments)
        // Without a bean of this type in the arguments, the empty list is returned and no request
        // is sent.
        val bean = arguments?.getSerializable(EXTRA_BEAN) as? SmallVideoDetailBean ?: return rv
        request = ForumApi.Factory.getApi().commentList(bean.id, bean.type, 1)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<CommentVoImpl>>() {
                    override fun onSuccess(data: List<CommentVoImpl>?) {
                        // Clearing before adding makes a later delivery replace the rows rather
                        // than append to them. A null body leaves the list empty.
                        comments.clear()
                        data?.let { comments.addAll(it) }
                        rv.adapter?.notifyDataSetChanged()
                    }
                })
        return rv
    }

    override fun onDestroyView() {
        // Disposing here keeps onSuccess from updating rv after the view is gone. Disposing a
        // request that has already finished does nothing.
        request?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_BEAN = "extra_small_video"

        fun newInstance(bean: SmallVideoDetailBean): SmallVideoCommentFragment = SmallVideoCommentFragment().apply {
            arguments = Bundle().apply { putSerializable(EXTRA_BEAN, bean) }
        }
    }
}
