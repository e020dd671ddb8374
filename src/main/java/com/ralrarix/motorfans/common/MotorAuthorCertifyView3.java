/*
 * Shows an author line from an AuthorEntity and forwards its taps. The constructor inflates the
 * shared author layout into this view, finds the avatar, name and badge, and wires their clicks
 * once. Those listeners read the author and click fields at tap time, so setOnClickView and
 * setData can be called in either order. setData stores the author first, and a null author clears
 * the line through resetData.
 */
package com.ralrarix.motorfans.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.entity.base.AuthorEntity;

import java.util.List;

/**
 * The author line of an index card: avatar, name and certification badge. A tap on the avatar or
 * name opens the author's bio, a tap on the badge goes to the certification click.
 */
public class MotorAuthorCertifyView3 extends LinearLayout {
    /** Taps on the author line. */
    public interface MotorAuthorCertifyView3Click {
        void onNavigate2UserBio(AuthorEntity authorEntity);

        void onMotorAuthorCertifyView3Click();
    }

    private final MotorGenderView avatarView;
    private final TextView nameView;
    private final ImageView certifyView;
    /**
     * The author bound last, or null once cleared. Avatar and name taps send it.
     */
    private AuthorEntity author;
    private MotorAuthorCertifyView3Click click;

    public MotorAuthorCertifyView3(Context context) {
        this(context, null);
    }

    public MotorAuthorCertifyView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the layout's views go inside this LinearLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.app_view_motor_author_certify, this, true);
        avatarView = findViewById(R.id.motor_author_certify_avatar);
        nameView = findViewById(R.id.motor_author_certify_name);
        certifyView = findViewById(R.id.motor_author_certify_badge);
        // One listener is shared by the avatar and the name. It does nothing without a click
        // target or an author, for example after resetData.
        OnClickListener toBio = v -> {
            if (click != null && author != null) click.onNavigate2UserBio(author);
        };
        avatarView.setOnClickListener(toBio);
        nameView.setOnClickListener(toBio);
        // A badge tap carries no author and fires even when no author is bound.
        certifyView.setOnClickListener(v -> {
            if (click != null) click.onMotorAuthorCertifyView3Click();
        });
    }

    public void setOnClickView(MotorAuthorCertifyView3Click click) {
        this.click = click;
    }

    public void setData(AuthorEntity author, List<AuthorCertifyEntity> certifyList) {
        // Stored before the null check, so the field always matches what is shown.
        this.author = author;
        if (author == null) {
            resetData();
            return;
        }
        avatarView.setData(author.gender, author.autherimg);
        nameView.setText(author.auther);
        // Runs only for a non-null author; a null author goes through resetData, which hides the
        // badge.
        AuthorCertifyEntity.DisplayHandlerChain.getV2Handler().handle(certifyList, certifyView, null);
    }

    /** Clears the author (a recycled card). */
    public void resetData() {
        // Clearing the field turns later avatar and name taps into no-ops.
        author = null;
        nameView.setText(null);
        certifyView.setVisibility(GONE);
        // The cast picks the setData overload that takes a String, since a bare null would be
        // ambiguous between overloads.
        avatarView.setData((String) null, null);
    }
}
