package com.ralrarix.motorfans.modules.detail.widget

import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity

/** A gift sender of the admire card: the sender, its rank (1-based) and whether the rank shows. */
interface GiftSenderVO2 {
    val dto: GiftInfoEntity.GiftSender
    var rank: Int
    val showRank: Boolean

    class Impl(override val dto: GiftInfoEntity.GiftSender, override var rank: Int, override val showRank: Boolean) : GiftSenderVO2 {
        companion object {
            /** The first max senders, ranked in the order given. */
            fun wrap(senders: List<GiftInfoEntity.GiftSender>, showRank: Boolean, max: Int): MutableList<Impl> =
                senders.take(max).mapIndexedTo(mutableListOf()) { i, sender -> Impl(sender, i + 1, showRank) }

            fun wrap(sender: GiftInfoEntity.GiftSender, showRank: Boolean, position: Int): Impl = Impl(sender, position, showRank)
        }
    }
}
