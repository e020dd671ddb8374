package com.ralrarix.motorfans.mine;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's location-sharing settings: switches for friends, strangers and people nearby.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class PositionShareSettingActivity extends AppCompatActivity {
    SwitchCompat mSwitchFriend;
    SwitchCompat mSwitchStrange;
    SwitchCompat mSwitchPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_share_setting);
        ButterKnife.bind(this);
    }
}
