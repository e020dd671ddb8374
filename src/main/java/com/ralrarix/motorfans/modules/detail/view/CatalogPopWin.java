/*
 * Drop-down list of a document's catalog entries, shown as numbered titles with the current entry
 * highlighted. BasePopupWindow supplies the lifecycle hooks. The constructor calls
 * setSelectedIndex right away, which relies on the base constructor having already run initView,
 * where the adapter is created. Tapping an entry records its position, moves the highlight, tells
 * the listener and closes the popup. Tapping the dark area closes the popup without a selection.
 */
package com.ralrarix.motorfans.modules.detail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenderen.android.framework.BaseAdapter;
import com.zenderen.android.framework.BasePopupWindow;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.detail.bean.CatalogBean;

import java.util.List;

public class CatalogPopWin extends BasePopupWindow {

    public FrameLayout layoutContainer;
    public ListView listView;
    public View blackView;

    public CatalogAdapter adapter;

    public List<CatalogBean> data;

    public OnCatalogSelectedListener listener;
    public int selectedIndex;
    public int maxListHeight;

    public CatalogPopWin(Context context, int selectedIndex) {
        // Full-width popup whose height wraps its content, up to the cap applied in initView.
        super(context, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Assigned directly as well, so a negative index is still stored even though
        // setSelectedIndex ignores it.
        this.selectedIndex = selectedIndex;
        setSelectedIndex(selectedIndex);
    }

    @Override
    public void bindView() {
        super.bindView();
        listView = (ListView) contentView.findViewById(R.id.listView);
        layoutContainer = (FrameLayout) contentView.findViewById(R.id.layout);
        blackView = contentView.findViewById(R.id.blackView);
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                setSelectedIndex(position);
                if (listener != null) {
                    // Passes the row position and the bean's own index field; the two may differ.
                    listener.onCatalogSelected(position, adapter.getItem(position).index);
                }
                dismiss();
            }
        });

        // blackView covers the area outside the list, so tapping it acts as dismissal.
        blackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        adapter = new CatalogAdapter(R.layout.app_item_detail_catalog);
        listView.setAdapter(adapter);
        // Caps the list at 400dp, converted to pixels for the current density.
        maxListHeight = CommonUtil.dpToPx(ApplicationContext.getApplicationContext(), 400);
        listView.measure(0, 0);
        // The height check runs once, after the list has been laid out. Calling setData later does
        // not run it again.
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (listView.getMeasuredHeight() > maxListHeight) {
                    // The cast requires the container's parent to be a LinearLayout; any other
                    // parent throws ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
                    layoutParams.height = maxListHeight;
                    layoutContainer.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_popwin_detail_catalog;
    }

    public void setData(List<CatalogBean> data) {
        this.data = data;
        adapter.setData(data);
    }

    public void setListener(OnCatalogSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        // A negative value, such as -1, leaves the previous selection and highlight unchanged.
        if (selectedIndex > -1) {
            this.selectedIndex = selectedIndex;
            adapter.setSelection(selectedIndex);
        }
    }

    /**
     * Adapter that numbers rows from 01 and marks the row at selectedPosition as selected.
     */
    public static class CatalogAdapter extends BaseAdapter<CatalogBean> {

        public int selectedPosition;

        public CatalogAdapter(int layout) {
            super(layout);
        }

        public void setSelection(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Rebinds every visible row so the old highlight clears and the new one appears.
            notifyDataSetChanged();
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void bindView(int position, View itemView, CatalogBean bean) {
            TextView titleView = (TextView) getViewFromHolder(itemView, R.id.tv_title);
            TextView indexView = (TextView) getViewFromHolder(itemView, R.id.tv_index);
            titleView.setText(CommonUtil.isNull(bean.title));
            // Position 0 shows "01" and position 11 shows "12"; from the hundredth row on, three
            // digits are shown.
            indexView.setText(String.format("%02d", position + 1)); //position从0计数，显示时从1开始，所以要+1

            // Sets the selected state on both views, so their selector drawables or colours can
            // show the highlight.
            if (position == selectedPosition) {
                titleView.setSelected(true);
                indexView.setSelected(true);
            } else {
                titleView.setSelected(false);
                indexView.setSelected(false);
            }
        }
    }

    public interface OnCatalogSelectedListener {
        /**
         * index is copied from the tapped bean's index field and is marked deprecated in favour of
         * position.
         */
        void onCatalogSelected(int position, @Deprecated int index);
    }
}
