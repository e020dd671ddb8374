/*
 * Fills a profile summary row with a certification badge and its text, or the user's bio, followed
 * by a wrapping row of chips for gender, location and registration date. setData checks the
 * certification first to pick the text. It then rebuilds the chip list from whichever fields are
 * present and hands it to a new BriefInfoAdapter. The Creator only inflates the layout, and the
 * holder has no click handling.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.mine.index.BriefInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * @Description • 认证 or 简介 + 性别 + 地址 ...
 */
public class BriefInfoVH2 extends AbsViewHolder2<BriefInfoVO2> {

    @BindView(R.id.vh_brief_holo_certified)
    ImageView imgHoloCertified;

    @BindView(R.id.brief_tv_self_desc)
    TextView bioTvSelfDesc;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private BriefInfoVO2 data;

    public BriefInfoVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BriefInfoVO2 data) {
        // A null item returns before any view is touched, so a reused holder keeps showing what it
        // last displayed.
        if(data == null){
            return;
        }

        this.data = data;

        String certifyDesc = data.getCertifyDesc();


        // Certification text wins over the bio. With a non-empty certifyDesc the badge shows and
        // the bio is ignored. Otherwise the badge hides, and an empty bio falls back to a fixed
        // placeholder line.
        if (TextUtils.isEmpty(certifyDesc)) {
            imgHoloCertified.setVisibility(View.GONE);

            if(TextUtils.isEmpty(data.getBrief())){
                bioTvSelfDesc.setText("TA太快了，说什么都听不清！");
            }else{
                bioTvSelfDesc.setText(data.getBrief());
            }

        } else {
            imgHoloCertified.setVisibility(View.VISIBLE);
            bioTvSelfDesc.setText(certifyDesc);
        }


        // A new FlexboxLayoutManager is built on every bind; chips run along a row and wrap onto
        // further lines when it is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext()/*上下文*/);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置item排列方向，布局方向 moren
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置项目对其方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(flexboxLayoutManager);



        // Chips are added in a fixed order, each only when its field is set: gender (type 0) when
        // non-null, then location (type 1) and registration date (type 2) when non-empty. For
        // example, a user with a gender and a registration date but no location gets two chips, of
        // types 0 and 2.
        List<BriefInfoAdapter.MyBriefInfoBean> mList = new ArrayList<>();

        //性别
        if(data.getGender() != null) {
            mList.add(new BriefInfoAdapter.MyBriefInfoBean(0, "", data.getGender()));
        }

        if(!TextUtils.isEmpty(data.getLocation())) {
            mList.add(new BriefInfoAdapter.MyBriefInfoBean(1, data.getLocation(), 0));
        }

        if(!TextUtils.isEmpty(data.getRegDate())) {
            mList.add(new BriefInfoAdapter.MyBriefInfoBean(2, data.getRegDate(),  0));
        }

        BriefInfoAdapter adapter = new BriefInfoAdapter(mList);
        mRecyclerView.setAdapter(adapter);


    }

    // ================================ inner ================================
    public final static class Creator extends ViewHolderCreator {

        public Creator() {
        }

        @Override
        public AbsViewHolder2<BriefInfoVO2> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_brief_info, parent, false);
            return new BriefInfoVH2(view);
        }
    }

}
