/*
 * Shows a dealer's pictures grouped by kind, with one tab and one MotorPhotoFragment per group.
 * initView sets the pager adapter over the shared groups list while that list is still empty.
 * initData then fetches the groups through photos(). showGroups refills the list, dropping groups
 * without pictures, then notifies the adapter and builds the tabs from it. A failed load shows an
 * error view whose retry calls initData again. Subclasses can override photos() to show another
 * source on the same screen, and the subscription is disposed in onDestroy.
 */
package com.ralrarix.motorfans.cars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.ui.ScrollableViewPager;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.cars.vo.ImageList;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The pictures of a dealer (shop), one tab per kind of picture (the shop, its showroom...), each a
 * grid of {@link MotorPhotoFragment}.
 */
public class MotorPhotosActivity extends CommonActivity {

    private static final String EXTRA_SHOP_ID = "extra_int_shop_id";
    public static final String EXTRA_SHOP_NAME = "extra_str_shop_name";

    // Bound by MotorPhotosActivity_ViewBinding.
    XTabLayout tabLayout;
    ScrollableViewPager viewPager;
    CheckedTextView mTextTitle;
    TextView mTextColor;

    private int shopId;
    private String shopName;
    private final List<ImageList> groups = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void newInstanceForAgency(Context context, int shopId, String shopName) {
        if (context == null) return;
        Intent intent = new Intent(context, MotorPhotosActivity.class);
        intent.putExtra(EXTRA_SHOP_ID, shopId);
        intent.putExtra(EXTRA_SHOP_NAME, shopName);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an activity,
        // since such a context has no task to start into.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
        // Falls back to shop id 0 when the extra is missing.
        shopId = getIntent().getIntExtra(EXTRA_SHOP_ID, 0);
        shopName = getIntent().getStringExtra(EXTRA_SHOP_NAME);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_motor_photos;
    }

    @Override
    protected void initView() {
        // shopName is filled by getIntentInfo, so that must run first; a missing extra leaves the
        // title empty.
        mTextTitle.setText(shopName);
        mTextColor.setVisibility(View.GONE);
        // Only the visible page is resumed. The state adapter may destroy off-screen fragments and
        // recreate them later from their arguments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its group as a Serializable argument, so a recreated page
                // rebuilds from the same group.
                return MotorPhotoFragment.newInstance(groups.get(position));
            }

            @Override
            public int getCount() {
                return groups.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                ImageList group = groups.get(position);
                // The tab label is the group's type name and picture count, put through the
                // motor_photos_tab format.
                return getString(R.string.motor_photos_tab, group.typeName, group.count);
            }
        });
    }

    @Override
    protected void initListener() {
        // The back button is bound by MotorPhotosActivity_ViewBinding (onBackImageClick).
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        disposables.add(photos()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<ArrayList<ImageList>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingView();
                    }

                    @Override
                    public void onSuccess(ArrayList<ImageList> data) {
                        super.onSuccess(data);
                        dismissStateView();
                        showGroups(data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        dismissStateView();
                        // The retry calls initData again, which adds a fresh subscription to
                        // disposables.
                        showErrorView(() -> initData(null));
                    }
                }));
    }

    /** The pictures the page shows: the dealer's. */
    protected io.reactivex.Flowable<com.zenderen.android.http.Result<ArrayList<ImageList>>> photos() {
        return CarportApiManager.getApi().getSingleAgencyPhotos(shopId);
    }

    private void showGroups(List<ImageList> data) {
        // Cleared first, so a retry or a second reply replaces the tabs instead of adding to them.
        groups.clear();
        if (data != null) {
            for (ImageList group : data) {
                // Null groups and groups with no pictures get no tab, so every page has something
                // to show.
                if (group != null && group.images != null && !group.images.isEmpty()) groups.add(group);
            }
        }
        // If every group was dropped, the empty view shows and the pager and tabs are left as they
        // were.
        if (groups.isEmpty()) {
            showEmptyView();
            return;
        }
        // The adapter must learn the new count before setupWithViewPager, which reads the count
        // and page titles to build the tabs.
        viewPager.getAdapter().notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }

    void onBackImageClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a load that is still running so its callbacks do not touch the destroyed views;
        // anything added to the container after this is disposed at once.
        disposables.dispose();
        super.onDestroy();
    }
}
