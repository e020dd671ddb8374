/*
 * Shows a moment's text body, clipped to five lines with a show-all label when the text is longer.
 * The item's text state decides the path: known states are applied directly, and an unmeasured
 * text is measured once just before drawing. The measured result is written into the lineStates
 * map keyed by item id. That map is shared through the Creator with every holder, so the result
 * survives recycling.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.voImpl.ContentVoImpl.STATE_EXPEND;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentContentVH2 extends AbsViewHolder2<MomentContentVO2> {
    private MomentContentVO2 data;

    @BindView(R.id.include_moment_content)
    TextView vContentTV;
    @BindView(R.id.tv_all)
    TextView vAllTV;
    /**
     * Line limit for the collapsed state. Texts measured above it are clipped and show the all
     * label.
     */
    private final int maxLines = 5;

    private final ItemInteract itemInteract;
    /**
     * One map is shared by the Creator and all holders it makes, keyed by item id, so a result
     * stays after this holder is reused.
     */
    SparseArray<Integer> lineStates;

    public MomentContentVH2(View itemView, SparseArray<Integer> lineStates, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        this.lineStates = lineStates;
    }


    @Override
    public void setData(MomentContentVO2 datas) {
        this.data = datas;

        // text state: -1 unmeasured, 2 longer than maxLines, 1 fits
        int state = datas.getTextState();
        switch (state) {
            case STATE_EXPEND.STATE_UNKNOW:
                // For unmeasured text, the listener runs just before the next draw, when the full
                // text's line count is known. It removes itself first so it fires only once.
                vContentTV.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        vContentTV.getViewTreeObserver().removeOnPreDrawListener(this);
                        int lines = vContentTV.getLineCount();
                        // For example, with 8 lines and a limit of 5, the view is cut to 5 lines,
                        // the label shown and the item recorded as collapsed. With 5 or fewer
                        // lines, the label is hidden and the item recorded as not overflowing.
                        if (lines > maxLines) {
                            vContentTV.setMaxLines(maxLines);
                            vAllTV.setVisibility(View.VISIBLE);
                            lineStates.put(Integer.valueOf(datas.getId()), STATE_EXPEND.STATE_COLLAPSED);
                        } else {
                            vAllTV.setVisibility(View.GONE);
                            lineStates.put(Integer.valueOf(datas.getId()), STATE_EXPEND.STATE_NOT_OVERFLOW);
                        }

                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });
                // Lifts any limit left over from a previous item on this recycled view, so the
                // measurement counts every line of the new text.
                vContentTV.setMaxLines(Integer.MAX_VALUE);
                vContentTV.setText(datas.getContent());

                break;
            // Already known to overflow: the limit and label are applied directly, with no
            // measuring.
            case STATE_EXPEND.STATE_COLLAPSED:
                vContentTV.setMaxLines(maxLines);
                vAllTV.setVisibility(View.VISIBLE);
                vContentTV.setText(datas.getContent());
                break;
            case STATE_EXPEND.STATE_NOT_OVERFLOW:
                vAllTV.setVisibility(View.GONE);
                vContentTV.setText(datas.getContent());
                break;
            // Any other state only sets the text, leaving the line limit and label as the previous
            // bind left them.
            default:
                vContentTV.setText(datas.getContent());
                break;
        }

    }


    /**
     * Carries no methods. The holder stores it, but nothing is called on it.
     */
    public interface ItemInteract {

    }


    /**
     * Creates content holders that all share this Creator's callback and the same lineStates map.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;
        SparseArray<Integer> lineStates;

        public Creator(ItemInteract itemInteract, SparseArray<Integer> lineStates) {
            this.itemInteract = itemInteract;
            this.lineStates = lineStates;
        }

        @Override
        public AbsViewHolder2<MomentContentVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_vh_content, parent, false);
            return new MomentContentVH2(v, lineStates, itemInteract);
        }
    }
}
