// Stand-in for the PickerView library (com.contrarywind:Android-PickerView), which the build's
// repository does not serve: a date picker (and a time picker when the type asks for hour or
// minute) under a cancel / confirm row, in a dialog or at the bottom of the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final FrameLayout rootView;
    private final LinearLayout containerView;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        containerView = new LinearLayout(options.context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(0xFFFFFFFF);
        LinearLayout buttons = new LinearLayout(options.context);
        buttons.addView(button("取消", options.cancelColor, v -> dismiss()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(button("确定", options.submitColor, v -> {
            options.listener.onTimeSelect(selected().getTime(), v);
            dismiss();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        containerView.addView(buttons);
        // This stub always shows a platform DatePicker, whatever type[0] to type[2] say, whereas
        // the PickerView library draws wheels and shows only the year, month and day wheels that
        // the type turns on.
        datePicker = new DatePicker(options.context);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) datePicker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) datePicker.setMaxDate(options.endDate.getTimeInMillis());
        containerView.addView(datePicker);
        // Hour and minute appear together when either type[3] or type[4] is set, and type[5] is
        // never read, so the confirmed date's seconds stay zero from clear(); the library instead
        // shows each wheel, seconds included, only when its own flag asks for it.
        if (options.type.length > 4 && (options.type[3] || options.type[4])) {
            timePicker = new TimePicker(options.context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            containerView.addView(timePicker);
        } else {
            timePicker = null;
        }
        rootView.addView(containerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
        }
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 36, 0, 36);
        button.setOnClickListener(listener);
        return button;
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return calendar;
    }

    /** The dialog it shows in, or null when it is not a dialog picker. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's panel (the buttons and the wheels), laid out in a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return containerView;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null && options.context instanceof Activity) {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
