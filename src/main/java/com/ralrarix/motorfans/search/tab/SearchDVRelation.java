package com.ralrarix.motorfans.search.tab;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.common.base.StringProvider;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.search.tab.listener.UserFollowListener;
import com.ralrarix.motorfans.search.vh.TopicSearchItemVH2;
import com.ralrarix.motorfans.search.vh.UserSearchItemVH2;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.DataVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Picks the row of an item of a search group: a user row for a user (AuthorEntity), else a topic
 * row (ShortTopicEntity). The bury key, tab name and keyword are the rows' log context; the user and
 * topic rows log nothing and have no follow button hook, so neither they nor the follow listener
 * are handed on.
 */
@SuppressWarnings("rawtypes")
public class SearchDVRelation implements DataVhMappingPool.DVRelation<DataSet.Data> {

    public SearchDVRelation(Context context, String buryKey, String tabName, StringProvider keywordProvider) {
    }

    public void setOnUserFollowListener(UserFollowListener listener) {
    }

    @Override
    public Class<DataSet.Data> getDataClz() {
        return DataSet.Data.class;
    }

    @Override
    public int one2N() {
        return 2;
    }

    @NonNull
    @Override
    public String subTypeToken(@NonNull DataSet.Data data) {
        return data instanceof AuthorEntity ? "user" : "topic";
    }

    @Override
    public ViewHolderCreator getVhCreator(@NonNull String subTypeToken) {
        return "user".equals(subTypeToken) ? new UserSearchItemVH2.Creator() : new TopicSearchItemVH2.Creator();
    }
}
