/*
 * Shows a four-page intro pager in which each page is an IndexFragment showing one drawable, with
 * a skip button, a per-page indicator image and a final button on the last page. Both buttons open
 * MTMainActivity and close this screen. The image arrays are filled in onCreate and the views are
 * bound in butterKnife2FindViewById; initView and initListener read both, so they need the base
 * activity to call them after the arrays and views exist.
 */
package com.ralrarix.motorfans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenderen.android.framework.CommonActivity;

public class IndexActivity extends CommonActivity {
    /**
     * Intent extra key for the language flag read in onCreate; an absent extra reads as false.
     */
    private static final String EXTRA_FLAG = "n";

    private int[] pageImages;
    private int[] lineImages;

    /**
     * Fragments created by the adapter, keyed by page position; a page built again replaces its
     * earlier entry.
     */
    private ArrayMap<Integer, IndexFragment> fragments = new ArrayMap<>();
    private void onJumpClick(View v){
        MTMainActivity.newInstance(this);
        finish();
    }
    private void onExperienceClick(View v){
        MTMainActivity.newInstance(this);
        finish();
    }
    /**
     * Routes a click by view id: id_jump goes to onJumpClick and any other view to
     * onExperienceClick, and both open MTMainActivity and finish this activity.
     */
    void click2Next(View v){
        if (v.getId() == R.id.id_jump) onJumpClick(v); else onExperienceClick(v);
    }

    public static void newInstance(@NonNull Context context, boolean isChina){
        Intent intent = new Intent(context,IndexActivity.class);
        intent.putExtra(EXTRA_FLAG,isChina);
        context.startActivity(intent);
    }

    /**
     * Public view fields that stay null until butterKnife2FindViewById binds them; initView and
     * initListener dereference them.
     */
    public ViewPager viewPager;
    public TextView jumpView;
    public ImageView lineView;
    public TextView experienceView;

    @Override
    public void initListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The guard uses lineImages, which has as many entries as pageImages, so
                // lineImages[position] below stays in range. With four pages, position 3 is the
                // last: skip and indicator are hidden and the final button shown; position 1 shows
                // skip and sets the indicator to index_line_2.
                if (position < lineImages.length && position >= 0){
                    jumpView.setVisibility(position == pageImages.length - 1 ? View.GONE : View.VISIBLE);
                    experienceView.setVisibility(position == pageImages.length - 1 ? View.VISIBLE : View.GONE);
                    if (position == pageImages.length -1){
                        lineView.setVisibility(View.GONE);
                    }else{
                        lineView.setVisibility(View.VISIBLE);
                        lineView.setImageResource(lineImages[position]);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void initView(){
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // other loaded pages stay at STARTED.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return pageImages.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The state adapter may call getItem again for a page whose fragment was
                // discarded, so the new fragment overwrites that position in the map.
                IndexFragment fragment = IndexFragment.newInstance(pageImages[position]);
                fragments.put(position,fragment);
                return fragment;
            }
        });
        findViewById(R.id.id_jump).setOnClickListener((v) -> onJumpClick(v));
        findViewById(R.id.id_experenice).setOnClickListener((v) -> onExperienceClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so pageImages and lineImages are filled before the base class
        // runs any of its creation steps.
        boolean isChinese = getIntent().getBooleanExtra(EXTRA_FLAG,false);
        if (isChinese){
            pageImages = new int[]{R.drawable.index_1, R.drawable.index_2, R.drawable.index_3, R.drawable.index_4};
        }else{
            pageImages = new int[]{R.drawable.index_1, R.drawable.index_2, R.drawable.index_3, R.drawable.index_4};
        }
        lineImages = new int[]{R.drawable.index_line_1, R.drawable.index_line_2, R.drawable.index_line_3, R.drawable.index_line_4};
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter(){

    }
    @Override
    public void butterKnife2FindViewById(){
        // Runs the base binding first, then looks up the four views this class uses.
        super.butterKnife2FindViewById();
        // This view id comes from the com.ralrarix.mtvideo module's R class, not this package's.
        viewPager = (ViewPager) findViewById(com.ralrarix.mtvideo.R.id.view_pager);
        jumpView = (TextView) findViewById(R.id.id_jump);
        lineView = (ImageView) findViewById(R.id.iv_line);
        experienceView = (TextView) findViewById(R.id.id_experenice);
    }
    @Override
    public void initData(Bundle savedInstanceState){

    }
    public boolean canShare(){
        return false;
    }
    @Override
    public int setContentViewId(){
        return R.layout.activity_index;
    }

}
