/*
 * Lets a feed component receive its data set, reply type and CTR presenter from outside.
 */
package com.ralrarix.motorfans.modules.home;

import com.ralrarix.motorfans.data.ctr.CtrPresenter;

import osp.leobert.android.pandora.rv.DataSet;

public interface IDVFeedManger {
    void bindDVRelation(DataSet dvRelation);

    void bindReplyType(int replyType);

    void bindCtrPresenter(CtrPresenter ctrPresenter);
}
