/*
 * Shows one activity card, with its picture, a joined badge and a status line, and turns a tap on
 * the card into a ContentBean for the ItemInteract callback. setData stores the bound
 * MainActCardVO in cardData, and the click listener set once in the constructor reads that field
 * at tap time, so a tap describes the most recently bound card. Creator inflates
 * R.layout.item_home_act and passes its callback to each holder it makes.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.act;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.DateUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.spdao.DayNightDao;

public class MainActCardVH extends AbsViewHolder<MainActCardVO> {
    /**
     * Set by setData and read by the click listener, so setData must run before the card can be
     * tapped.
     */
    MainActCardVO cardData;
    @BindView(R.id.cardview)
    CardView vCardView;
    @BindView(R.id.tv_join)
    TextView vJoinTV;
    @BindView(R.id.iv_pic)
    ImageView vPicIV;
    @BindView(R.id.tv_time)
    TextView vTimeTV;
    ItemInteract itemInteract;

    public MainActCardVH(View view, ItemInteract itemInteract) {
        super(view);
        this.itemInteract = itemInteract;
        // vCardView must already be bound when the superclass constructor returns, because the
        // listener is attached right after it.
        this.vCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                if (MainActCardVH.this.itemInteract != null) {
                    ContentBean contentBean = new ContentBean();
                    contentBean.relationType = MainActCardVH.this.cardData.getType();
                    contentBean.id = MainActCardVH.this.cardData.getRelatedId();
                    contentBean.link = MainActCardVH.this.cardData.getLink();
                    contentBean.content = MainActCardVH.this.cardData.getActivityName();
                    if (MainActCardVH.this.itemInteract != null) {
                        MainActCardVH.this.itemInteract.navigate2Detail(contentBean);
                    }
                }
            }
        });
    }

    @Override
    public void setData(MainActCardVO mainActCardVO) {
        this.cardData = mainActCardVO;
        ImageLoader.Factory.with(getContext()).loadImg(this.vPicIV, mainActCardVO.getImg(), DayNightDao.getPlaceHolderId());
        // GONE frees the space when not joined.
        if (mainActCardVO.isJoin()) {
            this.vJoinTV.setVisibility(View.VISIBLE);
        } else {
            this.vJoinTV.setVisibility(View.GONE);
        }
        // Status "2" shows the start time formatted by DateUtils inside "将于…开始" (starts on …), "1"
        // shows in progress and "3" shows ended. Any other status sets no text, so a recycled
        // holder keeps the previous card's status line.
        if (TextUtils.equals("2", mainActCardVO.getStatus())) {
            this.vTimeTV.setText("将于" + DateUtils.getFormatDateDiffYear(Long.valueOf(mainActCardVO.getBeginTime())) + "开始");
        } else if (TextUtils.equals("1", mainActCardVO.getStatus())) {
            this.vTimeTV.setText("进行中");
        } else if (TextUtils.equals("3", mainActCardVO.getStatus())) {
            this.vTimeTV.setText("已结束");
        }
    }

    /**
     * Receives the ContentBean built on a tap; when the holder's callback is null, taps do
     * nothing.
     */
    public interface ItemInteract {
        void navigate2Detail(ContentBean contentBean);
    }

    public static final class Creator extends ViewHolderCreator {
        ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        /**
         * Inflates against viewGroup to get layout params but does not attach the view, since the
         * holder's view is returned unattached.
         */
        @Override
        public AbsViewHolder createViewHolder(ViewGroup viewGroup) {
            return new MainActCardVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_act, viewGroup, false), this.itemInteract);
        }
    }
}
