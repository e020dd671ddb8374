package com.ralrarix.motorfans.cars;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A model's pictures page of another version (title bar, a tab per kind of picture, the pictures,
 * the price): the views that MotorBarnImageActivity_ViewBinding binds. Nothing in the tree opens it.
 */
public class MotorBarnImageActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    XTabLayout mTabLayout;
    TextView mTextTitle;
    ImageView mImageBack;
    ImageView mImageRight;
    View mViewBar;
    TextView mTextDesc;
    TextView img_price;
    LinearLayout price_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motor_barn_image);
        ButterKnife.bind(this);
    }
}
