/*
 * Binds each BannerEntity to a game row in a RecyclerView list: the picture goes into the icon
 * view with a day/night placeholder from DayNightDao, the subject into the name view, and the
 * status code into a state label whose text, color, background and padding depend on that code.
 */
package com.ralrarix.motorfans.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenderen.base.BaseRecyclerViewAdapter;
import com.zenderen.base.BaseRecyclerViewHolder;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.spdao.DayNightDao;

public class GameAdapter extends BaseRecyclerViewAdapter<BannerEntity> {

    public GameAdapter() {
        super(R.layout.item_energy_sign_game);
    }

    @Override
    public void onBind(BaseRecyclerViewHolder viewHolder, int i, BannerEntity bannerEntity) {
        ImageView ivGameIcon = (ImageView) viewHolder.getView(R.id.iv_game_icon);

        ImageLoader.Factory.with(ivGameIcon).loadImg(ivGameIcon, bannerEntity.getPic(), DayNightDao.getPlaceHolderId());

        TextView tvGameName = (TextView)viewHolder.getView(R.id.tv_game_name);
        tvGameName.setText(bannerEntity.getSubject());

        TextView tvGameState = (TextView)viewHolder.getView(R.id.tv_game_state);
        // 1: 进行中, 3: 已结束, 其他: 未开始
        if(bannerEntity.getStatus() == 1){
            tvGameState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
            tvGameState.setText(R.string.mf_banner_state_alive);
            // Status 1 is the only highlighted case. It gets 5 dp horizontal and 2 dp vertical
            // padding around the drawable background, converted to pixels by Utility.dip2px.
            tvGameState.setPadding(Utility.dip2px(5), Utility.dip2px(2), Utility.dip2px(5), Utility.dip2px(2));
            tvGameState.setBackgroundResource(R.drawable.bg_ff8400_radius_60);
        }else{
            tvGameState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextThird));
            if(bannerEntity.getStatus() == 3){
                tvGameState.setText(R.string.mf_banner_state_end);
            }else{
                tvGameState.setText(R.string.mf_banner_state_future);
            }
            // Row views are recycled, so this branch must clear the pill background and padding
            // that a status-1 row may have left. A transparent color replaces the drawable.
            tvGameState.setBackgroundColor(0x00000000);
            tvGameState.setPadding(0, 0, 0, 0);
        }
    }
}
