/*
 * Builds the holder for one score comment. bindViews looks up the six views once, and setData
 * fills them from the row's bean on each bind. Every view's content is rewritten on each bind, so
 * a recycled row keeps nothing from the previous comment.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DateUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** Makes the score comment rows: avatar, name, stars, time, comment and how many pictures. */
public class ScoreDisplayItemVHCreator extends ViewHolderCreator {

    @Override
    public AbsViewHolder2<ScoreDisplayItemVO2> createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_score_display_item, parent, false);
        return new AbsViewHolder2<ScoreDisplayItemVO2>(view) {
            private ImageView avatar;
            private TextView name;
            private ScoreBarView score;
            private TextView time;
            private TextView content;
            private TextView pictures;

            @Override
            public void bindViews() {
                avatar = itemView.findViewById(R.id.iv_score_avatar);
                name = itemView.findViewById(R.id.tv_score_name);
                score = itemView.findViewById(R.id.view_score_stars);
                time = itemView.findViewById(R.id.tv_score_time);
                content = itemView.findViewById(R.id.tv_score_content);
                pictures = itemView.findViewById(R.id.tv_score_pictures);
            }

            @Override
            public void setData(ScoreDisplayItemVO2 data) {
                // The bean must not be null, since every line below reads it.
                ScoreCommentItemBean bean = data.getBean();
                ImageLoader.Factory.with(avatar).loadImg(avatar, bean.avatar, R.drawable.agency_moren);
                name.setText(CommonUtil.isNull(bean.nickname));
                score.updateScore(bean.score);
                // A dateline of 0 or less counts as no time, so the text is cleared instead of
                // formatted.
                time.setText(bean.dateline > 0 ? DateUtils.getFormatDateDiffYear(bean.dateline) : "");
                content.setText(CommonUtil.isNull(bean.content));
                // Brief rows cut the comment to two lines. Other rows use Integer.MAX_VALUE, which
                // lifts any limit a recycled brief row left behind.
                content.setMaxLines(data.isBrief() ? 2 : Integer.MAX_VALUE);
                // img takes priority over images when it is not null; either one may be null.
                List<String> images = bean.img != null ? bean.img : bean.images;
                // A missing list counts as zero pictures. For example, a null img with three
                // images gives 3.
                int count = images == null ? 0 : images.size();
                pictures.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                // The text is formatted even when the view is hidden, so zero pictures still sets
                // the string with 0.
                pictures.setText(getContext().getString(R.string.score_comment_pictures, count));
            }
        };
    }
}
