package com.ralrarix.motorfans.modules.index.feed;

import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.home.IndexApi;
import com.zenderen.android.http.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * The paging state of a feed channel: the page (from 1) and its size, the id of the last item
 * shown (lastPartId, the server's cursor; null on a fresh load) and the user asking (autherid).
 */
public class FeedChannelRequestDto {

    public int page = 1;
    public int limit = 20;
    public Integer lastPartId;
    public int autherid;

    private Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        if (lastPartId != null) params.put("lastPartId", String.valueOf(lastPartId));
        if (autherid > 0) params.put("autherid", String.valueOf(autherid));
        return params;
    }

    /** The next page of the push (recommend) channel. */
    public Flowable<Result<List<IndexDTO>>> pushChannelDataFlow() {
        return IndexApi.Factory.getInstance().getPushChannelList(toParams());
    }
}
