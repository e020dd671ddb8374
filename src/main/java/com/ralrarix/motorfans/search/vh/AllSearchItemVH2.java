/*
 * View holder for one group in the combined search results: a title line above a nested list of
 * that group's items. The constructor builds a Pandora data set and registers a SearchDVRelation
 * on it. Follow events from that relation are forwarded to the outer UserFollowListener. The data
 * set is then wired to an RvAdapter2 on the inner RecyclerView. setData sets the title from the
 * group type through a static type-to-title map and replaces the inner data set's contents.
 * Creator inflates the layout and passes the same interact, follow listener and string provider to
 * every holder it makes.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.StringProvider;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.search.tab.SearchDVRelation;
import com.ralrarix.motorfans.search.tab.listener.UserFollowListener;
import com.ralrarix.motorfans.view.FollowStatusView;

import java.util.HashMap;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class AllSearchItemVH2 extends AbsViewHolder2<AllSearchItemVO2> {
    @BindView(R.id.item_recyclerview)
    RecyclerView vRecyclerview;
    @BindView(R.id.item_title)
    TextView vTitleTV;

    private final ItemInteract interact;
    private AllSearchItemVO2 currentData;

    /**
     * Read at each follow event, so the forwarding wrapper checks it for null every time.
     */
    UserFollowListener followListener;

    public AllSearchItemVH2(View itemView, ItemInteract interact, UserFollowListener listener, StringProvider stringProvider) {
        super(itemView);
        this.interact = interact;
        followListener = listener;
        // The data set must exist before the relation is registered on it and before the adapter
        // is built from it.
        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        SearchDVRelation relation = new SearchDVRelation(getContext(), "A_SS0038000911", "综合",stringProvider);
        relation.setOnUserFollowListener(new UserFollowListener() {
            @Override
            public void onFollowClicked(String userId, FollowStatusView followStatusView) {
                if (null != followListener) {
                    followListener.onFollowClicked(userId, followStatusView);
                }
            }

            @Override
            public void onUnFollowClicked(String userId, FollowStatusView followStatusView) {
                if (null != followListener) {
                    followListener.onUnFollowClicked(userId, followStatusView);
                }
            }

            @Override
            public void onBeforeFollowActionEvent(String press) {
                if (null != followListener){
                    followListener.onBeforeFollowActionEvent(press);
                }
            }
        });
        this.dataSet.registerDVRelation(relation        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.vRecyclerview.setLayoutManager(layoutManager);
        // A null item animator turns off change animations on the inner list.
        this.vRecyclerview.setItemAnimator(null);
        addItemDecoration();
        adapter = new RvAdapter2<>(this.dataSet);
        // Binds the data set's real backing set to the adapter before the adapter is attached to
        // the RecyclerView.
        Pandora.bind2RecyclerViewAdapter(this.dataSet.getRealDataSet(), adapter);
        this.vRecyclerview.setAdapter(adapter);
        // Fills the static title map if no earlier holder has done so.
        initTitles();
    }
    private void addItemDecoration() {
        this.vRecyclerview.addItemDecoration(Divider.generalRvDividerM14(getContext(), 1, i -> this.isLastPosition(i)));
    }

    /**
     * True only for the final row, so with 3 items it is true at position 2; the divider predicate
     * above relies on it.
     */
    private boolean isLastPosition(int position) {
        return position == dataSet.getCount() - 1;
    }

    PandoraRealRvDataSet<DataSet.Data> dataSet;
    RvAdapter2 adapter;


    @Override
    public void setData(AllSearchItemVO2 data) {
        this.currentData = data;

        // A type not in the map gives null from the lookup.
        String title = AllSearchItemVH2.getTitleByType(currentData.getType());
        vTitleTV.setText(title);

        boolean hideTitle = data.isHideGroupName();
        vTitleTV.setVisibility(hideTitle?View.GONE:View.VISIBLE);
        // Replaces the nested list's contents with the group's items after conversion by
        // Utility.transform.
        dataSet.setData(Utility.transform(data.getList()));
    }


    public interface ItemInteract {
        void navigate2Tab(String keyword);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        private UserFollowListener followListener;
        private StringProvider stringProvider;

        public Creator(ItemInteract interact, UserFollowListener listener, StringProvider stringProvider) {
            this.interact = interact;
            this.followListener = listener;
            this.stringProvider = stringProvider;
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the item view
         * itself.
         */
        @Override public AbsViewHolder2<AllSearchItemVO2> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_all_search_item, parent, false);

            return new AllSearchItemVH2(view, interact, followListener,stringProvider);
        }

    }

    /**
     * Shared by all holders and filled once, lazily, by initTitles.
     */
    static HashMap<String, String> titleByTypeMap;

    private static void initTitles(){
        if (null == titleByTypeMap){
            titleByTypeMap = new HashMap<>();
            titleByTypeMap.put("essay_detail","文章");
            titleByTypeMap.put("brand_detail","品牌");
            titleByTypeMap.put("car_detail","车辆");
            titleByTypeMap.put("short_topic","话题");
            titleByTypeMap.put("user_detail","用户");
            titleByTypeMap.put("shop_detail","商家");
            titleByTypeMap.put("topic_detail","问答");
        }
    }

    /**
     * Looks up the display title for a group type and fills the map first if needed; "user_detail"
     * returns the entry put for it, and any unlisted type returns null.
     */
    public static String getTitleByType(String type){
        if (null == titleByTypeMap){
            initTitles();
        }

        if (null == titleByTypeMap){
            return "";
        }else {
            return titleByTypeMap.get(type);
        }
    }
}
