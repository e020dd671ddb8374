package com.ralrarix.motorfans.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.wxapi.WxShareAndLoginUtils;
import com.zenderen.android.util.CenterToast;

import butterknife.ButterKnife;

/**
 * Another version's QR-code card of the user (name, avatar, join time, code) and its share row.
 * Nothing in the tree opens it; it is here for its ButterKnife binding. The card goes to WeChat
 * through the app's own WeChat share; the tree has no Weibo or QQ share, so those say so.
 */
public class MyQrCodeActivity extends AppCompatActivity {
    ImageView mImageBack;
    View mViewShare;
    View mRoot;
    TextView mTextName;
    ImageView mImageQrCode;
    TextView mTextJoinTime;
    MotorGenderView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        ButterKnife.bind(this);
    }

    void onBackClick() {
        finish();
    }

    void onShareWechatClick() {
        WxShareAndLoginUtils.WxBitmapShare(cardBitmap(), WxShareAndLoginUtils.WECHAT_FRIEND);
    }

    void onShareWechatGroupClick() {
        WxShareAndLoginUtils.WxBitmapShare(cardBitmap(), WxShareAndLoginUtils.WECHAT_MOMENT);
    }

    void onShareWeiboClick() {
        CenterToast.showToast(R.string.mine_qrcode_share_unavailable);
    }

    void onShareQQClick() {
        CenterToast.showToast(R.string.mine_qrcode_share_unavailable);
    }

    void ShareQQZoneClick() {
        CenterToast.showToast(R.string.mine_qrcode_share_unavailable);
    }

    /** The card as it shows now. */
    private Bitmap cardBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mViewShare.getWidth()), Math.max(1, mViewShare.getHeight()), Bitmap.Config.ARGB_8888);
        mViewShare.draw(new Canvas(bitmap));
        return bitmap;
    }
}
