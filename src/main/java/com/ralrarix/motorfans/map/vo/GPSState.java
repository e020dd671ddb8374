/*
 * Maps a numeric GPS signal state to an icon resource and a Chinese status text, which callers
 * read from the two public fields.
 */
package com.ralrarix.motorfans.map.vo;

import com.ralrarix.motorfans.R;

public class GPSState {
    public int stateIcon;
    public String stateDescription;

    public GPSState(int state) {
        switch (state){
            case 1:
                stateIcon = R.drawable.icon_full_signal;
                stateDescription = "GPS信号良好";
                break;
            case 0:
                stateIcon = R.drawable.icon_average_signal;
                stateDescription = "GPS信号微弱";
                break;
            case -1:
                stateDescription = "暂无GPS信号";
                stateIcon = R.drawable.icon_no_signal;
                break;
            // Any value other than 1 or 0, including -1, gives the no-signal icon and text.
            default:
                stateIcon = R.drawable.icon_no_signal;
                stateDescription = "暂无GPS信号";
        }
    }

    private GPSState(){}
}
