/*
 * Builds the two-column grid of menu actions that FloatActionButton places in its overlay.
 * Construction inflates a fixed layout, binds its RecyclerView, and connects a data set to an
 * adapter with a default mapping from MenuActionData items to MenuActionVH2 holders. Callers then
 * add mappings with apply and fill items with setActionsData. Each holder's tap is forwarded to
 * the OnActionClickedListener.
 */
package com.ralrarix.motorfans.ui.widget.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collection;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public class ActionMenuView extends FrameLayout {

    @BindView(R.id.view_actions_menu_rv)
    RecyclerView rvActionsMenu;

    /**
     * Backs the adapter; setActionsData replaces its contents and apply adds type-to-holder
     * mappings to it.
     */
    PandoraRealRvDataSet<MenuActionVO2> actionDataSet;
    private OnActionClickedListener actionClickedListener;

    public ActionMenuView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ActionMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActionMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor ends here, so the binding and adapter exist before any public method can
     * run.
     */
    private void initViews() {

        // Inflated without a root, so the width and gravity come from the params built below
        // rather than from the layout file's root.
        View menuV = inflate(getContext(), R.layout.app_view_actions_menu, null);
        LayoutParams lp = new LayoutParams(DisplayUtils.convertDpToPx(getContext(),262),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.gravity = Gravity.RIGHT;

        addView(menuV, lp);

        // Must come before rvActionsMenu is touched, since this bind looks the RecyclerView up
        // inside menuV.
        ButterKnife.bind(this, menuV);


        actionDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        RvAdapter2 adapter = new RvAdapter2(actionDataSet);
        Pandora.bind2RecyclerViewAdapter(actionDataSet.getRealDataSet(), adapter);
        actionDataSet.registerDVRelation(
                MenuActionVO2.MenuActionData.class,
                new MenuActionVH2.Creator(new MenuActionVH2.ItemInteract() {
                    @Override
                    public void onActionEmitted(int position, MenuActionVO2 actionVO) {
                        // The listener is read at click time, so one set after construction still
                        // receives clicks.
                        if (actionClickedListener != null) {
                            actionClickedListener.onActionClicked(position, actionVO);
                        }
                    }
                }));
        rvActionsMenu.setAdapter(adapter);
        // Two columns: six actions lay out as three rows.
        rvActionsMenu.setLayoutManager(new GridLayoutManager(getContext(), 2));

    }

    public <T extends MenuActionVO2> void apply(DateVhMappingPool.DVRelation<T> relation) {
        actionDataSet.registerDVRelation(relation);
    }

    public interface OnActionClickedListener {
        void onActionClicked(int position, MenuActionVO2 data);
    }

    public void setActionsData(Collection<? extends MenuActionVO2> actions) {
        // Copies the given collection into a new list; a null argument throws from the ArrayList
        // constructor.
        actionDataSet.setData(new ArrayList<>(actions));
    }

    public void setOnActionClickedListener(OnActionClickedListener clickedListener) {
        this.actionClickedListener = clickedListener;
    }


    /**
     * Fixed 37dp gap that FloatActionButton hands to the overlay along with the anchor position.
     */
    public int getBaselineBottomMargin(){
        return DisplayUtils.convertDpToPx(getContext(),37);
    }

}
