package com.ralrarix.motorfans.group;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's page picking a motor style's topic: a title bar over the brands list.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class SelectMotorStyleTopicActivity extends AppCompatActivity {
    RecyclerView rvCarBrands;
    ImageView barImgBack;
    TextView barTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_motor_style_topic);
        ButterKnife.bind(this);
    }
}
