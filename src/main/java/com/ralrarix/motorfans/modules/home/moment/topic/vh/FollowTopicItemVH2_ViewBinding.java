/*
 * Butter Knife binding for FollowTopicItemVH2. The constructor finds four views by id in the item
 * root and assigns them to the holder's fields, and fails if a view is missing or of the wrong
 * type. unbind nulls those fields and can run only once.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;

public class FollowTopicItemVH2_ViewBinding implements Unbinder {
    private FollowTopicItemVH2 target;

    public FollowTopicItemVH2_ViewBinding(FollowTopicItemVH2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that error.
        target.vImageview = Utils.findRequiredViewAsType(source, R.id.icon_topic, "field 'vImageview'", TopicIconCirclerView.class);
        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'vTitleTV'", TextView.class);
        target.vHintTV = Utils.findRequiredViewAsType(source, R.id.item_hint, "field 'vHintTV'", TextView.class);
        target.vCardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'vCardView'", CardView.class);
    }

    @Override
    public void unbind() {
        FollowTopicItemVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vImageview = null;
        target.vTitleTV = null;
        target.vHintTV = null;
        target.vCardView = null;
    }
}
