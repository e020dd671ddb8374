/*
 * Data item carrying a brand logo string for the list adapter. Impl keeps the string given at
 * construction. When asked to fill a holder, it passes itself to that holder's setData, which is
 * how a BrandAuthVH2 receives it.
 */
package com.ralrarix.motorfans.cars.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface BrandAuthVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getBrandLogo();

    class Impl implements BrandAuthVO2 {
        private String brandLogo;

        public Impl(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        @Override
        public String getBrandLogo() {
            return brandLogo;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            viewHolder.setData(this);
        }
    }
}
