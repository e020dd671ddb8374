/*
 * Full-screen pager for browsing images being chosen, with a checkbox per image, a selection cap
 * and a result on every exit. The image list does not come through the intent. It is a JSON array
 * in shared preferences under "lyp_image_sp", read once in onCreate and then cleared on an IO
 * worker. The intent carries only the cap, the start position and an offset flag. selectedPaths
 * keeps paths in selection order, seeded from images already marked selected and sorted by their
 * index. The back button and the confirm button both end in onBackPressed, which returns the paths
 * and a confirmed flag with RESULT_OK.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.imgbrowse.PhotoViewPager;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：选择图片的大图浏览
 */
public class ImageBrowseActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "ImageBrowseActivity";

    //附加参数，最多能选择的图片数目,以及偏移
    private static final String EXTRA_MAX_SELECT = "c_s";
    private static final String EXTRA_OFFSET_INDEX = "c";
    private static final String EXTRA_POSITION = "c_p";

    // 返回数据
    public static final String KEY_SELECTED = "s";
    public static final String KEY_FINISH = "f";

    private PhotoViewPager viewPager;

    private TextView countText;
    private TextView confirmButton;
    private ImageView checkboxView;

    // 图片数据列表
    private ArrayList<SelectImageVO> images;
    // 当前选择的图片用于区分选中或者未选中
    private int currentIndex;
    /**
     * Counts selected images. onClick changes it by one per toggle, and refreshSelection adds the
     * images already selected.
     */
    private int selectedCount = 0;
    private int maxCount = 0;
    /**
     * True only when the confirm button ended the screen; returned under KEY_FINISH.
     */
    private boolean confirmed;
    private SelectImagePagerAdapter pagerAdapter;
    /**
     * A LinkedList is Serializable, so it can go into the result intent as is; it keeps the order
     * paths were added in.
     */
    private LinkedList<String> selectedPaths = new LinkedList<>();

    /**
     * Overwrites the stored list on an IO worker thread, so the data handed over is used by a
     * single launch.
     */
    private void clearSharedImages() {
        RxSchedulers.scheduleWorkerIo(new Action() {
            @Override
            public void run() throws Exception {
                SharePrefrenceUtil.getInstance().keep("lyp_image_sp", "");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        bindViews();
        initPager();
    }

    private void bindViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.id_top_black_view).setOnClickListener(this);
        findViewById(R.id.id_bottom_black_view).setOnClickListener(this);
        viewPager = findViewById(R.id.imgs_viewpager);
        countText = findViewById(R.id.txt_select_photo_count);
        checkboxView = findViewById(R.id.img_checkbox);
        checkboxView.setOnClickListener(this);
        confirmButton = findViewById(R.id.txt_confirm);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 初始化图片列表
     */
    private void initPager() {
        confirmed = false;
        Intent intent = getIntent();
        currentIndex = intent.getIntExtra(EXTRA_POSITION, 0);
        images = new ArrayList<>();
        //从宿主activity拿到选中的图片的路径数据
        String idsJson = SharePrefrenceUtil.getInstance().read("lyp_image_sp", "");
        clearSharedImages();
        try {
            // On a parse error, finish only schedules the close, so the rest of this method still
            // runs with the images parsed so far.
            JSONArray arr = new JSONArray(idsJson);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jso = arr.getJSONObject(i);
                SelectImageVO vo = new SelectImageVO(jso);
                images.add(vo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CenterToast.showToast("数据解析出错！");
            finish();
        }

        // The cap defaults to 9 when the caller gave none.
        maxCount = intent.getIntExtra(EXTRA_MAX_SELECT, 9);
        // Example: position 3 with the flag set opens page 2; position 0 with the flag set gives
        // -1, which the currentIndex < 0 guards below handle.
        if (intent.getBooleanExtra(EXTRA_OFFSET_INDEX, false)) {
            currentIndex--;
        }
        pagerAdapter = new SelectImagePagerAdapter(images);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex, false);
        //更新选择状态显示
        countText.setText(currentIndex + 1 + "/" + maxCount);
        refreshSelection();
        //给页面切换添加监听器
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                updateCheckboxIcon();
            }
        });
    }

    private void updateCheckboxIcon() {
        if (Utility.isEmpty(images) || currentIndex < 0) {
            return;
        }

        if (images.get(currentIndex).isSelect()) {
            checkboxView.setImageResource(R.mipmap.multiselect_image_checkbox_pressed);
        } else {
            checkboxView.setImageResource(R.mipmap.icon_checkbox);
        }

    }

    /**
     * 启动图片浏览界面并等待返回结果
     */
    public static void startActivityForResult(Activity activity, int requestCode, int maxSelect, int position, boolean offsetIndex) {
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT, maxSelect);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_OFFSET_INDEX, offsetIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 无论这个界面是如何结束的，在最后都能返回数据
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(KEY_SELECTED, selectedPaths);
        data.putExtra(KEY_FINISH, confirmed);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPressed();
                break;
            }

            case R.id.txt_confirm: {
                confirmed = true;
                // With nothing selected, confirm returns just the image currently on screen.
                if (Check.isListNullOrEmpty(selectedPaths)) {
                    selectedPaths.add(images.get(viewPager.getCurrentItem()).getPath());
                }
                onBackPressed();
                break;
            }

            case R.id.img_checkbox: {
                if (currentIndex < 0) {
                    break;
                }
                // The cap only blocks adding. Example: with 9 of 9 selected, tapping a selected
                // image drops the count to 8, while tapping an unselected one shows the toast.
                if (!images.get(currentIndex).isSelect() && selectedCount >= maxCount) {
                    CenterToast.showToast("最多选择" + maxCount + "张图片");
                    break;
                }
                //根据选中情况，设置选中或未选中标志
                if (images.get(currentIndex).isSelect()) {
                    selectedCount--;
                } else {
                    selectedCount++;
                }
                //更新显示信息
                countText.setText(selectedCount + "/" + maxCount);
                //设置当前图标
                int image;
                if (images.get(currentIndex).isSelect()) {
                    image = R.mipmap.icon_checkbox;
                } else {
                    image = R.mipmap.multiselect_image_checkbox_pressed;
                }
                checkboxView.setImageResource(image);
                images.get(currentIndex).setSelect(!images.get(currentIndex).isSelect());
                if (images.get(currentIndex).isSelect()) {
                    // The contains check stops a duplicate when the path was already added from
                    // the stored selection; remove deletes the first match.
                    if (!selectedPaths.contains(images.get(currentIndex).getPath()))
                        selectedPaths.add(images.get(currentIndex).getPath());
                } else {
                    selectedPaths.remove(images.get(currentIndex).getPath());
                }
                break;
            }
        }
    }

    /**
     * 刷新当前状态
     */
    private void refreshSelection() {
        if (Utility.isEmpty(images) || currentIndex < 0) {
            return;
        }

        if (images.get(currentIndex).isSelect()) {
            checkboxView.setImageResource(R.mipmap.multiselect_image_checkbox_pressed);
        } else {
            checkboxView.setImageResource(R.mipmap.icon_checkbox);
        }

        // Adds to selectedCount instead of resetting it, so the result is right because it runs
        // once, from initPager, with the count starting at 0.
        List<SelectImageVO> selected = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isSelect()) {
                selectedCount++;
                selected.add(images.get(i));
            }
        }
        // Sorting by getIndex ascending puts pre-selected paths in their stored order, not list
        // order.
        if (!Check.isListNullOrEmpty(selected) && selected.size() > 1) {
            Collections.sort(selected, new Comparator<SelectImageVO>() {
                @Override
                public int compare(SelectImageVO o1, SelectImageVO o2) {
                    return integerCompare(o1.getIndex(), o2.getIndex());
                }
            });
        }
        for (SelectImageVO i : selected) {
            selectedPaths.add(i.getPath());
        }
        countText.setText(selectedCount + "/" + maxCount);
    }

    /**
     * Returns -1, 0 or 1 without subtracting, so large values cannot overflow. Example: x=2, y=5
     * gives -1.
     */
    public int integerCompare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
