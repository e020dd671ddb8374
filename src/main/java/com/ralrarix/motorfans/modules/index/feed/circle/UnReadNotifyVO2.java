package com.ralrarix.motorfans.modules.index.feed.circle;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The notice above the followed content: how many new posts came since the user last looked.
 */
public interface UnReadNotifyVO2 extends DataSet.Data<UnReadNotifyVO2, AbsViewHolder2<UnReadNotifyVO2>> {

    int getUnReadCount();

    class Impl implements UnReadNotifyVO2 {
        private int unReadCount;

        @Override
        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<UnReadNotifyVO2> holder) {
            holder.setData(this);
        }
    }
}
