/*
 * Shows a three-column grid of guide topics for the user to pick, with up to three preselected.
 * The list comes from the fragment arguments in getIntentInfo and must be present before initData
 * runs. Taps on an item go through the ItemInteract callbacks, which keep selectedItems, the
 * select flag on the matching guideList entity and the commit button style in step. Close and
 * commit are forwarded to the parent fragment, which must implement GuideActionListener.
 */
package com.ralrarix.motorfans.modules.home.moment.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicGuideEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.TopicGuideItemVH2;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.TopicGuideItemVO2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public class TopicGuideFragment extends CommonFragment {
    /**
     * Argument key under which the caller puts the parcelable list of TopicGuideEntity.
     */
    public static final String INTENT_LIST = "intent_list";

    @BindView(R.id.rv_view)
    RecyclerView vRecyclerView;
    @BindView(R.id.iv_close)
    ImageView vCloseIV;
    @BindView(R.id.tv_commit)
    TextView vCommitTV;

    List<TopicGuideEntity> guideList;

    RvAdapter2 adapter;
    PandoraRealRvDataSet<TopicGuideEntity> guideDataSet;
    /**
     * Items currently chosen, handed as they are to the parent on commit.
     */
    List<TopicGuideItemVO2> selectedItems = new ArrayList<>();

    @Override
    protected void getIntentInfo() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // initData reads guideList directly, so the arguments must carry INTENT_LIST.
            guideList = arguments.getParcelableArrayList(INTENT_LIST);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_dialog_topic_guide;
    }

    @Override
    protected void initView() {
        guideDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        // Each callback updates three things in turn: the selectedItems list, the select flag on
        // the guideList entity with the same id, and the commit button style.
        guideDataSet.registerDVRelation(TopicGuideEntity.class, new TopicGuideItemVH2.Creator(new TopicGuideItemVH2.ItemInteract() {
            @Override
            public void unSelect(TopicGuideItemVO2 vo2) {
                selectedItems.remove(vo2);
                setItemSelected(vo2.getId(), false);
                refreshCommitButton();
            }

            @Override
            public void select(TopicGuideItemVO2 vo2) {
                selectedItems.add(vo2);
                setItemSelected(vo2.getId(), true);
                refreshCommitButton();
            }
        }));
        adapter = new RvAdapter2(guideDataSet);
        final int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        vRecyclerView.setLayoutManager(layoutManager);
        Pandora.bind2RecyclerViewAdapter(guideDataSet.getRealDataSet(), adapter);
        // Adds grid spacing of 10 dp, converted to pixels, across the same three columns as the
        // layout manager.
        vRecyclerView.addItemDecoration(Divider.generalGridSpace(spanCount, Utility.dip2px(10f), 0, false));
        vRecyclerView.setAdapter(adapter);
    }

    /**
     * Matches by id with equals rather than by object, so every entity in guideList with that id
     * gets the flag. The loop runs inside a transaction of guideDataSet.
     */
    private void setItemSelected(String id, boolean status) {
        guideDataSet.startTransaction();
        for(TopicGuideEntity entity : guideList){
            if(entity.getId().equals(id)){
                entity.setSelect(status);
            }
        }
        guideDataSet.endTransaction();
    }

    @Override
    protected void initData() {
        // 默认选中前三个
        int selectSize = guideList.size() <= 3 ? guideList.size() : 3;
        for (int i = 0; i < selectSize; i++) {
            guideList.get(i).setSelect(true);
            selectedItems.add(guideList.get(i));
        }
        // The button style is set before the data is shown, so it already matches the
        // preselection.
        refreshCommitButton();
        guideDataSet.setData(guideList);
    }

    @Override
    protected void initListener() {
        vCloseIV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                MotorLogManager.track("A_60193000926");
                // 弹框 关闭
                ((GuideActionListener) getParentFragment()).closeListener();
            }
        });
        vCommitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotorLogManager.track("A_60193000925");
                // Commit with nothing selected does nothing. A logged-out user is sent to login
                // instead, and the selection stays for the next tap.
                if (Check.isListNullOrEmpty(selectedItems)) {
                    return;
                }
                if (!Utility.checkHasLogin()) {
                    Utility.startLogin(context);
                    return;
                }
                // 确定
                ((GuideActionListener) getParentFragment()).completeListener(selectedItems);
            }
        });
    }

    /**
     * Uses a gray background and hint text color when nothing is selected, and the active style
     * otherwise.
     */
    private void refreshCommitButton() {
        if (Check.isListNullOrEmpty(selectedItems)) {
            vCommitTV.setBackgroundResource(R.drawable.btn_radus_gray);
            vCommitTV.setTextColor(getResources().getColor(R.color.v172_colorTextHint));
        } else {
            vCommitTV.setBackgroundResource(R.drawable.shape_333_radius);
            vCommitTV.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Implemented by the hosting fragment to react to closing the dialog or confirming a
     * selection.
     */
    public interface GuideActionListener {
        void closeListener();

        void completeListener(List<TopicGuideItemVO2> list);
    }
}
