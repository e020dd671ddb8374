/*
 * Builds the view holder for one sign-dynamic feed row, which shows a moment's parts in a nested,
 * non-scrolling RecyclerView. Each holder owns its own Pandora data set. Its init block registers
 * one creator per part type (text, images split by count, video, location and action bar) before
 * it attaches the adapter. setData rebuilds that data set from the row's essayDetail inside a
 * transaction, notifies once, and then binds the row. Child callbacks open detail, image preview
 * or mini-video screens, and praise taps go to the SignDynamicItemInteract given to the creator.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import android.text.TextUtils
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenderen.android.log.L
import com.zenderen.android.util.ApplicationContext
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedSignDynamicBinding
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.detail.DetailActivity2
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.feed.widget.FeedBigVideoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedBigVideoChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage1ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage2ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage3ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage4ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage5ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage6ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage7ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage8ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImage9ChunkVHCreator
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.modules.global.vh.InvisibleVH2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVHCreator
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentLocationItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentLocationVHCreator
import com.ralrarix.motorfans.modules.global.widget.FeedMomentLocationVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTextItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTextVHCreator
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTextVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity

import java.util.Collections

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.DataVhMappingPool
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * itemInteract may be null, and then praise taps from the action bar are dropped. parentContext
 * becomes the outer tracking context that each holder's own context wraps.
 */
class SignDynamicVHCreator(private val itemInteract: SignDynamicItemInteract?, private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {
    /**
     * Treats null, an empty string and the literal "0" as no moment id.
     */
    private fun isEmptyMomentId(momentId: String?): Boolean {
        return TextUtils.isEmpty(momentId) || "0" == momentId
    }

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SignDynamicVO2, AppVhFeedSignDynamicBinding> {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding: AppVhFeedSignDynamicBinding = DataBindingUtil.inflate<AppVhFeedSignDynamicBinding>(LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_feed_sign_dynamic,
                parent,
                false)
        // Also implements IReactiveViewHolder, so Pandora can reach this holder's reactive data
        // through getReactiveDataIfExist.
        val viewHolder = object : DataBindingViewHolder<SignDynamicVO2, AppVhFeedSignDynamicBinding>(binding), IReactiveViewHolder<SignDynamicVO2> {
            // The last value passed to setData; it stays null until the first bind.
            var mData: SignDynamicVO2? = null
            // Passed to the text creator. It lives as long as this holder and is not cleared by
            // setData.
            val mTextStateList = SparseArray<Int>()
            // Adds no tracking pairs of its own. Init wraps it by parentContext, and the row
            // binding plus the image and video creators all share this one instance.
            val buryPointContext = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                    return Collections.emptyList()
                }
            }
            // One nested data set per holder, so rows never share child items.
            val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

            // Relations are registered before the adapter is bound, so every item type that
            // setData adds already has a creator.
            init {
                buryPointContext.wrapBy(parentContext)
                binding.bp = buryPointContext
                // Detail navigation is skipped when the holder has no context, and id.toInt()
                // throws NumberFormatException for a non-numeric id.
                dataSet.registerDVRelation(FeedMomentTextVO2.Impl::class.java, FeedMomentTextVHCreator(object : FeedMomentTextItemInteract {
                    override fun navigate2Detail(id: String, type: String) {
                        if (context != null) {
                            DetailActivity2.newInstance(context, id.toInt(), type)
                        }
                    }
                }, mTextStateList, 0))

                dataSet.registerDVRelation(FeedMomentActionVO2.Impl::class.java, FeedMomentActionVHCreator(object : FeedMomentActionItemInteract {
                    override fun requestAddMomentReply(vo: FeedMomentActionVO2) {
                        vo.run {
                            // Opens the moment's detail page; nothing happens without a context,
                            // and a non-numeric momentId makes toInt() throw.
                            context?.run {
                                DetailActivity2.newInstance(this, momentId.toInt(), type)
                            }
                        }
                    }

                    override fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2) {
                    }

                    override fun viewAllReply(vo: FeedMomentActionVO2) {
                        super.viewAllReply(vo)
                    }

                    override fun onActionShareClicked(vo: FeedMomentActionVO2) {
                    }

                    // The only action-bar callback passed up to the row's host.
                    override fun onPraiseClick(vo: FeedMomentActionVO2) {
                        itemInteract?.onPraiseClick(vo)
                    }

                    override fun navigate2Detail(id: String, type: String) {
                        if (context != null) {
                            DetailActivity2.newInstance(context, id.toInt(), type)
                        }
                    }

                    override fun track(tag: String, momentId: String, realityId: String, type: String) {
                    }
                }, 1, false, 0))

                bindImageRelation(imageInteract = object : FeedImageChunkItemInteract {
                    // Opens the detail page for the visited bean's id and type, but only when an
                    // activity context can be resolved from the holder's context.
                    val detailNavigate = object : FeedChunkVO.InternalDataVisitor {
                        override fun visit(bean: IndexDTO) {
                            ApplicationContext.getActivityContext(context)?.run {
                                DetailActivity2.newInstance(this, bean.id, bean.type)
                            }
                        }
                    }

                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigate)
                    }

                    // Previews all of the moment's images, starting at the tapped index.
                    override fun onImageClicked(index: Int, vo: FeedImageChunkVO2, view: View) {
                        ApplicationContext.getActivityContext(context)?.run {
                            ImagePreviewActivity.newInstanceSyncDetailInfo(this, vo.allImagesDto, index, false)
                        }
                    }

                    override fun onWhiteSpaceClicked(vo: FeedImageChunkVO2) {
                        super.onWhiteSpaceClicked(vo)
                    }
                })

                // Video taps open the mini-video list rather than the detail page, and the creator
                // shares this row's tracking context.
                dataSet.registerDVRelation(FeedMomentVideoVO2.Impl::class.java,
                        FeedBigVideoChunkVHCreator(object : FeedBigVideoChunkItemInteract {
                            val detailNavigate = object : FeedChunkVO.InternalDataVisitor {
                                override fun visit(bean: IndexDTO) {
                                    // A bean id of 0 opens nothing, and any exception while
                                    // starting the activity is logged rather than rethrown.
                                    if (bean.id == 0) return
                                    try {
                                        MiniVideoListActivity.startActivity(context,
                                                bean.id.toString(), false,
                                                bean.dyMiniMomentVoImpl)
                                    } catch (e: Exception) {
                                        L.e(e)
                                    }
                                }
                            }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                vo.accept(detailNavigate)
                            }

                        }, buryPointContext))

                dataSet.registerDVRelation(FeedMomentLocationVO2.Impl::class.java, FeedMomentLocationVHCreator(object : FeedMomentLocationItemInteract {
                    override fun navigate2Detail(id: String, type: String) {
                        if (context != null) {
                            DetailActivity2.newInstance(context, id.toInt(), type)
                        }
                    }
                }, 0, null))
                // The adapter is bound to realDataSet, so later changes to dataSet reach the
                // nested list.
                val adapter = RvAdapter2(dataSet)
                Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
                binding.rvDynamicContent.layoutManager = LinearLayoutManager(context)
                // Adds 10 dp of spacing between the parts of a moment.
                binding.rvDynamicContent.addItemDecoration(Divider.space(ViewBindingJava.dp2px(10)))
                binding.rvDynamicContent.adapter = adapter
                // Nested scrolling is off, so the outer feed list handles scrolling.
                binding.rvDynamicContent.isNestedScrollingEnabled = false
            }

            // Registers images as a one-to-many relation, so image moments get one of several view
            // types chosen per item.
            private fun bindImageRelation(imageInteract: FeedImageChunkItemInteract) {
                dataSet.registerDVRelation(object : DataVhMappingPool.DVRelation<FeedMomentImageVO2.Impl> {
                    override fun getDataClz(): Class<FeedMomentImageVO2.Impl> = FeedMomentImageVO2.Impl::class.java

                    // one view type per image count, at most 9
                    override fun subTypeToken(data: FeedMomentImageVO2.Impl): String {
                        // A moment with 3 images gives "moment_img_3", one with 12 images is
                        // capped to "moment_img_9", and one with 0 images gives "moment_img_0".
                        return "moment_img_" + Math.min(data.image.size, 9)
                    }

                    // Each capped count from 1 to 9 gets its own grid creator. Any other token,
                    // such as "moment_img_0", falls back to an invisible holder.
                    override fun getVhCreator(subTypeToken: String): ViewHolderCreator {
                        return when (subTypeToken) {
                            "moment_img_1" -> FeedImage1ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_2" -> FeedImage2ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_3" -> FeedImage3ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_4" -> FeedImage4ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_5" -> FeedImage5ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_6" -> FeedImage6ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_7" -> FeedImage7ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_8" -> FeedImage8ChunkVHCreator(imageInteract, buryPointContext)
                            "moment_img_9" -> FeedImage9ChunkVHCreator(imageInteract, buryPointContext)
                            else -> InvisibleVH2.Creator()
                        }
                    }

                    // Reports 9, the number of image tokens that map to dedicated creators above.
                    override fun one2N(): Int = 9
                })
            }

            // Double dispatch: hands this holder back to the visitor.
            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out SignDynamicVO2, out IViewHolder<SignDynamicVO2>>? {
                return mData
            }

            // Rebuilds the nested list on every bind. Old parts are cleared first, and new ones
            // are added in a fixed order: text, then media, then location, then the action bar.
            override fun setData(data: SignDynamicVO2?) {
                super.setData(data)
                dataSet.startTransaction()
                dataSet.clearAllData()
                if (null != data) {
                    // If realData or essayDetail is null, the nested list stays empty while the
                    // row binding still receives data.
                    data?.realData?.essayDetail?.run {
                        content?.let {
                            // A null or empty content adds no text part.
                            if (!it.isNullOrEmpty()) {
                                dataSet.add(FeedMomentTextVO2.Impl(this))
                            }
                        }

                        // When videoFlag is 1, only the video part is added even if img has
                        // entries. Otherwise an image part is added only when img is non-empty.
                        if (videoFlag == 1) {
                            dataSet.add(FeedMomentVideoVO2.Impl(this))
                        } else if (!img.isNullOrEmpty()) {
                            dataSet.add(FeedMomentImageVO2.Impl(this))
                        }

                        // A location that is null, empty or whitespace only, such as "  ", adds no
                        // location part.
                        if (!location.isNullOrBlank()) {
                            dataSet.add(FeedMomentLocationVO2.Impl(this))
                        }

                        // The action bar is added for every moment that has an essayDetail.
                        dataSet.add(FeedMomentActionVO2.Impl(this))
                    }
                }
                // Closing the transaction silently and then calling notifyChanged tells the
                // adapter once, instead of once for each add.
                dataSet.endTransactionSilently()
                dataSet.notifyChanged()
                // Stored only after the nested list is rebuilt, so reactive lookups see the data
                // currently shown.
                mData = data
                binding.vo = data
                // Applies the row binding now rather than on the next frame, so the row and its
                // nested list update together.
                binding.executePendingBindings()
            }

            override fun onPropertyChanged(sender: Observable?, data: SignDynamicVO2, propertyId: Int) {
            }
        }
        // Exposes the holder and the row callbacks to the layout's binding expressions.
        binding.vh = viewHolder
        binding.itemInteract = itemInteract
        return viewHolder
    }
}
