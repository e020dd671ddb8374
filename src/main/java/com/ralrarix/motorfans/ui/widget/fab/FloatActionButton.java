/*
 * Turns an image view into a toggle that shows or hides a menu of actions in an overlay, with
 * animation, back-key and background-click handling. A tap, the back key or a background click
 * moves actionState from DidHide to WillShow, DidShow, WillHide and back, and each step is
 * reported to an optional OnActionListener. Showing creates the overlay on first use and fills it
 * with the ActionMenuView, placed against the button's current screen bounds. animatingCount gates
 * every show and hide, so requests made while an animation runs are dropped.
 */
package com.ralrarix.motorfans.ui.widget.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenderen.android.util.ApplicationContext;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.DisplayUtils;

import java.util.Collection;

import osp.leobert.android.pandora.rv.DateVhMappingPool;

public class FloatActionButton extends AppCompatImageView implements BackgroundAnchor {

    /**
     * Without XML attributes these keep their initial values: actionInWholeScreen false,
     * backPressListened true, dimColor 0.
     */
    private boolean actionInWholeScreen;
    private boolean inList;
    private boolean inFragment;
    private boolean backPressListened = true;
    private int dimColor;
    /**
     * Starts hidden; only doShowActions, doHideActions, the animation end callbacks and
     * setActionStateEnum change it.
     */
    private ActionState actionState = ActionState.DidHideAction;
    /**
     * Anchor's width, height and position on the screen.
     */
    private final int[] anchorInfo = new int[4];
    private Context context;

    private ActionOverlay actionOverlay;
    private OnActionListener actionListener;
    /**
     * Number of overlay animations started but not yet ended; non-zero means isAnimating is true.
     */
    private int animatingCount;
    private ActionMenuView actionMenuView;

    public FloatActionButton(Context context) {
        super(context);
        init(context, null);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void ensureOverlay() {
        if (actionOverlay == null) {
            // Created on the first show or hide and reused afterwards; the button passes itself
            // in.
            actionOverlay = new ActionOverlay(context, this);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        readStyleAttributes(context, attrs);
        // One menu view per button, created here so apply and setActionsData work before the first
        // show.
        actionMenuView = new ActionMenuView(context);
        setUpClickListener();
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatActionButton, 0, 0);
        if (null == typedArray) {
            return;
        }

        try {
            // The XML default differs from the field default: inflated from a layout without this
            // attribute it is true, built in code it is false.
            actionInWholeScreen = typedArray.getBoolean(R.styleable.FloatActionButton_fab_a_action_in_whole_screen, true);
            inList = typedArray.getBoolean(R.styleable.FloatActionButton_fab_e_in_list, false);
            inFragment = typedArray.getBoolean(R.styleable.FloatActionButton_fab_d_in_fragment, false);
            backPressListened = typedArray.getBoolean(R.styleable.FloatActionButton_fab_b_back_press_listened, true);
            dimColor = typedArray.getColor(R.styleable.FloatActionButton_fab_c_dim_color,
                    getResources().getColor(R.color.menu_background_dim));

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading a value throws.
            typedArray.recycle();
        }
    }

    private void setUpClickListener() {

        // Goes through super because this class's own setOnClickListener ignores its argument.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionState == ActionState.DidShowAction) {
                    hideActions();
                } else {
                    showActions();
                }
            }
        });

    }

    private void animateShow(boolean immediately) {
        ensureOverlay();
        DisplayUtils.setVisibility(View.VISIBLE, actionOverlay);
        bringToFront();
        // The immediate variants still run an animation, only for 1 ms, so state changes and
        // listener calls happen in the same end callback as in the 250 ms case.
        long duration = immediately ? 1L : 250L;

        animatingCount++;
        actionOverlay.animateShow(duration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatingCount--;
                // Only now is the menu treated as shown; until this runs, the state stays
                // WillShowAction.
                actionState = ActionState.DidShowAction;
                if (actionListener != null) {
                    actionListener.onActionDidShow();
                }

            }
        });

    }

    private void animateHide(boolean immediately) {
        ensureOverlay();

        long duration = immediately ? 1L : 250L;

        animatingCount++;
        actionOverlay.animateHide(duration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatingCount--;
                // The overlay leaves the layout only once the hide animation has finished.
                DisplayUtils.setVisibility(View.GONE, actionOverlay);
                actionState = ActionState.DidHideAction;
                if (actionListener != null) {
                    actionListener.onActionDidHide();
                }
            }
        });

    }

    @Override
    public int getDimColor() {
        return dimColor;
    }

    @Override
    public ViewGroup getParentView() {
        // Whole-screen mode covers the activity's decor view; if no activity can be found from the
        // context, it falls back to the direct parent, as in the other mode.
        if (actionInWholeScreen) {
            Activity activity = ApplicationContext.getActivityContext(context);
            if (activity == null) {
                return (ViewGroup) getParent();
            } else {
                return (ViewGroup) activity.getWindow().getDecorView();
            }
        } else {
            return (ViewGroup) getParent();
        }
    }

    @Override
    public void onBackgroundClicked() {
        // Ignored mid-animation, so the listener is not told about a click that starts no hide.
        if (isAnimating()) {
            return;
        }
        if (actionListener != null) {
            actionListener.onBackgroundClick();
        }

        hideActions();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back only while the menu is showing or about to show and backPressListened is
        // set; the view must hold focus, which doShowActions requests. During the show animation
        // the key is consumed and the listener called, but hideActions returns early because
        // isAnimating is true.
        if ((KeyEvent.KEYCODE_BACK == keyCode)
                && backPressListened
                && ((actionState == ActionState.WillShowAction)
                || (actionState == ActionState.DidShowAction))
                ) {
            if (actionListener != null) {
                actionListener.onKeyBackPressed();
            }
            hideActions();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    enum ActionState {
        DidShowAction,
        WillShowAction,
        DidHideAction,
        WillHideAction
    }

    /**
     * Ignores any listener so the show/hide toggle set in setUpClickListener cannot be replaced.
     */
    @Override
    @Deprecated
    public void setOnClickListener(@Nullable OnClickListener l) {

    }

    public OnActionListener getOnActionListener() {
        return actionListener;
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public boolean isActionInWholeScreen() {
        return actionInWholeScreen;
    }

    public void setActionInWholeScreen(boolean actionInWholeScreen) {
        this.actionInWholeScreen = actionInWholeScreen;
    }

    public boolean isInList() {
        return inList;
    }

    public void setInList(boolean inList) {
        this.inList = inList;
    }

    public boolean isInFragment() {
        return inFragment;
    }

    public void setInFragment(boolean inFragment) {
        this.inFragment = inFragment;
    }

    public boolean isBackPressListened() {
        return backPressListened;
    }

    public void setBackPressListened(boolean backPressListened) {
        this.backPressListened = backPressListened;
    }

    public ActionState getActionStateEnum() {
        return actionState;
    }

    public void setActionStateEnum(ActionState actionState) {
        this.actionState = actionState;
    }

    public boolean isAnimating() {
        return animatingCount != 0;
    }

    public boolean isActionShowed() {
        return actionState == ActionState.DidShowAction;
    }

    public boolean isActionHide() {
        return actionState == ActionState.DidHideAction;
    }

    public void showActions() {
        doShowActions(false);
    }

    public void showActionsImmediately() {
        doShowActions(true);
    }

    private void doShowActions(boolean immediately) {
        // Example: a second tap 100 ms into a 250 ms show finds animatingCount at 1 and returns,
        // leaving the state at WillShowAction.
        if (isAnimating()) {
            return;
        }
        // Acts only from the fully hidden state; calling it while shown or hiding does nothing.
        if (actionState == ActionState.DidHideAction) {
            actionState = ActionState.WillShowAction;
            if (actionListener != null) {
                actionListener.onActionWillShow();
            }

            // Starts the overlay animation before the content is swapped; animateShow has made
            // actionOverlay non-null by now.
            animateShow(immediately);

            if (actionOverlay != null) {
                // Clears whatever the overlay held, then re-reads the button's size and position
                // so the menu is placed against where the button sits now.
                actionOverlay.removeAllViews();
                getAnchorInfo();
                actionOverlay.addActionView(actionMenuView, actionMenuView.getBaselineBottomMargin(), anchorInfo);
                YoYo.with(Techniques.FadeIn).duration(200).playOn(actionMenuView);
            }


            if (backPressListened) {
                // Focus lets back key events reach onKeyDown.
                setFocusable(true);
                setFocusableInTouchMode(true);
                this.requestFocus();
            }
        }
    }

    /**
     * Fills the shared anchorInfo array as width, height, screen x, screen y; a 56×56 px button at
     * (900, 1600) gives [56, 56, 900, 1600].
     */
    private int[] getAnchorInfo() {
        int anchorWidth, anchorHeight, anchorX, anchorY;
        anchorWidth = getWidth();
        anchorHeight = getHeight();

        int[] anchorLocation = new int[2];
        this.getLocationOnScreen(anchorLocation);
        anchorX = anchorLocation[0];
        anchorY = anchorLocation[1];

        anchorInfo[0] = anchorWidth;
        anchorInfo[1] = anchorHeight;
        anchorInfo[2] = anchorX;
        anchorInfo[3] = anchorY;
        return anchorInfo;
    }

    public void hideActions() {
        doHideActions(false);
    }

    public void hideActionsImmediately() {
        doHideActions(true);
    }

    private void doHideActions(boolean immediately) {
        if (isAnimating()) {
            return;
        }
        // Acts only from DidShowAction, so a hide request during WillShowAction does nothing.
        if (actionState == ActionState.DidShowAction) {
            actionState = ActionState.WillHideAction;
            if (actionListener != null) {
                actionListener.onActionWillHide();
            }

            animateHide(immediately);

            if (actionOverlay != null && actionMenuView != null) {
                // The menu fades out over 200 ms while the overlay hides over 250 ms, or 1 ms when
                // immediate.
                YoYo.with(Techniques.FadeOut).duration(200).playOn(actionMenuView);
            }
        }
    }

    /**
     * Forwarded to the menu view, which adds the mapping to its data set.
     */
    public <T extends MenuActionVO2> void apply(DateVhMappingPool.DVRelation<T> relation) {
        actionMenuView.apply(relation);
    }


    public void setActionsData(Collection<? extends MenuActionVO2> actions) {
        actionMenuView.setActionsData(actions);
    }

    public void setOnActionClickedListener(ActionMenuView.OnActionClickedListener clickedListener) {
        this.actionMenuView.setOnActionClickedListener(clickedListener);
    }

}
