/*
 * Shows a story cover image in a list row, with a video badge shown only when the item is a video.
 * setData loads the cover through ImageLoader with center-crop and rounded-corner transforms. Taps
 * are accepted only on the picture and forwarded to ItemInteract.onStoryClicked, without position
 * or data.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class StoryCardVH extends AbsViewHolder2<StoryCardVO> {

    @BindView(R.id.vh_story_pic)
    ImageView imgPic;

    @BindView(R.id.vh_story_video)
    ImageView imgVideoHnit;

    private StoryCardVO data;

    private final ItemInteract interact;

    public StoryCardVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // Only imgPic listens for taps, so touches elsewhere in the row, including the badge area
        // outside the picture, are not forwarded.
        imgPic.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null) {
                    interact.onStoryClicked();
                }
            }
        });
    }

    @Override
    public void setData(StoryCardVO data) {
        this.data = data;
        // MultiTransformation runs CenterCrop before RoundedCorners, so the corners are cut on the
        // already-cropped bitmap. The 6 passed to Glide's RoundedCorners is a radius in pixels.
        ImageLoader.Factory.with(imgPic).custom(
                imgPic,
                new RequestOptions().transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(6)
                ))
        ).loadImg(imgPic, data.getStoryCoverUrl(), DayNightDao.getPlaceHolderId());

        // GONE rather than INVISIBLE, so the badge takes no layout space for non-video stories.
        imgVideoHnit.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<StoryCardVO> createViewHolder(ViewGroup parent) {
            return new StoryCardVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_story_card, parent, false),
                    this.interact
            );
        }
    }

    public interface ItemInteract {
        void onStoryClicked();
    }
}
