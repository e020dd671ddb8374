// Stand-in for the DaVinCi library (osp.leobert.android.davinci), which no package registry
// serves: its binding adapter, which sets a view's background from expressions for the normal,
// pressed, unpressed, checked, unchecked, selected and unselected states.
package osp.leobert.android.davinci;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.Nullable;

public final class DaVinCiExpressionKt {
    private DaVinCiExpressionKt() {
    }

    public static void daVinCi(View view, @Nullable DaVinCiExpression normal,
                               @Nullable DaVinCiExpression pressed, @Nullable DaVinCiExpression unpressed,
                               @Nullable DaVinCiExpression checked, @Nullable DaVinCiExpression unchecked,
                               @Nullable DaVinCiExpression selected, @Nullable DaVinCiExpression unselected) {
        Context context = view.getContext();
        if (pressed == null && unpressed == null && checked == null && unchecked == null
                && selected == null && unselected == null) {
            view.setBackground(normal == null ? null : normal.toDrawable(context));
            return;
        }
        StateListDrawable states = new StateListDrawable();
        add(states, context, pressed, android.R.attr.state_pressed);
        add(states, context, unpressed, -android.R.attr.state_pressed);
        add(states, context, checked, android.R.attr.state_checked);
        add(states, context, unchecked, -android.R.attr.state_checked);
        add(states, context, selected, android.R.attr.state_selected);
        add(states, context, unselected, -android.R.attr.state_selected);
        if (normal != null) states.addState(new int[0], normal.toDrawable(context));
        view.setBackground(states);
    }

    private static void add(StateListDrawable states, Context context, @Nullable DaVinCiExpression expression, int state) {
        if (expression != null) states.addState(new int[]{state}, expression.toDrawable(context));
    }
}
