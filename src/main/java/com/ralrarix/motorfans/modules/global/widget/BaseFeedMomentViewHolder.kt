/*
 * Shows a moment card, built by BaseFeedMomentVHCreator after it has set the binding's
 * itemInteract and bp, because init reads both. init registers a cell creator for each chunk's
 * Impl class and attaches dataSet to the nested rvContent. setData switches which author chunk is
 * observed, sets binding.vo, and refills dataSet in a fixed order: time line, text, images, video,
 * labels, actions. The text cells share mTextStateList, so a moment's fold state survives when the
 * holder is rebound.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.util.SparseArray
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhBaseFeedMomentBinding
import com.ralrarix.motorfans.modules.global.widget.img.FeedV2MultiImageVHCreator
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain
import com.ralrarix.motorfans.util.IntentUtil
import com.ralrarix.motorfans.view.FollowStatusView
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A moment card: the author row (bound by the binding from vo.authorChunk) and a list of the
 * moment's chunks, each shown by its own cell. The cells' taps go to the binding's itemInteract.
 * A tap on the card's blank space opens the moment.
 */
open class BaseFeedMomentViewHolder(binding: AppVhBaseFeedMomentBinding) :
    DataBindingViewHolder<BaseFeedMomentVO2, AppVhBaseFeedMomentBinding>(binding) {

    /**
     * The moment bound last. The click listeners read it at tap time; it is null before setData
     * and after setData(null).
     */
    protected var mData: BaseFeedMomentVO2? = null

    /** Fold states of the texts, by moment id. */
    protected val mTextStateList = SparseArray<Int>()

    /**
     * The chunk items that rvContent shows; each setData rebuilds it from scratch.
     */
    protected val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())

    /**
     * Kept so that the callback can be taken off the old author chunk when another moment is
     * bound. Otherwise the old chunk would keep redrawing this card.
     */
    private var observedAuthor: BaseObservable? = null
    private val authorChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Any property change of the author chunk re-runs every binding at once, so
            // bindAuthorRow redraws the row, for example a new follow state.
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }

    init {
        // Read only once, here. Setting itemInteract on the binding later does not reach the chunk
        // cells.
        val itemInteract = binding.itemInteract
        // A bp that is null or not a BuryPointContextWrapper falls back to the default wrapper.
        val bp = binding.bp as? BuryPointContextWrapper ?: BuryPointContextWrapper.createDefault()
        // Cells are chosen by the chunk's class. Only these Impl classes are registered here; the
        // time line cell is left to subclasses through bindTimeLineSection.
        dataSet.registerDVRelation(FeedMomentTextVO2.Impl::class.java,
            FeedMomentTextVHCreator(itemInteract, mTextStateList))
        dataSet.registerDVRelation(FeedMomentImageVO2.Impl::class.java, FeedV2MultiImageVHCreator(itemInteract, bp, 0))
        dataSet.registerDVRelation(FeedMomentVideoVO2.Impl::class.java,
            ZoneFeedMomentVideoVHCreator(itemInteract, type = BaseFeedMomentWidget.TYPE_FEED))
        dataSet.registerDVRelation(FeedMomentLabelsVO2.Impl::class.java, FeedMomentLabelsVHCreator(itemInteract))
        dataSet.registerDVRelation(FeedMomentActionVO2.Impl::class.java, FeedMomentActionVHCreator(itemInteract))
        bindTimeLineSection(dataSet)

        binding.rvContent.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvContent.isNestedScrollingEnabled = false
        binding.rvContent.adapter = RvAdapter2(dataSet)

        // The moment is opened by the action chunk's id and type. Without an action chunk, an Impl
        // falls back to its dto; any other moment does nothing.
        binding.root.setOnClickListener {
            mData?.actionChunk?.let { binding.itemInteract?.navigate2Detail(it.momentId, it.type) }
                ?: (mData as? BaseFeedMomentVO2.Impl)?.dto?.let { binding.itemInteract?.navigate2Detail(it.id.toString(), it.type) }
        }
        binding.author.setUserBioClickListener(View.OnClickListener {
            // Nothing happens when the moment has no author. Otherwise the host is told first,
            // then the user's detail page opens.
            val author = mData?.authorChunk?.authorEntity ?: return@OnClickListener
            val uid = author.autherid.toString()
            binding.itemInteract?.onUserFieldClick(uid)
            IntentUtil.toIntent(context, uid, "user_detail")
        })
        binding.followStatus.setOnViewClickListener(object : FollowStatusView.OnViewClickListener {
            override fun onBeforeFollowActionEvent() {
            }

            // Follow and unfollow both report the same onFollowStatusChange with the author chunk.
            // Nothing is sent when there is no author.
            override fun onFollowClicked(view: FollowStatusView) {
                mData?.authorChunk?.let { binding.itemInteract?.onFollowStatusChange(it) }
            }

            override fun onUnFollowClicked(view: FollowStatusView) {
                mData?.authorChunk?.let { binding.itemInteract?.onFollowStatusChange(it) }
            }
        })
    }

    /** Registers the time line cell where the card shows one (a person's page); none here. */
    open fun bindTimeLineSection(dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
    }

    override fun setData(data: BaseFeedMomentVO2?) {
        mData = data
        // The callback is removed before a new one is added, so the card watches at most one
        // author. A chunk that isn't a BaseObservable is not watched.
        observedAuthor?.removeOnPropertyChangedCallback(authorChanged)
        observedAuthor = data?.authorChunk as? BaseObservable
        observedAuthor?.addOnPropertyChangedCallback(authorChanged)
        binding.vo = data
        // The host is told about null data as well.
        binding.itemInteract?.injectBean(data)

        // The list is cleared and refilled between startTransaction and endTransactionSilently,
        // then updated by a single notifyChanged.
        dataSet.startTransaction()
        dataSet.clearAllData()
        if (data != null) {
            data.timeLineChunk?.let { dataSet.add(it) }
            data.textChunk?.let {
                // The fold state is restored by the text's id, and is TEXT_STATE_UNKNOWN for a
                // text this holder hasn't seen before.
                it.textState = mTextStateList.get(it.id, FeedMomentTextVO2.TEXT_STATE_UNKNOWN)
                dataSet.add(it)
            }
            data.imageChunk?.let { dataSet.add(it) }
            data.videoChunk?.let { dataSet.add(it) }
            data.labelChunk?.let { dataSet.add(it) }
            data.actionChunk?.let { dataSet.add(it) }
        }
        dataSet.endTransactionSilently()
        dataSet.notifyChanged()
        // Applies binding.vo now, so the author row is drawn together with the chunk list.
        binding.executePendingBindings()
    }

    companion object {
        /** The author row of the card (the binding calls it when vo or itemInteract changes). */
        @JvmStatic
        fun bindAuthorRow(binding: AppVhBaseFeedMomentBinding, vo: BaseFeedMomentVO2?, itemInteract: BaseFeedMomentItemInteract?) {
            val authorVo = vo?.authorChunk
            val author = authorVo?.authorEntity
            if (authorVo == null || author == null) {
                binding.author.resetData()
                binding.time.text = null
                binding.followStatus.visibility = View.GONE
                return
            }
            binding.author.setData(author.autherid.toString(), author.auther, author.autherimg,
                author.gender.toString(), author.certifyList)
            // dateline is in seconds and the formatter takes milliseconds, so 1,000 s becomes
            // 1,000,000 ms. A value of 0 or less shows no time.
            binding.time.text = if (authorVo.dateline > 0)
                TimeFormatChain.getDefaultHandler().format(authorVo.dateline * 1000) else null
            binding.followStatus.setStatus(author.followType)
            // With no interact the follow view stays hidden. Otherwise the interact decides, and
            // the base BaseFeedMomentItemInteract hides it too.
            if (itemInteract != null) {
                itemInteract.delegateFollowFunc(binding.followStatus, authorVo)
            } else {
                binding.followStatus.visibility = View.GONE
            }
        }
    }
}
