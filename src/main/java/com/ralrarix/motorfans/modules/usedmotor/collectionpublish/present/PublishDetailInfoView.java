package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.present;

import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity;

import java.util.List;

/**
 * The older seller's page (UserMotorPublishActivity) gets a page of its list so: a Java member,
 * because that page takes the rows as a MutableList while its presenter hands a List.
 */
public interface PublishDetailInfoView {
    /** A page of the list arrived: its rows go after those shown. */
    default void displayPublishDetailInfo(List<UsedMotorDetailEntity> publishlist) {
    }
}
