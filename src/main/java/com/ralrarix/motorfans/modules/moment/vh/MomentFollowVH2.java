/*
 * Binds a MomentFollowVO2 to a row that holds an add icon and a horizontal RecyclerView of topic
 * items. The constructor builds a nested Pandora data set in which TopicItemEntity maps to
 * MomentFollowItemVH2 holders, wraps it in an RvAdapter2 and attaches that adapter to the
 * RecyclerView once. After that, setData only has to replace the data set's contents. A click on
 * the add icon logs an event and calls WebActivityStarter.startGroupRank. A click on a nested
 * topic comes back through onTopicClick, which logs the topic id and opens it through IntentUtil.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.IntentUtil;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentFollowVH2 extends AbsViewHolder2<MomentFollowVO2> {

    @BindView(R.id.iv_add)
    ImageView vAddIv;

    @BindView(R.id.recyclerview)
    RecyclerView vRecyclerview;

    /**
     * Kept from the Creator, but ItemInteract declares no methods, so nothing is called on it
     * here.
     */
    private final ItemInteract interact;

    private MomentFollowVO2 data;

    public interface ItemInteract{
    }

    /**
     * Owned by this holder and shared with the adapter below; each holder instance has its own
     * nested list.
     */
    PandoraRealRvDataSet<DataSet.Data> dataSet;

    RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter;

    public MomentFollowVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.interact=itemInteract;

        // vAddIv and vRecyclerview are used right after super(itemView) returns, so they must
        // already be bound by then, or these calls throw NullPointerException.
        vAddIv.setOnClickListener(MomentFollowVH2.this::onGroupRankClick);

        dataSet=new PandoraRealRvDataSet<>(Pandora.real());
        // Each TopicItemEntity in the list is shown by a MomentFollowItemVH2, and a click on one
        // of those holders calls back into onTopicClick on this row.
        dataSet.registerDVRelation(
                TopicItemEntity.class,
                new MomentFollowItemVH2.Creator(
                        this::onTopicClick
                ));


        adapter =new RvAdapter2<>(dataSet);

        // Ties the underlying real data set to the adapter, which is how the list replaced in
        // setData is meant to reach the RecyclerView.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(),adapter);

        // Lays the topics out horizontally in normal order, not reversed.
        vRecyclerview.setLayoutManager(new LinearLayoutManager(MomentFollowVH2.this.getContext(),RecyclerView.HORIZONTAL,false));

        vRecyclerview.setAdapter(adapter);


    }

    private void onGroupRankClick(View view){
        MotorLogManager.track("A_60167000740");
        WebActivityStarter.startGroupRank(getContext());
    }

    /**
     * Logs the id as a key/value pair, then opens the item with IntentUtil, passing "short_topic"
     * and the type that the nested holder supplied.
     */
    private void onTopicClick(String id, String type){
        MotorLogManager.track("A_60193000923", new Pair<>("id",id));
        IntentUtil.toIntent(getContext(),id,"short_topic",type);
    }

    @Override
    public void setData(MomentFollowVO2 data) {
       this.data=data;
       // data must not be null, since getList is called on it directly; Utility.transform turns
       // the TopicItemEntity list into the data set's element type before it replaces the old
       // contents.
       this.dataSet.setData(Utility.transform(data.getList()));
    }

    /**
     * Passes one shared ItemInteract to every holder it creates.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @NonNull
        @Override
        public AbsViewHolder2<MomentFollowVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflates with attachToRoot false, so the RecyclerView can add the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_moment_vh_follow, viewGroup, false);
            return new MomentFollowVH2(view, this.interact);
        }
    }
}
