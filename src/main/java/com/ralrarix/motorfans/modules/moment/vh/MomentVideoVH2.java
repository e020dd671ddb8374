/*
 * Binds one video moment item to its views. setData first stores the item in momentVideoVo, which
 * the click listener set up in the constructor reads later. The item's type chooses one of two
 * layouts. Types "essay_detail" and "opinion_detail" get a container whose size does not depend on
 * the video, a landscape or non-landscape cover, and a visible duration label. Every other type
 * gets a container sized from vodType and a hidden duration label. A click sends the stored item
 * to navigate2Detail or navigate2MiniVideoList on ItemInteract, and Creator inflates the item
 * layout and gives each holder the same ItemInteract.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation;
import com.ralrarix.motorfans.modules.home.moment.Parser;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentVideoVH2 extends AbsViewHolder2<MomentVideoVO2> {

    @BindView(R.id.iv_video_blur)
    ImageView vBlurImageView;

    @BindView(R.id.item_moment_video_iv)
    ImageView vImageView;

    @BindView(R.id.vh_video_main_item_duration)
    TextView vDurationTV;

    @BindView(R.id.fl_video)
    FrameLayout vContainerFL;

    /**
     * May be null; clicks are then ignored, but binding still works.
     */
    private final ItemInteract itemInteract;
    /**
     * The last item passed to setData. The click listener reads it, so a click routes according to
     * whatever was bound most recently.
     */
    private MomentVideoVO2 momentVideoVo;


    public MomentVideoVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;

        // vContainerFL is used right after super(itemView), so the @BindView fields must already
        // be assigned by then or this line fails.
        vContainerFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MomentVideoVH2.this.itemInteract == null) return;
                // Uses the same type test as setData, so a click follows the same layout choice.
                // Any other type value, including an empty one, goes to the mini video list.
                if("essay_detail".equals(momentVideoVo.getType())||"opinion_detail".equals(momentVideoVo.getType())){
                    MomentVideoVH2.this.itemInteract.navigate2Detail(momentVideoVo);
                }else{
                    MomentVideoVH2.this.itemInteract.navigate2MiniVideoList(momentVideoVo);
                }
            }
        });
    }

    @Override
    public void setData(MomentVideoVO2 data) {
        this.momentVideoVo = data;

        // The container's existing params object is changed in place and set again below, in both
        // branches.
        ViewGroup.LayoutParams flLp = this.vContainerFL.getLayoutParams();
        String imgOrgUrl;
        if ("essay_detail".equals(data.getType())||"opinion_detail".equals(data.getType())) {
            // An empty vodType is passed, so the container size for detail types does not follow
            // the video's own shape. As used below, wh[0] is the width and wh[1] the height.
            int[] wh = Parser.parseVideoParams(getContext(), "");
            flLp.width = wh[0];
            flLp.height = wh[1];
            vContainerFL.setLayoutParams(flLp);

            FrameLayout.LayoutParams ivLp = (FrameLayout.LayoutParams) vImageView.getLayoutParams();
            // In the landscape case the cover fills the whole container and the blurred backdrop
            // is hidden.
            if (Parser.isLandScape(data.getVodInfoEntity().vodType)) {
                ivLp.width = wh[0];
                ivLp.height = wh[1];
                vBlurImageView.setVisibility(View.GONE);
                imgOrgUrl = "";
                // When the image list is null or empty, an empty URL is passed on. The same
                // horizontal drawable is then set as placeholder, fallback and error.
                if (!Check.isListNullOrEmpty(data.getVodInfoEntity().images)) {
                    imgOrgUrl = data.getVodInfoEntity().images.get(0).imgOrgUrl;
                }

                ImageLoader.Factory.with(vImageView)
                        .custom(vImageView)
                        .load(GlideUrlFactory.webp(imgOrgUrl))
                        .apply(ImageLoader.newDefaultCenterCropRoundConner())
                        .placeholder(R.drawable.video_bg_heng2)
                        .fallback(R.drawable.video_bg_heng2)
                        .error(R.drawable.video_bg_heng2)
                        .into(vImageView);
            } else {
                // Both entries of the returned array are parsed as integers below. A non-numeric
                // entry throws NumberFormatException.
                String[] videoWH = Parser.parseVodType(this.momentVideoVo.getVodInfoEntity().vodType);

                ivLp.height = FrameLayout.LayoutParams.MATCH_PARENT;//高度撑满，宽度按视频宽高比计算
                // Multiplies before dividing so that integer division truncates only once. For
                // example, with wh[1] = 400 and videoWH = {"4","3"} the width is 400*3/4 = 300. A
                // "0" in videoWH[0] throws ArithmeticException.
                ivLp.width = wh[1] * Integer.valueOf(videoWH[1]) / Integer.valueOf(videoWH[0]);
                vBlurImageView.setVisibility(View.VISIBLE);

                imgOrgUrl = "";
                if (!Check.isListNullOrEmpty(this.momentVideoVo.getVodInfoEntity().images)) {
                    imgOrgUrl = this.momentVideoVo.getVodInfoEntity().images.get(0).imgOrgUrl;
                }

                // The same URL is loaded twice. This first copy goes into vBlurImageView with
                // BlurTransformation(1, 20) and the horizontal background drawables.
                ImageLoader.Factory.with(vBlurImageView)
                        .custom(vBlurImageView)
                        .load(GlideUrlFactory.webp(imgOrgUrl))
                        .apply(ImageLoader.newDefaultCenterCropRoundConner())
                        .placeholder(R.drawable.video_bg_heng2)
                        .fallback(R.drawable.video_bg_heng2)
                        .error(R.drawable.video_bg_heng2)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 20)))
                        .into(vBlurImageView);
                // The sharp cover uses transparent placeholder, fallback and error drawables, so
                // the narrower cover view draws no background of its own while loading or on
                // failure.
                ImageLoader.Factory.with(vImageView)
                        .custom(vImageView)
                        .load(GlideUrlFactory.webp(imgOrgUrl))
                        .apply(ImageLoader.newDefaultCenterCropRoundConner())
                        .placeholder(R.drawable.transparent)
                        .fallback(R.drawable.transparent)
                        .error(R.drawable.transparent)
                        .into(vImageView);
            }
            // Applied here because both branches above only change ivLp.
            vImageView.setLayoutParams(ivLp);
            vDurationTV.setVisibility(View.VISIBLE);
            String parseDuration = "";
            // Duration is parsed with Long.parseLong, so non-numeric text throws. An empty or null
            // duration leaves the label visible but blank.
            if (!TextUtils.isEmpty(data.getVodInfoEntity().duration)) {
                parseDuration = CommonUtil.parseDuration(Long.parseLong(data.getVodInfoEntity().duration));
            }
            vDurationTV.setText(parseDuration);
        } else {
            // Non-detail types never show the blur view. It is reset to GONE on every bind, so a
            // recycled holder does not keep it.
            vBlurImageView.setVisibility(View.GONE);

            // Here the item's own vodType decides the container size, and the cover is given
            // exactly the same width and height.
            int[] wh = Parser.parseVideoParams(getContext(), this.momentVideoVo.getVodInfoEntity().vodType);
            flLp.width = wh[0];
            flLp.height = wh[1];
            vContainerFL.setLayoutParams(flLp);
            // Only this branch sets the container background. The detail branch leaves whatever
            // background is already there.
            vContainerFL.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

            FrameLayout.LayoutParams ivLp = (FrameLayout.LayoutParams) vImageView.getLayoutParams();
            ivLp.width = wh[0];
            ivLp.height = wh[1];
            vImageView.setLayoutParams(ivLp);

            imgOrgUrl = "";
            if (!Check.isListNullOrEmpty(this.momentVideoVo.getVodInfoEntity().images)) {
                imgOrgUrl = this.momentVideoVo.getVodInfoEntity().images.get(0).imgOrgUrl;
            }

            ImageLoader.Factory.with(vImageView)
                    .custom(vImageView)
                    .load(GlideUrlFactory.webp(imgOrgUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(R.drawable.video_bg_2)
                    .fallback(R.drawable.video_bg_2)
                    .error(R.drawable.video_bg_2)
                    .into(vImageView);

            // Together with the VISIBLE set in the detail branch, each bind resets the label's
            // visibility for recycled holders.
            vDurationTV.setVisibility(View.GONE);
        }
    }

    /**
     * Click callbacks. The holder chooses which one to call from the item type.
     */
    public interface ItemInteract {

        void navigate2MiniVideoList(MomentVideoVO2 momentVo);

        void navigate2Detail(MomentVideoVO2 momentVo);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MomentVideoVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false so that the inflated view takes the parent's layout params
            // without being added to the parent.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_vh_video, parent, false);
            return new MomentVideoVH2(itemView, itemInteract);
        }

    }

}
