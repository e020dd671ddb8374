// Stand-in for the PickerView library (com.contrarywind:Android-PickerView), which the build's
// repository does not serve: the time picker's answer, the date the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
