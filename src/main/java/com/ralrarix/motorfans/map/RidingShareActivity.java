/*
 * Decodes the picture at the path given in the start intent and shows it; a tap on share copies
 * that bitmap into the phone's images collection and sends the new content address through a
 * chooser. start() passes the path and ride id, onCreate fills picture, and share() reads it.
 */
package com.ralrarix.motorfans.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ralrarix.motorfans.R;
import com.zenderen.android.util.OrangeToast;

/**
 * Shows a ride's share picture (made by the ride detail) and hands it to the system's share
 * sheet; the picture is put into the phone's pictures first, so other apps can read it.
 */
public class RidingShareActivity extends Activity {
    static final String EXTRA_PATH = "path";
    static final String EXTRA_RIDE_ID = "rideId";

    /**
     * Set once in onCreate from the intent's path and read by share().
     */
    private Bitmap picture;

    public static void start(Activity activity, String picturePath, int rideId) {
        Intent intent = new Intent(activity, RidingShareActivity.class);
        intent.putExtra(EXTRA_PATH, picturePath);
        intent.putExtra(EXTRA_RIDE_ID, rideId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riding_share);
        String picturePath = getIntent().getStringExtra(EXTRA_PATH);
        if (picturePath != null) {
            picture = BitmapFactory.decodeFile(picturePath);
            ((ImageView) findViewById(R.id.iv_share_picture)).setImageBitmap(picture);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_share).setOnClickListener(v -> share());
    }

    private void share() {
        try {
            // The title is "ride_" plus the ride id (id 42 gives "ride_42", a missing extra gives
            // "ride_0"); the call returns the inserted picture's content address, or null when
            // nothing was stored.
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), picture,
                    "ride_" + getIntent().getIntExtra(EXTRA_RIDE_ID, 0), null);
            if (uri == null) {
                OrangeToast.showToast("分享图片不存在，请重试！");
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            // Lets the receiving app read the content address it is handed.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.map_ride_share)));
        } catch (Exception e) {
            OrangeToast.showToast("分享图片不存在，请重试！");
        }
    }
}
