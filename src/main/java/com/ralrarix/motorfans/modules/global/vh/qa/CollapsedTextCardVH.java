/*
 * Shows a text card whose rich text may hold tappable spans. It reports the view's attach and
 * detach to an ItemInteract along with the bound CollapsedTextCardVO. The constructor takes the
 * holder out of recycling and sets up the text view for touch and selection. Creator inflates the
 * card layout and shares one ItemInteract across the holders it makes.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.util.CustomMovementMethod;

public class CollapsedTextCardVH extends AbsViewHolder<CollapsedTextCardVO> {

    @BindView(R.id.vh_collapsed_item_folder_text)
    TextView folderTextView;
    private final ItemInteract interact;
    /**
     * Set by setData. The attach and detach callbacks pass it on, so they see the VO of the latest
     * bind.
     */
    private CollapsedTextCardVO data;

    public interface ItemInteract{
        void onChanged(int pos);
        void onAttachedToWindow(CollapsedTextCardVH vh, CollapsedTextCardVO data);
        void onDetachedFromWindow(CollapsedTextCardVH vh, CollapsedTextCardVO data);
    }

    public CollapsedTextCardVH(View itemView, final ItemInteract interact) {
        super(itemView);
        this.interact=interact;
        // Tells RecyclerView not to reuse this holder for another position while the flag is off.
        setIsRecyclable(false);

        // The text view is made clickable, focusable and enabled so that touches on it reach the
        // movement method set below.
        folderTextView.setClickable(true);
        folderTextView.setFocusable(true);
        folderTextView.setEnabled(true);
        folderTextView.setTextIsSelectable(true);
        // Must come after setTextIsSelectable, which installs its own movement method; called
        // earlier, CustomMovementMethod would be replaced.
        folderTextView.setMovementMethod(CustomMovementMethod.getInstance());
    }

    @Override
    public void setData(CollapsedTextCardVO data) {
        this.data=data;
        // Sets getRichText, not getPlainText, so any spans the text carries are kept.
        folderTextView.setText(data.getRichText());
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // The callback runs only after the base class handling and only when an ItemInteract was
        // given.
        if (interact != null)
            interact.onAttachedToWindow(this,data);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (interact != null)
            interact.onDetachedFromWindow(this,data);
    }

    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup viewGroup) {
            // The view is inflated without a parent and is not attached here.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_collapsed_text_card, null);
            return new CollapsedTextCardVH(view,interact);
        }
    }
}
