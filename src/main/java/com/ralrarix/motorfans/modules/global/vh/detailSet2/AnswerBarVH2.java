/*
 * Renders the answer bar of a question inside a detail list, with two tappable views. setData
 * shows the all-answers title. Tapping the count logs an event carrying the question id and a
 * fixed type, then opens the question detail screen. Tapping the answer view logs a second event
 * the same way, then opens the rich editor to write an answer to that question. Creator inflates
 * the bar layout and passes its ItemInteract into each holder, and AnswerBarVH2_ViewBinding fills
 * tvCount and tvAnswer.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.edit.RichPublishActivity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.qa.detail.QuestionDetailActivity2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class AnswerBarVH2 extends AbsViewHolder2<AnswerBarVO2> {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    /**
     * The listeners in setData capture the method's final parameter, which shadows this field.
     * Each click therefore acts on the item that was bound when that listener was set.
     */
    private AnswerBarVO2 item;
    private final ItemInteract interact;

    public AnswerBarVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(final AnswerBarVO2 item) {
        this.item = item;

        tvCount.setText(item.getAllAnswerTitle());
        tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key and value arrays are parallel. reality_id pairs with the question id as
                // a String, and reality_type pairs with the fixed value topic_detail.
                MotorLogManager.getInstance().updateLog("A_H1T00540543",
                        new String[]{"reality_id", "reality_type"},
                        new String[]{String.valueOf(item.getQuestionId()), "topic_detail"});

                QuestionDetailActivity2.startActivity(getContext(), item.getQuestionId());
            }
        });

        // The answer view uses OnSingleClickListener, whose callback is onClicked, rather than the
        // plain listener used on tvCount.
        tvAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                MotorLogManager.getInstance().updateLog("A_H1T0052000632",
                        new String[]{"reality_id", "reality_type"},
                        new String[]{String.valueOf(item.getQuestionId()), "topic_detail"});

                // The cast requires the holder's context to be an Activity, otherwise it throws
                // ClassCastException. The question id is handed over as a String.
                RichPublishActivity.newAnswer(((Activity)getContext()),
                        item.getTitle(),
                        item.getQuestionId() + "");
            }
        });

    }

    public interface ItemInteract {

    }

    /**
     * Factory given to the adapter. Each holder it creates receives the same interact.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            super();
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2 createViewHolder(ViewGroup parent) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_detaiset_answer_bar, null);

            return new AnswerBarVH2(root, interact);
        }
    }

}
