/*
 * Describes a user summary item for a Pandora data set; CurrentUserImpl backs it with a
 * UserInfoEntity plus a live count of locally viewed history. Assigning bean subscribes the object
 * to the ViewHistoryCache for that user's uid. Each mounted or changed history list then updates
 * the local count and rewrites the text of every registered TextView. Setting checkSignResBean
 * pushes the change to the one registered UserInfoVH2, and counts read while bean is null fall
 * back to zero.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import android.os.Build
import android.widget.TextView
import com.zenderen.android.log.L
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.dbcache.entity.ViewedCacheEntityV150
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.mine.history.cache.ViewHistoryCache
import com.ralrarix.motorfans.modules.mine.index.bean.CheckSignResBean
import java.util.HashSet
import osp.leobert.android.pandora.rv.DataSet

interface UserInfoVO2 : DataSet.Data<UserInfoVO2, AbsViewHolder2<UserInfoVO2>> {
    /**
     * Binding hands this item itself to the view holder, and a null holder is skipped.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<UserInfoVO2>?) {
        viewHolder?.setData(this@UserInfoVO2)
    }

    val signResBean: CheckSignResBean?
    fun praiseCount(): Int?
    fun favorCount(): String
    fun fansCount(): String
    fun followCount(): String
    fun historyCount(): String
    fun registerReactiveViewHolder(userInfoVH2: UserInfoVH2)

    val avatar: String?
    val username: String?
    val certifyList: MutableList<AuthorCertifyEntity>
    val gender: String?

    fun registerOnHistoryChangedDisplayer(tv: TextView)
    class CurrentUserImpl : UserInfoVO2, ViewHistoryCache.OnCacheChangedListener {
        // Only one holder is kept: setUserInfoVH2 and registerReactiveViewHolder both overwrite
        // it, and it stays null until one of them runs.
        private var reactiveViewHolder: UserInfoVH2? = null

        fun getUserInfoVH2(): UserInfoVH2? {
            return reactiveViewHolder
        }

        fun setUserInfoVH2(userInfoVH2: UserInfoVH2?) {
            this.reactiveViewHolder = userInfoVH2
        }

        // Size of the last non-null history list the cache reported; historyCount adds it to the
        // entity's own history count.
        var localViewHistoryCount: Int = 0

        override fun onMounting() {
        }

        // A null list leaves the previous count and the displayed text untouched.
        override fun onMounted(histories: List<ViewedCacheEntityV150>?) {
            histories?.let {
                localViewHistoryCount = it.size
                applyHistoryCount()
            }
        }

        override fun onChanged(histories: List<ViewedCacheEntityV150>?) {
            histories?.let {
                localViewHistoryCount = it.size
                applyHistoryCount()
            }
        }

        // A set, so registering the same TextView twice still updates it only once.
        private val historyDisplayers: HashSet<TextView> = HashSet()
        fun getSet(): HashSet<TextView> {
            return historyDisplayers
        }

        // Both branches give every registered view the same capped history text, and the stream
        // path is taken only on API 24 and up.
        private fun applyHistoryCount() {
            L.e("lmsg", "apply history change:${localViewHistoryCount} ,${historyDisplayers.size}  ")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                historyDisplayers.stream().forEach { view ->
                    view.text = "${historyCount()}"
                }
            } else {
                for (view in historyDisplayers) {
                    view.text = "${historyCount()}"
                }
            }

        }

        var bean: UserInfoEntity? = null
            set(value) {
                field?.let {
                    ViewHistoryCache.getInstance(it.uid).removeOnCacheChangedListener(this)
                }
                field = value
                value?.let {
                    ViewHistoryCache.getInstance(value.uid).addOnCacheChangedListener(this)
                }
            }

        var checkSignResBean: CheckSignResBean? = null
            set(value) {
                field = value
                reactiveViewHolder?.onSignChanged(this)
            }

        override val signResBean: CheckSignResBean?
            get() = checkSignResBean

        override val gender: String?
            get() = bean?.gender

        override fun praiseCount(): Int? {
            return bean?.praiseTimes ?: 0
        }

        override fun favorCount(): String {
            return (bean?.collectCount ?: 0).toString()
        }

        override fun fansCount(): String {
            return (bean?.followers ?: 0).toString()
        }

        override fun followCount(): String {
            return (bean?.followCount ?: 0).toString()
        }

        override val avatar: String?
            get() = bean?.avatar

        override val certifyList: MutableList<AuthorCertifyEntity>
            get() = bean?.certifyList ?: arrayListOf()

        override val username: String?
            get() = bean?.username

        private fun getEntityHistoryCount(): Int {
            return bean?.historyCount ?: 0
        }

        // The sum of the local and entity counts is shown as is below 1000 and capped above that:
        // 400 local plus 500 from the entity gives "900", while 400 plus 650 gives "999+".
        override fun historyCount(): String {
            return if ((localViewHistoryCount + getEntityHistoryCount()) < 1000)
                "${localViewHistoryCount + getEntityHistoryCount()}"
            else "999+"
        }

        override fun registerOnHistoryChangedDisplayer(tv: TextView) {
            historyDisplayers.add(tv)
        }

        override fun registerReactiveViewHolder(userInfoVH2: UserInfoVH2) {
            this.reactiveViewHolder = userInfoVH2
        }

        // Equality and hashCode use only the local history count and bean; the view holder, the
        // displayers and the sign result are ignored.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CurrentUserImpl

            if (localViewHistoryCount != other.localViewHistoryCount) return false
            if (bean != other.bean) return false

            return true
        }

        override fun hashCode(): Int {
            var result = localViewHistoryCount
            result = 31 * result + (bean?.hashCode() ?: 0)
            return result
        }

    }
}
