/*
 * Turns a list of MyBriefInfoBean into tag views of one layout, and each bean's type decides how
 * its text is built when bound. The adapter keeps the list reference it is given, so later changes
 * to that list show only after the caller notifies the adapter.
 */
package com.ralrarix.motorfans.modules.mine.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import java.util.List;

/**
 * The small tags of a profile's brief: gender, place, date of joining.
 */
public class BriefInfoAdapter extends RecyclerView.Adapter<BriefInfoAdapter.TagHolder> {

    private final List<MyBriefInfoBean> list;

    public BriefInfoAdapter(List<MyBriefInfoBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_brief_info_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        MyBriefInfoBean bean = list.get(position);
        TextView tag = holder.tag;
        // Gender shows female only for 2 and male for any other value, such as 0 or 1. The join
        // date fills the brief_reg_date format string. Place and any unknown type show the text as
        // it is.
        switch (bean.type) {
            case MyBriefInfoBean.TYPE_GENDER:
                tag.setText(bean.gender == 2 ? R.string.brief_gender_female : R.string.brief_gender_male);
                break;
            case MyBriefInfoBean.TYPE_REG_DATE:
                tag.setText(tag.getContext().getString(R.string.brief_reg_date, bean.text));
                break;
            default:
                tag.setText(bean.text);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no tags instead of failing.
        return list == null ? 0 : list.size();
    }

    static final class TagHolder extends RecyclerView.ViewHolder {
        final TextView tag;

        TagHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text.
            tag = itemView.findViewById(R.id.brief_info_tag);
        }
    }

    /** A tag: its kind (0 gender, 1 place, 2 joining date), its text and, for gender, the gender. */
    public static class MyBriefInfoBean {
        static final int TYPE_GENDER = 0;
        static final int TYPE_LOCATION = 1;
        static final int TYPE_REG_DATE = 2;

        /**
         * The gender is read only for the gender type, and the text only for the other two.
         */
        final int type;
        final String text;
        final int gender;

        public MyBriefInfoBean(int type, String text, int gender) {
            this.type = type;
            this.text = text;
            this.gender = gender;
        }
    }
}
