package com.ralrarix.motorfans.edit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's page picking a ride for a post: a title, the rides list, cancel and confirm.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class ChooseRidingActivity extends AppCompatActivity {
    TextView mTextToolBarTitle;
    TextView mTextPublish;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_riding);
        ButterKnife.bind(this);
    }

    void onConfirmClick() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    void onCancelClick() {
        finish();
    }
}
