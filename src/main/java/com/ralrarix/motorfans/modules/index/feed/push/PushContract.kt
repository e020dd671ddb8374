/*
 * Pairs the push channel's view and presenter contracts, each combining a common MVP interface
 * with a feed-channel interface and adding no members of its own.
 */
package com.ralrarix.motorfans.modules.index.feed.push

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.index.feed.IFeedChannelPresenter
import com.ralrarix.motorfans.modules.index.feed.IFeedChannelView

/**
 * Description: 推送
 */
class PushContract {
    interface View: ICommonView, IFeedChannelView{
    }

    interface Presenter: IBasePresenter<View>, IFeedChannelPresenter {
    }
}
