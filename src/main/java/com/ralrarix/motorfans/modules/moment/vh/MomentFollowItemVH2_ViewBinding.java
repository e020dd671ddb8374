/*
 * Binds the followed-topic holder's icon, name label and container from its item view into the
 * holder's fields, and nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;

public class MomentFollowItemVH2_ViewBinding implements Unbinder {
  private MomentFollowItemVH2 target;

  public MomentFollowItemVH2_ViewBinding(MomentFollowItemVH2 target, View source) {
    this.target = target;

    // The icon must be a TopicIconCirclerView and the name a TextView, or the lookup throws
    // IllegalStateException naming the field.
    target.vImageview = Utils.findRequiredViewAsType(source, R.id.icon_topic, "field 'vImageview'", TopicIconCirclerView.class);
    target.vTopicNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTopicNameTV'", TextView.class);
    // The container id comes from com.zenderen.base.R rather than the app's R, and it is bound as a
    // plain View.
    target.vContainerView = Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'vContainerView'");
  }

  @Override
  public void unbind() {
    // A spent binding has a null target, so a repeated unbind throws IllegalStateException instead
    // of clearing the fields again.
    MomentFollowItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImageview = null;
    target.vTopicNameTV = null;
    target.vContainerView = null;
  }
}
