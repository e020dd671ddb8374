/*
 * Makes a set of compound buttons act as a single choice. A click on any box checks that box and
 * unchecks all the others, and the listener mapped to each box is called directly with that box's
 * new state.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Map;

public class SingleChecked implements View.OnClickListener {
    private Map<CompoundButton, CompoundButton.OnCheckedChangeListener> listenersByCheckBox;
    public SingleChecked(Map<CompoundButton, CompoundButton.OnCheckedChangeListener> listenersByCheckBox) {
        this.listenersByCheckBox = listenersByCheckBox;
    }
    @Override
    public void onClick(View v) {
        for (CompoundButton it: listenersByCheckBox.keySet()) {
            if (it==v){
                // Each key must map to a non-null listener. The listener runs before setChecked,
                // and the clicked box ends up checked even if the click had toggled it off.
                listenersByCheckBox.get(it).onCheckedChanged(it,true);
                it.setChecked(true);
            }else {
                listenersByCheckBox.get(it).onCheckedChanged(it,false);
                it.setChecked(false);
            }
        }
    }
}
