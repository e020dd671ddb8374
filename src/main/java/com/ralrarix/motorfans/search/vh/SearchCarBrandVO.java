/*
 * Car brand entry in search results, giving id, name, aleph, key and logo strings and usable as
 * adapter data.
 */
package com.ralrarix.motorfans.search.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface SearchCarBrandVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    String getBrandId();

    String getBrandName();

    String getAleph();

    String getKey();

    String getBrandLogo();
}
