/*
 * Carries the certified owners' list to the row holder. Impl keeps the list, never null, and
 * setToViewHolder hands the row to the holder, whose setData reads getAuthors.
 */
package com.ralrarix.motorfans.cars.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/** The model's certified owners as one row. */
public interface MotorCertifyAuthorVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<AuthorEntityStyle1> getAuthors();

    final class Impl implements MotorCertifyAuthorVO2 {
        private final List<AuthorEntityStyle1> authors;

        public Impl(List<AuthorEntityStyle1> authors) {
            // A null list becomes an empty one, so the holder's loop runs zero times. A non-null
            // list is kept as given, so later changes to it show on the next bind.
            this.authors = authors == null ? new ArrayList<>() : authors;
        }

        @Override
        public List<AuthorEntityStyle1> getAuthors() {
            return authors;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            // The holder is called without a null check, so it must not be null.
            viewHolder.setData(this);
        }
    }
}
