package com.ralrarix.motorfans.modules.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.PullBackLayout;

/**
 * A content's comment list page: title ("评论 N"), close and sort, the list (CommentRows), and the
 * comment bar, whose comment goes on top and is counted. A tap above the list, the close button or
 * a pull of the list to the right closes it.
 */
public class CommentListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    EditText editComment;
    TextView tvCommit;
    ViewGroup layoutInputComment;
    PullBackLayout layoutComment;
    TextView tvTitle;
    ImageView imgClose;
    ImageView imgSort;
    FrameLayout layoutRecyclerView;
    View blankView;
    View funAt;

    private CommentRows comments;
    private int count;

    /** Opens the comment list of content {@code id} ({@code count} comments, by {@code authorId}). */
    public static void newInstance(Context context, int id, int count, String authorId, String type) {
        if (context == null) return;
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("count", count);
        intent.putExtra("authorId", authorId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_comment_list);
        ButterKnife.bind(this);
        count = getIntent().getIntExtra("count", 0);
        tvTitle.setText("评论 " + count);
        comments = new CommentRows(recyclerView, getIntent().getIntExtra("id", 0), getIntent().getStringExtra("type"), null);
        comments.load();
        tvCommit.setOnClickListener(v -> {
            if (comments.post(this, editComment.getText().toString(), () -> tvTitle.setText("评论 " + ++count))) {
                editComment.setText(null);
            }
        });
        imgClose.setOnClickListener(v -> finish());
        blankView.setOnClickListener(v -> finish());
        layoutComment.setCallback(new PullBackLayout.Callback() {
            @Override
            public void onPullStart() {
            }

            @Override
            public void onPull(float progress) {
            }

            @Override
            public void onPullCancel() {
            }

            @Override
            public void onPullComplete() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        comments.destroy();
        super.onDestroy();
    }
}
