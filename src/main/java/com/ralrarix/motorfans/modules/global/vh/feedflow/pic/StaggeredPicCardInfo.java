package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

/**
 * What every staggered picture card shows besides its pictures (StaggeredPicCardBaseVH): the title,
 * the info line, and the author's avatar with the ring of the gender.
 */
public interface StaggeredPicCardInfo {
    CharSequence getTitle();

    CharSequence getInfo();

    /** "1" male, "2" female, anything else unknown (MotorGenderView). */
    String getGender();

    String getAvatarUrl();
}
