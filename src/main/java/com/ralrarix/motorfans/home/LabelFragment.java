/*
 * One tab of the label page: it reads its type and LabelEntity from its arguments, picks an
 * article, group or motor presenter by that type, and lets the presenter drive the RecyclerView.
 * When the host implements LabelListBridge, the fragment hands the host's first page for its type
 * to the presenter and reports finished refreshes back to the host. refresh, called through
 * RefreshBridge, goes straight to the presenter.
 */
package com.ralrarix.motorfans.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.framework.CommonFragment;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.home.jsi.LabelListBridge;
import com.ralrarix.motorfans.home.jsi.RefreshBridge;
import com.ralrarix.motorfans.home.mvp.ILabelFragmentView;
import com.ralrarix.motorfans.home.mvp.LabelArticlePresenter;
import com.ralrarix.motorfans.home.mvp.LabelFragmentPresenter;
import com.ralrarix.motorfans.home.mvp.LabelGroupPresenter;
import com.ralrarix.motorfans.home.mvp.LabelMotorPresenter;
import com.ralrarix.motorfans.home.vovh.LabelEntity;

public class LabelFragment extends CommonFragment implements RefreshBridge, ILabelFragmentView {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * Argument keys written by newInstance and read in getIntentInfo.
     */
    private static final String ARG_TYPE_KEY = "t";
    private static final String ARG_ENTITY_KEY = "l";

    private LabelFragmentPresenter presenter;
    private int labelType;

    // 标签数据
    private LabelEntity entity;

    // 子fragment通过listBridge从父activity中获取第一页数据，由view转交给presenter进行处理
    private LabelListBridge listBridge;

    @Override
    protected int setContentViewId() {
        return R.layout.app_recycleview;
    }

    @Override
    protected void initData() {
    }

    public static LabelFragment newInstance(int type, LabelEntity labelEntity) {
        LabelFragment fragment = new LabelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_KEY, type);
        // The entity travels as a Parcelable in the arguments Bundle, which the fragment keeps
        // when it is re-created.
        bundle.putParcelable(ARG_ENTITY_KEY, labelEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void getIntentInfo() {
        // Without arguments the type falls back to 1 and entity stays null; with arguments a
        // missing type also gives 1.
        if (getArguments() == null) {
            labelType = 1;
        } else {
            labelType = getArguments().getInt(ARG_TYPE_KEY, 1);
            entity = getArguments().getParcelable(ARG_ENTITY_KEY);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The bridge is optional: with a host that does not implement it, the first-page hand-off
        // and refreshFinish do nothing.
        if (context instanceof LabelListBridge) {
            this.listBridge = (LabelListBridge) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // initPresenter reads labelType, so getIntentInfo must run before initView, and labelType
        // must match one of the three presenter types for presenter to be set.
        initPresenter();
        presenter.initRecyclerView(mRecyclerView);

        // 如果获取到了第一页数据，直接传递给presenter进行处理
        if (listBridge != null) {
            // Hands the presenter the first page the host already holds for this type.
            presenter.setFirstPageData(listBridge.getFirstPageData(labelType));
        }
    }

    @Override
    public void initPresenter() {
        switch (labelType) {
            case LabelFragmentPresenter.TYPE_ARTICLE:
                presenter = new LabelArticlePresenter(this, entity);
                break;
            case LabelFragmentPresenter.TYPE_GROUP:
                presenter = new LabelGroupPresenter(this, entity);
                break;
            case LabelFragmentPresenter.TYPE_MOTOR:
                presenter = new LabelMotorPresenter(this, entity);
                break;
        }
    }

    @Override
    public Activity getAttachedActivity() {
        return getActivity();
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void refreshFinish() {
        if (listBridge != null) {
            listBridge.refreshFinish();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the bridge first means nothing after this point reaches the activity through
        // it.
        listBridge = null;
        presenter.onDestroy();
        super.onDestroy();
    }
}
