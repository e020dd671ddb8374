/*
 * A follow button that turns taps into follow or unfollow callbacks. An int status decides which
 * callback a click fires. setStatus maps the caller's state onto that status and restyles the
 * label, and the callbacks come from the listener given to setOnViewClickListener.
 */
package com.ralrarix.motorfans.view.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

public class FollowStyle1View extends FrameLayout  {
    OnViewClickListener clickListener;
    /**
     * 0 and 1 route clicks to onUnFollowClicked and 2 to onFollowClicked; starting at 2 means a
     * fresh view reports follow clicks, and any other value makes clicks do nothing.
     */
    int status=2;

    @BindView(R.id.tv_follow)
    TextView vFollowTV;

    public FollowStyle1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FollowStyle1View(Context context) {
        this(context,null);
    }

    public FollowStyle1View(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void initView(Context context) {
        View root= LayoutInflater.from(context).inflate(R.layout.app_follow_view_style_1,this,true);
        ButterKnife.bind(this,root);
        // The listener sits on the whole frame, so a tap anywhere in it counts; with no
        // OnViewClickListener set the tap is ignored.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status){
                    case 0:
                    case 1:
                        if (clickListener!=null) clickListener.onUnFollowClicked(FollowStyle1View.this);
                        break;
                    case 2:
                        if (clickListener!=null) clickListener.onFollowClicked(FollowStyle1View.this);
                        break;
                }
            }
        });
    }

    /**
     * 设置更改状态
     */
    public void setStatus(int i){
        // Input 0 stores status 2, so clicks request a follow, and applies the unfollowed style.
        // Input 1 stores 0, so clicks request an unfollow, and applies the followed style. Other
        // inputs change neither status nor label.
        switch (i){
            case 0:
                this.status=2;
                setStatusUnFollow();
                break;
            case 1:
                this.status=0;
                setStatusFollow();
                break;
        }
    }

    /**
     * Changes only label text and colour; status is untouched, so calling this directly does not
     * change which callback a click fires.
     */
    public void setStatusFollow(){
        if (vFollowTV!=null){
            vFollowTV.setText("已关注");
            vFollowTV.setTextColor(ContextCompat.getColor(getContext(),R.color.c999999));
        }
    }

    public void setStatusUnFollow(){
        if (vFollowTV!=null){
            vFollowTV.setText("+ 关注");
            vFollowTV.setTextColor(ContextCompat.getColor(getContext(),R.color.ce5332c));
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener){
        this.clickListener=listener;
    }

    public interface OnViewClickListener{
        void onFollowClicked(FollowStyle1View view);
        void onUnFollowClicked(FollowStyle1View view);
    }
}
