package com.ralrarix.motorfans.modules.video.list2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

/** A one-video page of the mini videos: the list, back and more, the video's text and tag, its progress. */
public class MiniSingleVideoListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView imgBack;
    View viewMore;
    TextView vDescTV;
    TextView vTagTV;
    SeekBar vProgressBar;
    TextView mProgressTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_mini_single_video_list);
        ButterKnife.bind(this);
    }
}
