/*
 * Builds a bottom dialog whose list shows the builder's actions through a Pandora data set and
 * RvAdapter2, with rows made by SheetActionVH2.Creator. A row tap reaches onActionClicked, which
 * hands it to the action's own listener, else to the sheet's listener, else closes the sheet. The
 * extra button is hidden at construction and shown by enableBroken; its tap closes the sheet
 * before the optional callback runs.
 */
package com.ralrarix.motorfans.ui.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.domain.Closure2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * A sheet of actions at the bottom of the screen: a list of actions and, once enabled, a separate
 * "broken" button under them (cancel) that closes the sheet.
 */
public class ActionSheet extends Dialog {

    /** Told when an action of the sheet is tapped. */
    public interface OnActionTriggeredListener {
        void onActionTriggered(ActionSheet sheet, int position, SheetActionVO2 act);
    }

    // Bound by ActionSheet_ViewBinding.
    RecyclerView actionSheetRvActions;
    Button btnBroken;

    /**
     * Built from the builder's copy, so later builder calls do not reach this sheet; getActions
     * returns this list itself.
     */
    private final List<SheetActionVO2> actions;
    @Nullable
    private final OnActionTriggeredListener actionListener;
    private final PandoraRealRvDataSet<SheetActionVO2> dataSet = new PandoraRealRvDataSet<>(Pandora.real());

    private ActionSheet(@NonNull Context context, List<SheetActionVO2> actions,
                        @Nullable OnActionTriggeredListener actionListener) {
        super(context, R.style.ActionSheetDialog);
        this.actions = actions;
        this.actionListener = actionListener;
        // The content view is set before ButterKnife binds against the decor view; the bound
        // fields are used by the lines after.
        setContentView(R.layout.app_dialog_action_sheet);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Ties the Impl data class to the row creator, which is given onActionClicked, so every
        // row's tap comes back to this sheet.
        dataSet.registerDVRelation(SheetActionVO2.Impl.class, new SheetActionVH2.Creator(this::onActionClicked));
        actionSheetRvActions.setLayoutManager(new LinearLayoutManager(context));
        actionSheetRvActions.setAdapter(new RvAdapter2<>(dataSet));
        // The data set gets its own copy of the list, so the rows and the actions list are
        // separate lists.
        Pandora.addAll(dataSet.getRealDataSet(), new ArrayList<>(actions));
        btnBroken.setVisibility(View.GONE);
    }

    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Pins the dialog to the bottom, full width and as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * An action's own listener comes first, then the sheet's. The sheet is dismissed here only
     * when neither exists, so a listener that wants the sheet closed must call dismiss itself.
     */
    private void onActionClicked(int position, SheetActionVO2 action) {
        if (action.getListener() != null) {
            action.getListener().onActionTriggered(this, position, action);
        } else if (actionListener != null) {
            actionListener.onActionTriggered(this, position, action);
        } else {
            dismiss();
        }
    }

    /** Shows the cancel button, which closes the sheet. */
    public TextView enableBroken() {
        // Uses the cancel string with no callback.
        return enableBroken(getContext().getString(R.string.action_sheet_cancel), null);
    }

    /** Shows the button with the text; a tap closes the sheet and then calls onBroken. */
    public TextView enableBroken(String text, @Nullable Closure2<ActionSheet> onBroken) {
        btnBroken.setVisibility(View.VISIBLE);
        btnBroken.setText(text);
        btnBroken.setOnClickListener(v -> {
            // Dismiss is called before onBroken, so the callback runs after the sheet has been
            // told to close.
            dismiss();
            if (onBroken != null) onBroken.invoke(this);
        });
        // Returned so callers can style the button further.
        return btnBroken;
    }

    /** The sheet's actions, in order. */
    public List<SheetActionVO2> getActions() {
        return actions;
    }

    public static class Builder {
        private final Context context;
        private final List<SheetActionVO2> actions = new ArrayList<>();
        private OnActionTriggeredListener actionListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder actions(SheetActionVO2... actions) {
            // Adds to the actions of earlier calls rather than replacing them.
            this.actions.addAll(Arrays.asList(actions));
            return this;
        }

        public Builder actions(List<? extends SheetActionVO2> actions) {
            this.actions.addAll(actions);
            return this;
        }

        /** Told of a tap on an action that has no listener of its own. */
        public Builder actionListener(OnActionTriggeredListener listener) {
            this.actionListener = listener;
            return this;
        }

        public ActionSheet build() {
            // Hands the sheet a copy, so further builder calls leave an already built sheet
            // unchanged.
            return new ActionSheet(context, new ArrayList<>(actions), actionListener);
        }
    }
}
