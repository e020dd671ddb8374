/*
 * A moment list item that keeps all of MomentItemVH2's behaviour but registers its own media rows
 * in withDataSet. Videos get one holder type. Images get one of three, picked by how many images
 * there are. Every tap on a video or an image, including taps on single images in a grid, calls
 * the host's navigate2Detail with the item's id and type. mItemInteract comes from the superclass
 * and may be null, so every call checks it first.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.group.GroupEvent;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.modules.moment.voImpl.ImageVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.VideoVoImpl;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class ScoreMomentItemVH2 extends MomentItemVH2 {

    public ScoreMomentItemVH2(View itemView, int style, GroupEvent groupEvent, ItemInteract interact) {
        super(itemView, style, groupEvent, interact);
    }

    @Override
    protected void withDataSet(DataSet dataSet) {
        // Both video callbacks, the mini-video list one included, lead to the same navigate2Detail
        // call.
        dataSet.registerDVRelation(VideoVoImpl.class, new MomentVideoVH2.Creator(new MomentVideoVH2.ItemInteract() {
            @Override
            public void navigate2Detail(MomentVideoVO2 data) {
                if (mItemInteract != null) {
                    mItemInteract.navigate2Detail(data.getId(), data.getType());
                }
            }

            @Override
            public void navigate2MiniVideoList(MomentVideoVO2 data) {
                if (mItemInteract != null) {
                    mItemInteract.navigate2Detail(data.getId(), data.getType());
                }
            }
        }));
        // For image data the pool asks subTypeToken for a token, then asks getVhCreator for the
        // creator matching that token.
        dataSet.registerDVRelation(new DateVhMappingPool.DVRelation<ImageVoImpl>() {
            @Override
            public String subTypeToken(ImageVoImpl data) {
                return resolveImageType(data);
            }

            @Override
            public Class<ImageVoImpl> getDataClz() {
                return ImageVoImpl.class;
            }

            private String resolveImageType(ImageVoImpl data) {
                // One image gives "single" and exactly four gives "four"; any other count,
                // including 0, 2, 3 or 9, gives "gride".
                if (data.getImage().size() == 1) {
                    return "single";
                } else if (data.getImage().size() == 4) {
                    return "four";
                } else {
                    return "gride";
                }
            }

            @Override
            public ViewHolderCreator getVhCreator(String token) {
                if ("single".equals(token)) {
                    // A single image opens the detail page for that image's id and type.
                    return new MomentImageSingleVH2.Creator((data1, view) -> navigateToImageDetail(data1));
                } else if ("four".equals(token)) {
                    // Four images use MomentNineImageVH2 with a last argument of 2, while every
                    // other multi-image count uses 3.
                    return new MomentNineImageVH2.Creator(new MomentNineImageVH2.ItemInteract() {
                        @Override
                        public void onItemImageClick(int position, AllImagesDto data, View view) {
                            if (mItemInteract != null) {
                                mItemInteract.navigate2Detail(String.valueOf(data.id), data.type);
                            }
                        }

                        @Override
                        public void navigate2DetailActivity(AllImagesDto data) {
                            if (mItemInteract != null) {
                                mItemInteract.navigate2Detail(String.valueOf(data.id), data.type);
                            }
                        }
                    }, 2);
                } else {
                    return new MomentNineImageVH2.Creator(new MomentNineImageVH2.ItemInteract() {
                        @Override
                        public void onItemImageClick(int position, AllImagesDto data, View view) {
                            if (mItemInteract != null) {
                                mItemInteract.navigate2Detail(String.valueOf(data.id), data.type);
                            }
                        }

                        @Override
                        public void navigate2DetailActivity(AllImagesDto data) {
                            if (mItemInteract != null) {
                                mItemInteract.navigate2Detail(String.valueOf(data.id), data.type);
                            }
                        }
                    }, 3);
                }
            }

            private void navigateToImageDetail(AllImagesDto data1) {
                if (mItemInteract != null) {
                    mItemInteract.navigate2Detail(String.valueOf(data1.id), data1.type);
                }
            }

            @Override
            public int one2N() {
                return 3;
            }
        });
    }


    /**
     * Builds a ScoreMomentItemVH2 from the app_recycleview2 layout. The one-argument constructor
     * leaves style at 0 and groupEvent at null.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        int style = 0;
        GroupEvent groupEvent;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        public Creator(ItemInteract interact, int style, GroupEvent groupEvent) {
            this.interact = interact;
            this.style = style;
            this.groupEvent=groupEvent;
        }

        @Override
        public AbsViewHolder2<MomentItemVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_recycleview2, parent, false);
            return new ScoreMomentItemVH2(itemView, style,groupEvent, interact);
        }
    }
}
