package com.ralrarix.motorfans.modules.detail.mvp.viewimpl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrarix.mtvideo.MTVideoView;

/** The video views of a PGC essay's detail layout (app_activity_detailset): cover stub and full-screen video. */
public class PGCEssayDetailViewImpl {
    FrameLayout vhVideoFlStub;
    RelativeLayout rlFullVideoContainer;
    MTVideoView mtVideoView;
    FrameLayout flBar2;
    ImageView imgBack2;

    public PGCEssayDetailViewImpl(View rootView) {
        ButterKnife.bind(this, rootView);
    }
}
