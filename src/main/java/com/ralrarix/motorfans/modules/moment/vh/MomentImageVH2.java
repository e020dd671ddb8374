/*
 * Shows a moment's pictures in a NineImageSetView inside a list row. setData stores the moment and
 * hands its image list to an adapter. The adapter's displayImage reads the stored moment to choose
 * one of two layouts: a single image sized to the picture and loaded at full size, or a grid that
 * loads smaller thumbnails. Thumbnail urls are memoised in a static map shared by every instance.
 * A tap on any image goes to the ItemInteract given to the Creator, along with the tap index and
 * the moment's whole image set.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.request.target.Target;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.ImageUtil;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.nineimg.NineImageSetView;
import com.ralrarix.motorfans.view.nineimg.NineImageSetViewAdapter;
import com.ralrarix.motorfans.view.nineimg.OnItemImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentImageVH2 extends AbsViewHolder2<MomentImageVO2> {

  @BindView(R.id.vh_img_set_view)
  NineImageSetView<ImageEntity> nineImageSetView;
  private final MomentImageVH2.ItemInteract itemInteract;

  /**
   * The moment from the latest setData call; displayImage and the click listener both read it, so
   * they rely on setData having run first.
   */
  private MomentImageVO2 data;

  NineImageSetViewAdapter<ImageEntity> imageSetAdapter;

  public MomentImageVH2(View itemView, ItemInteract itemInteract) {
    super(itemView);
    this.itemInteract = itemInteract;

    // The adapter is created raw, so onDisplayImage receives a plain Object and casts it to
    // ImageEntity before passing it to the typed displayImage.
    imageSetAdapter = new NineImageSetViewAdapter(new ArrayList<>()) {
      @Override
      public void onDisplayImage(Context context, ImageView ivImageView, Object o) {
        displayImage(context, ivImageView, ((ImageEntity) o));
      }

      protected void displayImage(Context context, ImageView ivImageView, ImageEntity o) {
        String path = o == null ? "" : o.getImgUrl();
        String res;

        // with several images, load the smallest thumbnail (cached per original url)
        if (data.getImage().size() > 1) {
          // The map is keyed by the original url, so each distinct url is transformed only once
          // for all holders, e.g. a second grid showing the same picture reuses the stored
          // thumbnail url.
          if (smallestUrlCache.containsKey(path)) {
            res = smallestUrlCache.get(path);
          } else {
            res = Transformation.trans2SmallestPic(path);
            smallestUrlCache.put(path, res);
          }
        } else {
          res = path;
        }

        // Single-image case: the view wraps the picture up to 463 dp tall, and FIT_CENTER with
        // adjustViewBounds keeps the picture's aspect ratio instead of a fixed cell size.
        if (data != null && data.getImage() != null && data.getImage().size() == 1) {
          ViewGroup.LayoutParams layoutParams = ivImageView.getLayoutParams();
          if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivImageView.setLayoutParams(layoutParams);
          }
          ivImageView.setMaxHeight(DisplayUtils.convertDpToPx(MomentImageVH2.this.getContext(), 463));
          ivImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          ivImageView.setAdjustViewBounds(true);

          // Target.SIZE_ORIGINAL makes Glide decode the full-size image rather than one scaled to
          // the view, which matters because the view's size here comes from the picture; a failed
          // load shows the day/night placeholder.
          ImageLoader.Factory.with(ivImageView)
              .custom(ivImageView)
              .load(GlideUrlFactory.webp(res))
              .apply(ImageLoader.newDefaultCenterCropRoundConner())
              .error(DayNightDao.getPlaceHolderId())
              .placeholder(DayNightDao.getPlaceHolderId())
              .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .into(ivImageView);

        } else {
          // Turns off the flag the single-image branch turns on, so an ImageView set up by that
          // branch earlier does not keep it.
          ivImageView.setAdjustViewBounds(false);
          ImageLoader.Factory.with(ivImageView)
              .custom(ivImageView)
              .load(GlideUrlFactory.webp(res))
              .apply(ImageLoader.newDefaultCenterCropRoundConner())
              .placeholder(DayNightDao.getPlaceHolderId())
              .into(ivImageView);
        }

      }
    };


    nineImageSetView.setAdapter(imageSetAdapter);

    // Reports the tap index together with the moment's AllImagesDto rather than the adapter's
    // list, so the receiver gets every image of the moment; nothing happens when no ItemInteract
    // was given.
    nineImageSetView.setItemImageClickListener(new OnItemImageClickListener<ImageEntity>() {
      @Override
      public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageEntity> list) {
        if (MomentImageVH2.this.itemInteract != null) {
          MomentImageVH2.this.itemInteract.onItemImageClick(index, data.getAllImagesDto());
        }
      }
    });
  }

  @Override
  public void setData(MomentImageVO2 data) {
    // displayImage reads this field to pick its branch, so it is assigned before the adapter
    // receives the new list.
    this.data = data;
    imageSetAdapter.setDatas(data.getImage());
  }

  private void setImageSize(ViewGroup.LayoutParams lp, String path) {

    int[] size = ImageUtil.getMomentImgSize(path);

    lp.height = Utility.dip2px(size[1]) > Utility.dip2px(230.0F) ?
        Utility.dip2px(230.0F) :
        Utility.dip2px(size[1]);

    lp.width = Utility.dip2px(size[0]);
  }


  /**
   * Callback for image taps: the index of the tapped image and the moment's full image set.
   */
  public interface ItemInteract {
    void onItemImageClick(int i, AllImagesDto allImagesDto);
  }

  /**
   * Static, so the cached thumbnail urls are shared by every MomentImageVH2 rather than kept per
   * row.
   */
  private static final Map<String, String> smallestUrlCache = new HashMap<>();

  public final static class Creator extends ViewHolderCreator {

    private final ItemInteract itemInteract;

    public Creator(ItemInteract itemInteract) {
      this.itemInteract = itemInteract;
    }

    @Override
    public AbsViewHolder2<MomentImageVO2> createViewHolder(ViewGroup parent) {
      // The layout is inflated with attachToRoot false, because the RecyclerView attaches the item
      // view itself.
      return new MomentImageVH2(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_vh_imgs, parent, false),
          itemInteract);
    }
  }
}
