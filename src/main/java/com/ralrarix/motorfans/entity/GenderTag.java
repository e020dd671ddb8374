package com.ralrarix.motorfans.entity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import com.ralrarix.motorfans.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Something that has a user's gender, as the server sends it: "1" male, "2" female, anything else
 * unknown.
 */
public interface GenderTag {

    int GENDER_UNKNOWN = 0;
    int GENDER_MALE = 1;
    int GENDER_FEMALE = 2;

    @IntDef({GENDER_UNKNOWN, GENDER_MALE, GENDER_FEMALE})
    @Retention(RetentionPolicy.SOURCE)
    @interface GenderInt {
    }

    String getGender();

    final class Helper {
        private Helper() {
        }

        /** Shows the male or female sign in the view, and hides it when the gender is unknown. */
        public static void setGender(ImageView view, String gender) {
            if (view == null) {
                return;
            }
            if (String.valueOf(GENDER_MALE).equals(gender)) {
                view.setImageResource(R.drawable.gender_nan);
                view.setVisibility(View.VISIBLE);
            } else if (String.valueOf(GENDER_FEMALE).equals(gender)) {
                view.setImageResource(R.drawable.gender_nv);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
