/*
 * Shows one short topic as a list row. The Creator inflates the row layout and passes its one
 * listener to each new holder. setData stores the topic and displays its name through
 * StringUtil.ellipsizeStr with a limit of 12. A tap on the row reports the current adapter
 * position and the stored topic to the listener.
 */
package com.ralrarix.motorfans.group.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.StringUtil;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class ShortTopicVH2 extends AbsViewHolder2<ShortTopicVO2> {
  public static final class Creator extends ViewHolderCreator{
    public Creator(ItemInteract listener) {
      this.listener = listener;
    }

    private final ItemInteract listener;
    @Override
    public AbsViewHolder2<ShortTopicVO2> createViewHolder(ViewGroup viewGroup) {
      // Inflating with the parent but without attaching lets the row take the parent's layout
      // parameters, and leaves attaching to the RecyclerView.
      View ret = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_short_topic,
          viewGroup,
          false);
      return new ShortTopicVH2(ret, listener);
    }
  }

  public interface ItemInteract {
    void navigate2TopicDetail(int position, ShortTopicVO2 entity);
  }

  private final ItemInteract listener;

  public ShortTopicVH2(View itemView, ItemInteract listener) {
    super(itemView);
    this.listener = listener;
    // Taps that come before setData, or with no listener, are ignored because topic or listener is
    // still null.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed
        // or laid out, and it is passed on as is.
        if (null != ShortTopicVH2.this.listener&&null!=topic)
          ShortTopicVH2.this.listener.navigate2TopicDetail(getAdapterPosition(), topic);
      }
    });
  }

  /**
   * Set by ShortTopicVH2_ViewBinding and null again after that binding's unbind.
   */
  @BindView(R.id.vh_short_topic_tv_name)
  TextView tvName;


  /**
   * Read by the click listener, so a tap always reports the item from the most recent setData.
   */
  private ShortTopicVO2 topic;

  @Override
  public void setData(ShortTopicVO2 data) {
    topic = data;


    // A null data value throws here, since getTopicName is called on it; a null name is passed on
    // to ellipsizeStr.
    String ellipsizeText = StringUtil.ellipsizeStr(12, data.getTopicName());
    tvName.setText(ellipsizeText);
  }
}
