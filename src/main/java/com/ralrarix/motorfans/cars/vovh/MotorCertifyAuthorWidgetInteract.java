package com.ralrarix.motorfans.cars.vovh;

/** Taps on the model's certified owners. */
public interface MotorCertifyAuthorWidgetInteract {
    void navigate2ItemUserDetail(String authorId);

    void navigate2MoreCertifyAuthor();
}
