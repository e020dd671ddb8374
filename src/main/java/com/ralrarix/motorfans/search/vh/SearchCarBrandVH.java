/*
 * Shows one car-brand search result: setData stores the item, loads its logo and sets the brand
 * name text. A click on the container passes the stored brand's id and name to the ItemInteract
 * callback given at construction. Creator inflates the row layout and builds the holder with its
 * shared callback, and the view fields are filled by SearchCarBrandVH_ViewBinding.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;

public class SearchCarBrandVH extends AbsViewHolder<SearchCarBrandVO> {

    /**
     * data holds the item from the latest setData call, and the click listener reads it when the
     * user taps, not when it is set up.
     */
    SearchCarBrandVO data;
    /**
     * interact may be null, in which case clicks do nothing.
     */
    ItemInteract interact;

    @BindView(R.id.iv_brand)
    ImageView vBrandIV;

    @BindView(R.id.tv_brand)
    TextView vBrandTV;

    @BindView(R.id.item_brand_container)
    View vContainerLL;

    public SearchCarBrandVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;

        // vContainerLL is used right after super(itemView), so it must already be bound by then or
        // this line would fail.
        vContainerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interact != null) {
                    // Converts the brand id with Integer.valueOf before passing it, because
                    // navigate2Detail takes an int.
                    interact.navigate2Detail(Integer.valueOf(data.getBrandId()), data.getBrandName());
                }
            }
        });
    }

    @Override
    public void setData(SearchCarBrandVO data) {
        this.data = data;
        // The placeholder drawable comes from DayNightDao, so it follows that class's day or night
        // choice.
        ImageLoader.Factory
                .with(vBrandIV)
                .loadImg(vBrandIV, data.getBrandLogo(), DayNightDao.getPlaceHolderDrawableId());

        // The text is built by SearchUtil.str2Span from both the brand name and the item's search
        // key, not from the name alone.
        vBrandTV.setText(SearchUtil.str2Span(getContext(), data.getBrandName(), data.getKey()));
    }

    public static final class Creator extends ViewHolderCreator {

        ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // The row is inflated without a parent, so it is not attached here and the list
            // attaches it later.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_search_item_brand, null);
            return new SearchCarBrandVH(view, interact);
        }
    }

    public interface ItemInteract {
        void navigate2Detail(int brandId, String brandName);
    }

}
