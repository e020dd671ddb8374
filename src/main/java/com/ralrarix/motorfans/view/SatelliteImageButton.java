/*
 * Switches an AMap between satellite and styled map display, saves the choice in shared
 * preferences and keeps other buttons in step. A click optionally logs the toggle, flips the
 * selected state through applySatelliteState, then posts a MapSatelliteEvent carrying this
 * instance's stamp. onMapSatelliteEvent applies events with a different stamp, so other buttons
 * mirror the change while the sender skips its own post. A map must be bound through a bindMap
 * overload before any click or event reaches refreshMapType.
 */
package com.ralrarix.motorfans.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.amap.api.maps.AMap;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.event.map.MapSatelliteEvent;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SatelliteImageButton extends AppCompatImageButton {
    public interface LogCollect{
        List<Pair<String,String>> getPairList();
    }
    private AMap map;
    private String logName;
    private LogCollect logCollect;
    // Identifies this button so it ignores the events it posted itself
    private long timeStamp;
    /**
     * Last stamp handed out across all instances, so the next one can be made larger.
     */
    private static long lastTimeStamp;
    private boolean satellite;

    private void init() {
        // Taking the max with lastTimeStamp + 1 keeps stamps distinct even when the clock has not
        // moved: if it reads 500 and the last stamp was 500, this one becomes 501.
        timeStamp = Math.max(SystemClock.currentThreadTimeMillis(), lastTimeStamp + 1);
        lastTimeStamp = timeStamp;
        setBackgroundResource(R.drawable.selector_map_search_people_satellite);
        // Restores the saved mode, with non-satellite as the default when nothing is stored.
        satellite = (boolean) SharePrefrenceUtil.getInstance().read("m_s_l", false);
        if (satellite) {
            setSelected(true);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(logName)){
                    // A null collector and a null list both fall back to an empty list, so the tag
                    // can always be appended.
                    List<Pair<String,String>> extraList = (logCollect == null? new ArrayList<>():logCollect.getPairList());
                    if (extraList == null){extraList = new ArrayList<>();}
                    // Read before the toggle, so the tag depends on the selection the click is
                    // leaving.
                    extraList.add(new Pair<>("tag", isSelected() ?"地图":"卫星"));
                    MotorLogManager.getInstance().updateLog(
                            logName,
                            extraList.toArray(new Pair[extraList.size()]));
                }

                // The state is toggled before posting so the event carries the new value.
                applySatelliteState(!isSelected());
                EventBus.getDefault().post(new MapSatelliteEvent(timeStamp, isSelected()));
            }
        });
    }

    private void applySatelliteState(boolean state) {
        SharePrefrenceUtil.getInstance().keep("m_s_l", state);
        setSelected(state);
        refreshMapType();
    }

    private void refreshMapType(){
        // map is dereferenced in both branches, so it must be bound before this runs.
        if (isSelected()) {
            map.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            MapUtil.setMapStyle(map, getContext());
        }
    }

    public SatelliteImageButton(Context context) {
        super(context);
        init();
    }

    public SatelliteImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SatelliteImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindMap(AMap map) {
        this.map = map;
    }
    public void bindMap(AMap map,String logName) {
        this.map = map;
        this.logName = logName;
    }
    public void bindMap(AMap map,String logName,@Nullable LogCollect logCollect) {
        this.map = map;
        this.logName = logName;
        this.logCollect = logCollect;
    }


    /**
     * An event with this instance's own stamp came from its own click, which has already applied
     * the state.
     */
    public void onMapSatelliteEvent(MapSatelliteEvent event) {
        if (event.satelliteButtonTimeStamp != timeStamp){
            applySatelliteState(event.isOpen);
        }
    }
}
