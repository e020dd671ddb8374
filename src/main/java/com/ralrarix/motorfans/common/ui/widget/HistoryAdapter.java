/*
 * Adapts a list of history strings to rows that show the text and a delete control, reusing row
 * views through a tag-held ViewHolder. Pressing delete passes the delete view, tagged with its
 * position and string, to a listener set by the owner. The owner can then call deleteItem to drop
 * that entry and refresh the list.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.adapter.SingleDataSetListAdapter;

import java.util.List;

/*
 *
 * 历史记录删除用的adapter
 * */
public class HistoryAdapter extends SingleDataSetListAdapter<String> {
     
    private View.OnClickListener delClickListener;
    public HistoryAdapter(List<String> data, Context context) {
        super(data, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so findViewById runs only when a
        // row is first inflated.
        if (null != convertView) {
            holder = (ViewHolder)convertView.getTag();
        } else {
            holder = new ViewHolder();
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.history_item, parent, false);
            holder.titleView = (TextView)v.findViewById(R.id.id_title);
            holder.delView = v.findViewById(R.id.id_del);
            convertView = v;
            convertView.setTag(holder);
        }
        String title = getItem(position);
        // For a null entry, the recycled row keeps its previous text and tags.
        if (null != title) {
            holder.titleView.setText(title);
            // The position and data tags let the listener find which entry to remove, for example
            // by passing the position tag to deleteItem.
            holder.delView.setTag(R.id.position, position);
            holder.delView.setTag(R.id.data, title);
            
            holder.delView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the rows are drawn
                    // still receives clicks.
                    if (null != delClickListener) delClickListener.onClick(v);
                }
            });
        }

        return convertView;
    }
    
    public void setDelClickListener(View.OnClickListener listener) {
        this.delClickListener = listener;
    }
    
    /**
     * Positions after the removed one shift down by one. notifyDataSetChanged redraws the visible
     * rows, which rewrites their position tags.
     */
    public void deleteItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
    }

    class ViewHolder {
        TextView titleView;
        View delView;
    }
}
