package com.ralrarix.motorfans.common.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** Sizes and small view chores. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int convertDpToPx(Context context, float dp) {
        return Utility.dip2px(context, dp);
    }

    public static int convertDpToPx(Context context, int dp) {
        return Utility.dip2px(context, (float) dp);
    }

    public static int sp2px(Context context, float sp) {
        return Utility.sp2px(context, sp);
    }

    public static int sp2px(Context context, int sp) {
        return Utility.sp2px(context, (float) sp);
    }

    /** Sets the visibility of every view given (null views are skipped). */
    public static void setVisibility(int visibility, View... views) {
        if (views == null) return;
        for (View v : views) if (v != null) v.setVisibility(visibility);
    }

    /**
     * Gives the inflated row the margins (left, top, right, bottom in px) in layout params of the
     * parent's kind.
     */
    public static void helpApplyMargins(ViewGroup parent, View view, int[] margins) {
        if (view == null || margins == null || margins.length < 4) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;
        if (lp instanceof ViewGroup.MarginLayoutParams) mlp = (ViewGroup.MarginLayoutParams) lp;
        else if (lp != null) mlp = new ViewGroup.MarginLayoutParams(lp);
        else mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mlp.setMargins(margins[0], margins[1], margins[2], margins[3]);
        view.setLayoutParams(mlp);
    }

    /** Puts the cursor of the field after its text. */
    public static void setArrowToEnd(EditText editText) {
        if (editText == null || editText.getText() == null) return;
        editText.setSelection(editText.getText().length());
    }

    /** Gives the view a background of the colour resource at the alpha (0 to 1). */
    public static void setAlphaAndColor(View view, int colorRes, float alpha) {
        if (view == null) return;
        int color = view.getContext().getResources().getColor(colorRes);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        view.setBackgroundColor((color & 0x00FFFFFF) | (a << 24));
    }
}
