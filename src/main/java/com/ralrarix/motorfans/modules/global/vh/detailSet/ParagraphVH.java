/*
 * Holder for a paragraph-title row. bindView finds the text view, and setData keeps the VO and
 * shows its title. Attach and detach are forwarded to an optional ItemInteract together with the
 * last bound data. Creator inflates the row layout and gives each holder the same ItemInteract.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

import osp.leobert.android.vh.reporter.ViewHolder;

@ViewHolder(
        alias = "文章-段落标题",
        usage = "Detail *文章各类详情*",
        version = 1)
public class ParagraphVH extends AbsViewHolder<ParagraphVO> {

    /**
     * Holds the most recently bound item; it is null until setData runs.
     */
    private ParagraphVO data;

    public TextView titleView;


    private final ItemInteract interact;

    public ParagraphVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void bindView() {
        super.bindView();
        // Must run before setData, which writes to titleView without checking it.
        titleView = itemView.findViewById(R.id.text);
    }

    public ParagraphVO getData() {
        return data;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // data may still be null if the view attaches before any bind.
        if (null != interact) interact.onAttachedToWindow(this, data);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (null != interact) interact.onDetachedFromWindow(this, data);
    }

    @Override
    public void setData(ParagraphVO data) {
        this.data = data;
        titleView.setText(CommonUtil.isNull(data.getTitle()));
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // Inflating with a null parent means the layout_ attributes on the XML root are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_detailset_paragraph, null);
            return new ParagraphVH(view, interact);
        }
    }

    public interface ItemInteract {
        void onAttachedToWindow(ParagraphVH vh, ParagraphVO data);

        void onDetachedFromWindow(ParagraphVH vh, ParagraphVO data);
    }
}
