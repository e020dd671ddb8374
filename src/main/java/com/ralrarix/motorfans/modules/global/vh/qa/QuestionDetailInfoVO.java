/*
 * Data contract for the question detail author row: name, gender, icon, uid, publish date and view
 * count, on top of DataSet.Data.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface QuestionDetailInfoVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getAuthorName();

    int getAuthorGender();

    String getAuthorIcon();

    int getAuthorUid();

    String getPublishDate();

    String getViewCount();
}
