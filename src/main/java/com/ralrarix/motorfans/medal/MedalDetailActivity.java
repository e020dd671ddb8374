package com.ralrarix.motorfans.medal;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's medal page: the medal, its name, description and status, and the get button.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class MedalDetailActivity extends AppCompatActivity {
    ImageView imgMedal;
    TextView tvMedalName;
    TextView tvMedalDesc;
    TextView tvMedalStatus;
    TextView tvMedalStatusDesc;
    Button btnGet;
    TextView tvMedalSubDesc;
    LinearLayout layoutGet;
    LinearLayout layoutMedal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_detail);
        ButterKnife.bind(this);
    }
}
