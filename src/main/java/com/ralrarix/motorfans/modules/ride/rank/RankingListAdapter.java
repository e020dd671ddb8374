/*
 * Holds the row view holders and their creators for the ranking list. RLFragment's data set
 * chooses a creator by row sub type, and each creator inflates its own layout and passes in the
 * shared RankItemInteract. BaseRankViewHolder binds the fields that all styled rows share: name,
 * location, score, rank text, avatar and a click that opens the profile. Normal variants add a
 * second avatar and a gender icon, while strong variants set a gender background whose size
 * depends on whether rank is zero. NegativeViewHolder stands apart, inflating its own layout with
 * no click handler.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.ride.rank.bean.RankData;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.IViewHolder;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class RankingListAdapter {
    /**
     * All six drawables are loaded once per holder in the constructor, so binding only swaps
     * references; only the strong variants use them.
     */
    private static class BaseRankViewHolder extends AbsViewHolder2<RankData> {
        Drawable womanDrawable;
        Drawable manDrawable;
        Drawable genderDrawable;

        Drawable womanDrawableSmall;
        Drawable manDrawableSmall;
        Drawable genderDrawableSmall;
        protected RankData bean;
        TextView tvName;
        TextView location;
        TextView score;
        View avatarBackground;
        CircleImageView imgPic;
        TextView tvRanking;
        protected Contact.RankItemInteract itemInteract;

        public BaseRankViewHolder(View itemView, Contact.RankItemInteract itemInteract) {
            super(itemView);
            this.itemInteract = itemInteract;
            Resources resources = itemView.getResources();
            womanDrawable = resources.getDrawable(R.drawable.icon_women_160);
            manDrawable = resources.getDrawable(R.drawable.icon_man_160);
            genderDrawable = resources.getDrawable(R.drawable.icon_xingbie_160);
            womanDrawableSmall = resources.getDrawable(R.drawable.icon_women_1);
            manDrawableSmall = resources.getDrawable(R.drawable.icon_man_1);
            genderDrawableSmall = resources.getDrawable(R.drawable.icon_xingbie_1);
            tvName = itemView.findViewById(R.id.rank_item_tv_name);
            location = itemView.findViewById(R.id.rank_item_tv_location);
            score = itemView.findViewById(R.id.rank_item_tv_score);
            avatarBackground = itemView.findViewById(R.id.rank_item_avatar_bg);
            imgPic = itemView.findViewById(R.id.rank_item_img_avatar);
            tvRanking = itemView.findViewById(R.id.rank_item_tv_rank);
        }

        @Override
        public void setData(RankData data) {
            this.bean = data;
            // bean is kept in a field and read when the click fires, so a recycled holder opens
            // the profile of the row it currently shows, not the first one bound to it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemInteract != null) {
                        itemInteract.navigate2Profile(bean);
                    }
                }
            });
            score.setText(RankData.getDisplayScore(data));
            tvName.setText(data.getUsername());
            location.setText(RankData.getDisplayLocation(data));
            // The avatar load is skipped when the layout has no view with this id; the default
            // avatar from DayNightDao is passed as the fallback image.
            if (imgPic != null) {
                ImageLoader.Factory.with(imgPic).loadImg(imgPic, data.getAvatar(), DayNightDao.getDefaultAvatar());
            }
            tvRanking.setText(RankData.getDisplayRank(data));
        }

        /**
         * Stores the interact so each concrete creator can hand it to the holders it makes.
         */
        static abstract class BaseViewHolderCreator extends ViewHolderCreator {
            protected Contact.RankItemInteract itemInteract;

            public BaseViewHolderCreator(Contact.RankItemInteract itemInteract) {
                this.itemInteract = itemInteract;
            }
        }
    }

    /**
     * 衰退版
     */
    public static class NegativeViewHolder extends AbsViewHolder2<RankData> {

        public NegativeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(RankData data) {

        }

        /**
         * Extends ViewHolderCreator directly and takes no interact, so negative rows have no click
         * handling.
         */
        final static class NegativeViewHolderCreator extends ViewHolderCreator {

            @Override
            public IViewHolder createViewHolder(ViewGroup parent) {
                return createHolder(parent);
            }

            public AbsViewHolder2<RankData> createHolder(ViewGroup parent) {
                // attachToRoot is false because RecyclerView adds the view itself; the parent is
                // still passed so the view takes its layout params from it.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_ranking_negative, parent, false);
                return new NegativeViewHolder(view);
            }
        }
    }

    /**
     * 常规版
     */
    public static class NormalViewHolder extends BaseRankViewHolder {
        /**
         * Field initializers run after the super constructor has set itemView, so findView can
         * look these views up here.
         */
        CircleImageView imgPic2 = (CircleImageView) findView(R.id.rank_item_img_avatar_2);
        ImageView iconSex= (ImageView) findView(R.id.rank_item_img_gender);

        public NormalViewHolder(View itemView, Contact.RankItemInteract itemInteract) {
            super(itemView, itemInteract);
        }

        @Override
        public void setData(RankData data) {
            super.setData(data);
            ImageLoader.adapterLoadAvatar(imgPic2,data.getAvatar());

            // Gender 1 and 2 each get their own icon. Any other value passes resource 0, which
            // clears the icon so a recycled row shows no stale one.
            switch (data.getGender()){
                case 1:
                    iconSex.setImageResource(R.drawable.icon_nanxing_default);
                    break;
                case 2:
                    iconSex.setImageResource(R.drawable.icon_nvxing_default);
                    break;
                default:
                    iconSex.setImageResource(0);
                    break;
            }
        }

        static final class NormalViewHolderCreator extends BaseViewHolderCreator {

            public NormalViewHolderCreator(Contact.RankItemInteract itemInteract) {
                super(itemInteract);
            }

            @Override
            public IViewHolder createViewHolder(ViewGroup parent) {
                return createHolder(parent);
            }

            public AbsViewHolder2<RankData> createHolder(ViewGroup parent) {
                // Inflates the normal row layout and passes the shared interact, so the row click
                // reaches the fragment.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_ranking_normal, parent, false);
                return new NormalViewHolder(view, itemInteract);
            }
        }
    }

    /**
     * 常规，headerSticky
     */
    public static class NormalStickyViewHolder extends BaseRankViewHolder {

        CircleImageView imgPic2 = (CircleImageView) findView(R.id.rank_item_img_avatar_2);
        ImageView iconSex= (ImageView) findView(R.id.rank_item_img_gender);
        public NormalStickyViewHolder(View itemView, Contact.RankItemInteract itemInteract) {
            super(itemView, itemInteract);
        }

        @Override
        public void setData(RankData data) {
            super.setData(data);
            ImageLoader.adapterLoadAvatar(imgPic2,data.getAvatar());
            // Same gender rule as NormalViewHolder, using a different set of icons for the sticky
            // layout.
            switch (data.getGender()){
                case 1:
                    iconSex.setImageResource(R.drawable.gender_nan);
                    break;
                case 2:
                    iconSex.setImageResource(R.drawable.gender_nv);
                    break;
                default:
                    iconSex.setImageResource(0);
                    break;
            }
        }


        static final class NormalStickyViewHolderCreator extends BaseViewHolderCreator {

            public NormalStickyViewHolderCreator(Contact.RankItemInteract itemInteract) {
                super(itemInteract);
            }

            @Override
            public IViewHolder createViewHolder(ViewGroup parent) {
                return createHolder(parent);
            }

            public AbsViewHolder2<RankData> createHolder(ViewGroup parent) {
                // Same as the normal creator except for the sticky row layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_ranking_normal_sticky, parent, false);
                return new NormalStickyViewHolder(view, itemInteract);
            }
        }
    }

    /**
     * 强势版
     */
    public static class StrongViewHolder extends BaseRankViewHolder {

        public StrongViewHolder(View itemView, Contact.RankItemInteract itemInteract) {
            super(itemView, itemInteract);

        }

        @Override
        public void setData(RankData data) {
            super.setData(data);
            // Rank 0 chooses the small drawables and any other rank the full-size ones. Gender
            // then picks man for 1, woman for 2 and the generic drawable otherwise. For example,
            // rank 0 with gender 2 gets womanDrawableSmall, and rank 5 with gender 3 gets
            // genderDrawable.
            if (data.getRank() == 0) {
                if (data.getGender()==1) {
                    avatarBackground.setBackgroundDrawable(manDrawableSmall);
                } else if (data.getGender()==2) {
                    avatarBackground.setBackgroundDrawable(womanDrawableSmall);
                } else {
                    avatarBackground.setBackgroundDrawable(genderDrawableSmall);
                }
            } else {
                if (data.getGender()==1) {
                    avatarBackground.setBackgroundDrawable(manDrawable);
                } else if (data.getGender()==2) {
                    avatarBackground.setBackgroundDrawable(womanDrawable);
                } else {
                    avatarBackground.setBackgroundDrawable(genderDrawable);
                }
            }
        }

        final static class StrongViewHolderCreator extends BaseViewHolderCreator {

            public StrongViewHolderCreator(Contact.RankItemInteract itemInteract) {
                super(itemInteract);
            }

            @Override
            public IViewHolder createViewHolder(ViewGroup parent) {
                return createHolder(parent);
            }

            public AbsViewHolder2<RankData> createHolder(ViewGroup parent) {
                // Inflates the strong row layout; the holder uses the interact for its row click.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_ranking_strong, parent, false);
                return new StrongViewHolder(view, itemInteract);
            }
        }
    }

    /**
     * 强势版，headSticky
     */
    public static class StrongStickyViewHolder extends BaseRankViewHolder {

        public StrongStickyViewHolder(View itemView, Contact.RankItemInteract itemInteract) {
            super(itemView, itemInteract);
        }

        @Override
        public void setData(RankData data) {
            super.setData(data);
            // Same selection as StrongViewHolder.setData; only the inflated layout differs.
            if (data.getRank() == 0) {
                if (data.getGender()==1) {
                    avatarBackground.setBackgroundDrawable(manDrawableSmall);
                } else if (data.getGender()==2) {
                    avatarBackground.setBackgroundDrawable(womanDrawableSmall);
                } else {
                    avatarBackground.setBackgroundDrawable(genderDrawableSmall);
                }
            } else {
                if (data.getGender()==1) {
                    avatarBackground.setBackgroundDrawable(manDrawable);
                } else if (data.getGender()==2) {
                    avatarBackground.setBackgroundDrawable(womanDrawable);
                } else {
                    avatarBackground.setBackgroundDrawable(genderDrawable);
                }
            }
        }

        final static class StrongStickyViewHolderCreator extends BaseViewHolderCreator {

            public StrongStickyViewHolderCreator(Contact.RankItemInteract itemInteract) {
                super(itemInteract);
            }

            @Override
            public IViewHolder createViewHolder(ViewGroup parent) {
                return createHolder(parent);
            }

            public AbsViewHolder2<RankData> createHolder(ViewGroup parent) {
                // Inflates the strong sticky layout and passes the shared interact in the same
                // way.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_ranking_strong_sticky, parent, false);
                return new StrongStickyViewHolder(view, itemInteract);
            }
        }
    }
}
