/*
 * Supplies the data for a GuestsVH2 item: a title, which shows the guest count when there is one,
 * and the guest list, both read from a CurrentGuests bean. setToViewHolder hands the object to the
 * holder's setData. Equality depends only on the bean, so two Impl objects built from equal beans
 * compare equal.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.modules.mine.bio.bean.CurrentGuests;
import com.ralrarix.motorfans.modules.mine.index.bean.GuestBean;
import com.ralrarix.motorfans.util.Transformation;

import java.util.Collections;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface GuestsVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    CharSequence getTitle();

    List<GuestBean> getData();

    class Impl implements GuestsVO2{
        private CurrentGuests bean;

        public void setBean(CurrentGuests bean) {
            this.bean = bean;
        }

        public Impl(CurrentGuests bean) {
            this.bean = bean;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> vh) {
            // The holder receives this object as its data, so GuestsVH2.setData reads getTitle and
            // getData from it.
            vh.setData(this);
        }

        @Override
        public CharSequence getTitle() {
            // A null bean and a count of zero both produce the plain title with no number.
            if(bean==null) return "最近访客";

            int count=bean.getCount();
            if(count==0){
                return "最近访客";
            }

            // A count of 5 gives the plain title, a full-width opening bracket, the count text at
            // 13sp, and a full-width closing bracket.
            SpannableStringBuilder ssb=new SpannableStringBuilder();
            ssb.append("最近访客（");
            // The count is formatted by Transformation.useKunitIfOverThousand. The absolute size
            // span covers only that formatted text, so the brackets and title keep the TextView's
            // own size.
            SpannableString ss=new SpannableString(Transformation.useKunitIfOverThousand(count));
            ss.setSpan(
                    new AbsoluteSizeSpan(DisplayUtils.sp2px(MyApplication.getInstance(),13)),
                    0,
                    ss.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss);
            ssb.append("）");
            return ssb;
        }

        @Override
        public List<GuestBean> getData() {
            // A null bean yields an immutable empty list. A non-null bean returns its guest list
            // as is, which may be null.
            if(bean==null) return Collections.emptyList();
            return bean.getGuests();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Impl impl = (Impl) o;
            // Compares only the bean, using CurrentGuests.equals, so a change in count or guests
            // makes two Impl objects unequal.
            return CommonUtil.equals(bean, impl.bean);
        }

        @Override
        public int hashCode() {
            return CommonUtil.hash(bean);
        }
    }
}
