package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.ViewHolderCreator;
import v3.SectionVO;

/**
 * The letter heading of a section of the brand list.
 */
public class LineSectionVH extends AbsViewHolder2<SectionVO> {
    TextView tvSection;

    public LineSectionVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(SectionVO data) {
        tvSection.setText(data.getSectionName());
    }

    public static class Creator extends ViewHolderCreator {
        /** Section headings take no taps; the argument is kept for the callers' form. */
        public Creator(Object itemInteract) {
        }

        @Override
        public LineSectionVH createViewHolder(ViewGroup parent) {
            return new LineSectionVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_line_section, parent, false));
        }
    }
}
