/*
 * Hosts a single Fragment whose class arrives in the launching Intent. The static starters put the
 * Fragment class and an optional Bundle into the Intent and differ only in flags and result
 * handling. getIntentInfo reads them back into fragmentClass and fragmentArgs, and initView puts
 * the Fragment into the container and keeps it in currentFragment for switchFragment. Back on the
 * last back-stack entry closes the screen, reopening MTMainActivity if it is no longer alive.
 */
package com.ralrarix.motorfans.cars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.zenderen.android.framework.BaseActivity;
import com.zenderen.android.util.FragmentUtil;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ActivityCollector;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

/**
 * 一个只包括一个 Fragment 的 Activity Container
 */
@KeepSuperState
public class FragmentContainerActivity extends BaseActivity {

    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;

    private static final String EXTRA_FRAGMENT = "ARGS_FRAGMENT";

    private static final String EXTRA_BUNDLE = "ARGS_BUNDLE";

    Class<? extends Fragment> fragmentClass;

    Bundle fragmentArgs;

    public Fragment currentFragment;

    public static void startFragmentOverlay(Context cxt, Class<? extends Fragment> fragmentClass) {
        startFragmentOverlay(cxt, fragmentClass, null);
    }

    /**
     * Launches with no extra flags. A null or empty args Bundle is left out, so the receiver gets
     * null, not an empty Bundle. If no activity resolves the Intent, nothing happens.
     */
    public static void startFragmentStandard(Context cxt, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(cxt, FragmentContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        if (args != null && !args.isEmpty()) {
            intent.putExtra(EXTRA_BUNDLE, args);
        }
        if (intent.resolveActivity(cxt.getPackageManager()) != null) {
            cxt.startActivity(intent);
        }
    }
    public static void startFragmentOverlay(Context cxt, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(cxt, FragmentContainerActivity.class);
        // NEW_TASK lets a non-Activity Context start it; CLEAR_TOP removes any activities above an
        // existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        if (args != null && !args.isEmpty()) {
            intent.putExtra(EXTRA_BUNDLE, args);
        }
        if (intent.resolveActivity(cxt.getPackageManager()) != null) {
            cxt.startActivity(intent);
        }
    }


    /**
     * Uses CLEAR_TOP without NEW_TASK; the result returns to this activity's onActivityResult
     * under requestCode.
     */
    public static void startFragmentForResult(Activity activity, Class<? extends Fragment> fragmentClass, Bundle args
            , int requestCode) {
        Intent intent = new Intent(activity, FragmentContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        if (args != null && !args.isEmpty()) {
            intent.putExtra(EXTRA_BUNDLE, args);
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The fragment must be attached, because both getContext and getActivity are used; the result
     * goes to this fragment's onActivityResult.
     */
    public static void startFragmentForResult(Fragment fragment, Class<? extends Fragment> fragmentClass, Bundle args
            , int requestCode) {
        Intent intent = new Intent(fragment.getContext(), FragmentContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        if (args != null && !args.isEmpty()) {
            intent.putExtra(EXTRA_BUNDLE, args);
        }
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate hands the saved state on, so that initView stays the
        // only place a Fragment gets added after recreation.
        if (null != savedInstanceState) {
            //防止重建后重复添加 Fragment
            savedInstanceState.putParcelable(MTMainActivity.FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_fragment_container;
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();

        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: whatever Serializable sits under EXTRA_FRAGMENT is taken as a
            // Fragment class. fragmentArgs stays null when the starter left the Bundle out.
            fragmentClass = (Class<? extends Fragment>) intent.getSerializableExtra(EXTRA_FRAGMENT);
            fragmentArgs = intent.getBundleExtra(EXTRA_BUNDLE);
        }
    }

    @Override
    protected void initView() {
        // Needs getIntentInfo to have filled fragmentClass; with no class the screen closes. A
        // Fragment that fails to build is only logged, which leaves the container empty.
        if (null == fragmentClass) {
            finish();
        } else {
            try {
                showFragment(fragmentClass, fragmentArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // A count of one means only the hosted Fragment remains, so the activity closes instead of
        // popping it; MTMainActivity is started first when it is gone.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

            if (ActivityCollector.isActivityExist(MTMainActivity.class)) {
                finish();
            } else {
                startActivity(new Intent(this, MTMainActivity.class));
                finish();
            }

        } else {

            super.onBackPressed();
        }
    }

    /*==============================================================================================
    **
    ** 显示 Fragment
    **
    **=============================================================================================*/

    /**
     * 显示 Fragment
     *
     */
    private void showFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        currentFragment = FragmentUtil.replaceFragment(getSupportFragmentManager(), R.id.layout_container,
                fragmentClass, bundle, true);
    }

    /**
     * Switches away from currentFragment by tag; currentFragment itself is not reassigned here.
     */
    public void switchFragment(Fragment targetFragment){
        FragmentUtil.switchFragmentByTag(getSupportFragmentManager(), R.id.layout_container,
                currentFragment, targetFragment, true);
    }

}
