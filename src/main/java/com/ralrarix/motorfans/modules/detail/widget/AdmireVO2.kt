/*
 * Keeps the state of an article's admire section and binds it to a view holder: gift senders, gift
 * count, praise count and status, and ranking count. The Impl remembers the last holder it was
 * given. Its gift-count and rank-count setters and both sender-list operations call notifyChange,
 * which rebinds that holder. The praise setters do not notify, so praise changes show only on the
 * next bind.
 */
package com.ralrarix.motorfans.modules.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.base.PraiseState
import osp.leobert.android.pandora.rv.DataSet

interface AdmireVO2 : DataSet.Data<AdmireVO2,AbsViewHolder2<AdmireVO2>> {
    /**
     * 获取礼物送出人信息
     * */
    fun getSenders():List<GiftSenderVO2.Impl>

    /**
     * 获取礼物个数
     * */
    fun getVoGiftCount():Int
    /**
     * 为 礼物数 赋值
     * */
    fun setVoGiftCount(c:Int)
    /**
     * 获取 点赞数
     * */
    fun getVoPraiseCount():Int
    /**
     * 为 点赞数 赋值
     * */
    fun setVoPraiseCount(c:Int)
    /**
     * 获取 榜单排名数
     * */
    fun getVoRankCount():Int
    /**
     * 为 榜单排名数 赋值
     * */
    fun setVoRankCount(c:Int)

    /**
     * 赋予视图 前 调用
     * */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<AdmireVO2>?){
        viewHolder?.setData(this)
    }

    fun essayId():String

    fun add2LastIfNotExitAndSort(sender: GiftInfoEntity.GiftSender)

    fun sort()

    /**
     * 点赞状态，是否已经点赞
     * */
    fun praiseStatus():Int

    fun getGistRankListText():String

    fun getGiftCountText():String

    /**
     * max is passed to the wrap and also caps the list size when a sender is added.
     */
    class Impl(sender:List<GiftInfoEntity.GiftSender>,giftCount:Int,rankerCount:Int,showRank:Boolean,max:Int,val essayId:String) : AdmireVO2{
        private val observable = BaseObservable()
        private val senders= GiftSenderVO2.Impl.wrap(sender,showRank,max)
        private var giftCount:Int=giftCount
        private var rankCount:Int=rankerCount
        var praiseCnt:Int=0

        var showRank:Boolean=showRank
        var max:Int=max

        @PraiseState
        var praiseStatus:Int=0
            set(value) {
                // Setting the same status again leaves praiseCnt unchanged, so repeated events are
                // not counted twice.
                if (field==value){
                    return
                }
                // Setting the status to 0 lowers the count by one, and any other value raises it
                // by one; the count never goes below 0. Example: count 5 goes to 6 on 0→1, then
                // back to 5 on 1→0, while count 0 stays 0 on 1→0.
                when(value){
                    0->{
                        praiseCnt--
                    }
                    else->{
                        praiseCnt++
                    }
                }

                if (praiseCnt<0){
                    praiseCnt=0
                }

                field = value
            }

        var currentUser:GiftInfoEntity.GiftSender?=null
        var hasSend:Boolean=false

        private var viewHolder: AbsViewHolder2<AdmireVO2>?=null
        init {
            // The callback ignores which property changed and rebinds the whole item. It does
            // nothing until setToViewHolder has stored a holder.
            observable.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    viewHolder?.setData(this@Impl)
                }
            })
        }

        override fun getSenders(): List<GiftSenderVO2.Impl> {
            return senders
        }

        override fun add2LastIfNotExitAndSort(sender: GiftInfoEntity.GiftSender) {
            // 只有未在列表中的送礼人才会被加入，超出上限时先移除末位
            val e:MutableList<GiftSenderVO2.Impl>?=senders.takeIf { list -> list.none { it.dto.uid==sender.uid } }
            if (e!=null){
                // This trims the entry at index max-1 until there is room for one more. Example:
                // with max 3 and three senders, the third is removed and the new sender is
                // appended.
                while (e.size >= max){
                    e.removeAt(max-1)
                }

                e.add(GiftSenderVO2.Impl.wrap(sender, showRank = showRank, position = senders.size+1))
            }

            // The list is re-sorted in place, and each rank is then set to its 1-based index.
            senders.sortWith(GiftSenderEnergyComparator)

            senders.forEach {
                it.rank= senders.indexOf(it)+1
            }
            observable.notifyChange()
        }

        override fun getVoGiftCount(): Int {
            return giftCount
        }

        override fun setVoGiftCount(c: Int) {
            giftCount=c
            observable.notifyChange()
        }

        override fun getVoPraiseCount(): Int {
            return praiseCnt
        }

        override fun setVoPraiseCount(c: Int) {
            // A negative count is stored as 0.
            praiseCnt=(c.takeIf { it>=0 }?:0)
        }

        override fun getVoRankCount(): Int {
            return rankCount
        }

        override fun setVoRankCount(c: Int) {
            rankCount=c
            observable.notifyChange()
        }

        override fun essayId(): String {
            return essayId
        }

        override fun praiseStatus(): Int {
            return praiseStatus
        }

        /**
         * The praiseStatus setter adjusts praiseCnt, but the next line overwrites it, so the final
         * count is exactly praisecnt.
         */
        fun setPraiseInfo(praise:Int,praisecnt:Int){
            praiseStatus=praise
            praiseCnt=praisecnt
        }

        override fun sort() {
            senders.sortWith(GiftSenderEnergyOrderComparator)
            senders.forEach {
                it.rank= senders.indexOf(it)+1
            }
            observable.notifyChange()
        }

        override fun getGistRankListText(): String {
            return "送礼排行榜"
        }

        override fun getGiftCountText(): String {
            return "收到${giftCount}个打赏"
        }
        /**
         * The default binds first, and the holder is then stored so that later notifyChange calls
         * rebind into it.
         */
        override fun setToViewHolder(viewHolder: AbsViewHolder2<AdmireVO2>?) {
            super.setToViewHolder(viewHolder)
            this.viewHolder=viewHolder
        }

        object GiftSenderEnergyComparator:Comparator<GiftSenderVO2.Impl>{
            override fun compare(p0: GiftSenderVO2.Impl, p1: GiftSenderVO2.Impl): Int {
                // Higher energy sorts first, because p1-p0 is positive when p1 has more. Example:
                // energies 10 and 30 give 20, so 30 comes first.
                return (p1.dto.energy - p0.dto.energy).run {
                    // On equal energy the later lastTime comes first, and the difference is
                    // reduced to -1, 0 or 1.
                    if (this==0){
                        // 后来者居上

                        return@run when (p1.dto.lastTime - p0.dto.lastTime){
                            0L -> 0
                            in Long.MIN_VALUE..-1 -> -1
                            else -> 1
                        }


                    }else {
                        this
                    }
                }
            }

        }

        /**
         * This orders senders the same way, by energy descending and then by later lastTime;
         * sort() uses it.
         */
        object GiftSenderEnergyOrderComparator:Comparator<GiftSenderVO2.Impl>{
            override fun compare(p0: GiftSenderVO2.Impl, p1: GiftSenderVO2.Impl): Int {
                return (p1.dto.energy - p0.dto.energy).run {
                    if (this==0){
                        // 后来者居上

                        return@run when (p1.dto.lastTime - p0.dto.lastTime){
                            0L -> 0
                            in Long.MIN_VALUE..-1 -> -1
                            else -> 1
                        }


                    }else {
                        this
                    }
                }
            }

        }
    }
}
