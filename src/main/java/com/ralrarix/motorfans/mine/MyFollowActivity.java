package com.ralrarix.motorfans.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's page of the user's follows: a back icon and a title.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class MyFollowActivity extends AppCompatActivity {
    ImageView vBackIV;
    TextView vTitleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);
    }
}
