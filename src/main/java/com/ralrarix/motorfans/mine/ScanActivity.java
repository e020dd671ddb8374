package com.ralrarix.motorfans.mine;

import android.os.Bundle;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ralrarix.motorfans.R;

/**
 * Another version's QR-code scanner: the camera view and its scan line.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class ScanActivity extends AppCompatActivity {
    DecoratedBarcodeView mScanView;
    ImageView mImageScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
    }

    void onBackClick() {
        finish();
    }
}
