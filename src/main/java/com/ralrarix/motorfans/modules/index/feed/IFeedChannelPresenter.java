package com.ralrarix.motorfans.modules.index.feed;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

/**
 * What a feed channel page asks of its presenter: load (again), and drop what the user is not
 * interested in, both on the server and from the list.
 */
public interface IFeedChannelPresenter {

    FeedChannelRequestDto getDto();

    PandoraWrapperRvDataSet<DataSet.Data> getDataSet();

    /** Ends the requests still running (a refresh starts over). */
    void disposeAllApiRequest();

    void fetchBanner();

    /** Loads the page the dto names. */
    void loadData();

    /** Loads more after items were removed, so the list stays long enough to scroll. */
    void loadData2();

    void updateUnLikeDate(String id, String type);

    void removeDisLikeItemData(String id, String type);

    void updateDislikeAuthor(String authorId);

    void removeAuthor(String authorId);
}
