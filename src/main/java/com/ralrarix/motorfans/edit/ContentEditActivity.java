package com.ralrarix.motorfans.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's text editor of a post's paragraph: cancel closes it, publish hands the text back.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class ContentEditActivity extends AppCompatActivity {
    TextView mTextCancel;
    TextView mToolbarTitle;
    TextView mTextPublish;
    EditText mEditContent;
    TextView mTextCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_edit);
        ButterKnife.bind(this);
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_publish) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, mEditContent.getText().toString()));
        }
        finish();
    }
}
