/*
 * Binds a person-page feed moment by rebuilding a nested data set of its content chunks on each
 * setData call. The VO is bound to the layout and injected into the item interaction. Each
 * non-null chunk is then added in a fixed order (text, image, video, link, reprint, location,
 * labels, actions) inside one transaction that ends with a single change notification.
 * bindTimeLineSection registers how time-line items render, reusing the binding's item
 * interaction.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget

import com.ralrarix.motorfans.databinding.AppVhBaseFeedMomentBinding
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTimeLineVHCreator
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTimeLineVO2
import com.ralrarix.motorfans.modules.zone.detail.real.widget.ZoneFeedMomentViewHolder
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

class PersonFeedMomentViewHolder(
    binding: AppVhBaseFeedMomentBinding,
    private val shouldDisplayTime: (Int) -> Boolean
) : ZoneFeedMomentViewHolder(binding) {
    override fun setData(data: BaseFeedMomentVO2?) {
        this.mData = data

        binding.vo = data

        binding.itemInteract?.injectBean(data)

        // With null data the nested set keeps whatever the previous bind left in it, but pending
        // bindings still run.
        if (data != null) {
            dataSet.startTransaction()
            dataSet.clearAllData()

            // 文字内容.
            data.textChunk?.let {
                // Restores the text state stored under this chunk's id, or -1 when none is stored.
                it.textState = mTextStateList[it.id, -1]
                dataSet.add(it)
            }
            // 图片.
            data.imageChunk?.also {
                dataSet.add(it)
            }
            // 视频.
            data.videoChunk?.also {
                dataSet.add(it)
            }
            // 外站链接.
            data.linkChunk?.also {
                dataSet.add(it)
            }
            // 转载.
            data.reprintChunk?.also {
                dataSet.add(it)
            }
            // 位置.
            data.locationChunk?.apply {
                dataSet.add(this)
            }
            // labels.
            data.labelChunk?.also {
                dataSet.add(it)
            }
            // 评论 点赞 分享.
            data.actionChunk?.also {
                dataSet.add(it)
            }

            // Ending the transaction silently and then notifying once gives one refresh, not one
            // per added chunk.
            dataSet.endTransactionSilently()
            dataSet.notifyChanged()
        }

        // Applies the new vo and interaction bindings immediately instead of on the next frame.
        binding.executePendingBindings()
    }



    override fun bindTimeLineSection(dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
        val itemInteract = binding.itemInteract
        // A new default tracking context is created on every call.
        val ctrWrapper= BuryPointContextWrapper.createDefault()
        dataSet.registerDVRelation(FeedMomentTimeLineVO2.Impl::class.java,
            FeedMomentTimeLineVHCreator(itemInteract,ctrWrapper)
        )
    }
}
