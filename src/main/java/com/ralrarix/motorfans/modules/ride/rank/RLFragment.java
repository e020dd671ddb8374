/*
 * Shows one ranking list in a RecyclerView. The group tag and rank period arrive as arguments,
 * initData builds a RankDataSet whose rows pick one of five holder layouts by sub view type, and
 * initListener asks RankPresenter for the list. The presenter answers through displayAllRank,
 * which replaces the data and ends loading. Row clicks go through a shared RankItemInteract that
 * logs an event and opens the user's profile. The init steps depend on each other: initData needs
 * the RecyclerView from initView, and initListener needs the presenter created in initData.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.ui.StateView;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.modules.ride.rank.bean.RankData;
import com.ralrarix.motorfans.modules.ride.rank.bean.RankDataSet;

import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class RLFragment extends CommonFragment implements Contact.View {

    private String groupTag;
    /**
     * Defaults to the weekly period when no argument supplies one.
     */
    private String currentGroup = Contact.Presenter.RANK_TYPE_WEEK;
    private RecyclerView recyclerView;
    private RankDataSet dataSet;
    private RvAdapter2<PandoraRealRvDataSet<RankData>> adapter;
    private LoadMoreSupport loadMoreSupport;
    private Contact.Presenter presenter;
    private Contact.RankItemInteract itemInteract;
    private LinearLayoutManager layoutManager;

    public static RLFragment newInstance(String groupTag, String currentGroup) {
        RLFragment frag = new RLFragment();
        Bundle args = new Bundle();
        args.putString("group_tag", groupTag);
        args.putString("current_group", currentGroup);
        frag.setArguments(args);
        // Values go into the arguments Bundle, which Android keeps when it recreates the fragment,
        // and also straight into the fields so they are set before any lifecycle call.
        frag.setGroupTag(groupTag);
        frag.setCurrentGroup(currentGroup);
        return frag;
    }

    private void setGroupTag(String groupTag) {
        this.groupTag = groupTag;
    }

    public void setCurrentGroup(String currentGroup) {
        this.currentGroup = currentGroup;
    }

    @Override
    public void initPresenter() {
        this.presenter = new RankPresenter(this);
    }

    @Override
    protected void getIntentInfo() {
        // Rereads both values from the arguments; a key absent from the Bundle would set the field
        // to null, overriding the weekly default.
        if (getArguments() != null) {
            groupTag = getArguments().getString("group_tag");
            currentGroup = getArguments().getString("current_group");
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_fg_rrl;
    }

    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.fg_ride_ranking_rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(getContext(), 1, 0));
        stateView = StateView.bind((ViewGroup) rootView.findViewById(R.id.ranking_list_sv_stub));
    }
    @Override
    protected void initData() {
        this.dataSet = new RankDataSet(groupTag);
        itemInteract = new Contact.RankItemInteract() {
            @Override
            public void navigate2Profile(RankData data) {
                // Logs the click with the readable group name from GroupTag.Helper, then opens the
                // profile for the row's uid.
                MotorLogManager.track("A_300880243", Pair.create("tag", Contact.Presenter.GroupTag.Helper.name(groupTag)));
                UserBio2Activity.startActivity(getContext(), data.getUid());
            }
        };
        dataSet.registerDVRelation(new DateVhMappingPool.DVRelation() {
            @Override
            public Class<RankData> getDataClz() {
                return RankData.class;
            }

            @Override
            public String subTypeToken(Object o) {
                return toSubTypeToken((RankData) o);
            }

            public String toSubTypeToken(RankData object) {
                return String.valueOf(object.getSubViewType());
            }

            // Each token is String.valueOf(getSubViewType()). The values -1, 0, 1, 2 and 3 each
            // get their own creator, and any other sub view type gets null.
            @Override
            public ViewHolderCreator getVhCreator(String subTypeToken) {
                if (String.valueOf(-1).equals(subTypeToken)) {
                    //掉落样式
                    return new RankingListAdapter.NegativeViewHolder.NegativeViewHolderCreator();
                } else if (String.valueOf(0).equals(subTypeToken)) {
                    //常规样式（不包括头像角标的）
                    return new RankingListAdapter.NormalViewHolder.NormalViewHolderCreator(itemInteract);
                } else if (String.valueOf(1).equals(subTypeToken)) {
                    //强势升温样式（不包括头像角标的）
                    return new RankingListAdapter.StrongViewHolder.StrongViewHolderCreator(itemInteract);
                } else if (String.valueOf(2).equals(subTypeToken)) {
                    //常规样式（带头像角标的）
                    return new RankingListAdapter.NormalStickyViewHolder.NormalStickyViewHolderCreator(itemInteract);
                } else if (String.valueOf(3).equals(subTypeToken)) {
                    //强势升温样式（带头像角标的）
                    return new RankingListAdapter.StrongStickyViewHolder.StrongStickyViewHolderCreator(itemInteract);
                } else {

                    return null;
                }
            }

            @Override
            public int one2N() {
                // Five is the number of tokens mapped in getVhCreator.
                return 5;
            }
        });
        this.adapter = new RvAdapter2<>(this.dataSet);
        // The presenter is created here, before initListener calls fetchRankList on it.
        initPresenter();
        // LoadMoreSupport wraps the adapter, and the RecyclerView receives that wrapper rather
        // than the bare adapter.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(adapter);
        recyclerView.setAdapter(loadMoreSupport.getAdapter());
        // Data changes are bound to the wrapping adapter, the one actually attached, so updates
        // reach the screen.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), loadMoreSupport.getAdapter());
    }

    @Override
    protected void initListener() {
        loadMoreSupport.setOnLoadMoreListener(new LoadMoreSupport.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
        // Asks for the list of the configured group and period; the answer comes back through
        // displayAllRank.
        presenter.fetchRankList(groupTag,currentGroup);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.presenter != null) {
            this.presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void displayAllRank(String groupTag, List<RankData> data) {
        // The whole list arrives in one call, so load-more is switched off right after the data is
        // replaced.
        this.dataSet.setData(data);
        loadMoreSupport.setNoMore(true);
    }
}
