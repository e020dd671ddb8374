package com.ralrarix.motorfans.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.CondensedTextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The count before a ride (opened by the home tab's nearby page when the user starts riding):
 * shows 3, 2, 1 a second each, then opens the riding screen (RidingActivity, which starts the
 * ride) and closes. Leaving during the count starts no ride.
 */
public class RidingCountActivity extends AppCompatActivity {
    static final int COUNT_FROM = 3;
    static final long STEP_MILLIS = 1000;

    CondensedTextView mTextCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;
    private int count = COUNT_FROM;

    /** Opens the count, growing out of the view that was tapped. */
    public static void newInstance(Activity activity, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight());
        ActivityCompat.startActivity(activity, new Intent(activity, RidingCountActivity.class),
                options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riding_count);
        unbinder = ButterKnife.bind(this);
        mTextCount.setText(String.valueOf(count));
        handler.postDelayed(this::step, STEP_MILLIS);
    }

    private void step() {
        count--;
        if (count > 0) {
            mTextCount.setText(String.valueOf(count));
            handler.postDelayed(this::step, STEP_MILLIS);
            return;
        }
        RidingActivity.startSelf(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
