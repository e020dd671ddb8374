/*
 * Screen where a logged-in user writes feedback text, attaches up to nine pictures and submits
 * both. Picked images come back through onActivityResult, which rebuilds the SettingFeedAdapter
 * from the old paths plus the new ones. The adapter calls onDeletePicture when a tile is removed,
 * and selectedPicCount tracks the remaining figure shown in picCountText. The commit button runs
 * httpImgs. It either uploads the pictures first through PictureUploadHandler and passes the
 * returned URLs to submitFeedback, or calls submitFeedback directly with an empty list.
 * isSubmitting blocks a second submission until a failure resets it; success finishes the
 * activity.
 */
package com.ralrarix.motorfans.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.BaseActiviy;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.common.ui.selectimg.ImageItem;
import com.ralrarix.motorfans.common.ui.selectimg.SelectMediaActivity;
import com.ralrarix.motorfans.common.ui.widget.imgbrowse.ImageBrowseActivity;
import com.ralrarix.motorfans.common.utils.Debug;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.PictureHandlerListener;
import com.ralrarix.motorfans.util.PictureUploadHandler;
import com.ralrarix.motorfans.util.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActiviy implements View.OnClickListener {
    /**
     * Cap used both for the remaining-picture label and for how many more images the picker may
     * return.
     */
    public static int MAX_PIC_COUNT = 9;
    public static int MAX_WORDS_COUNT = 1000;
    /**
     * Request code that routes picker results to the first case of onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 100;
    /**
     * Passed to SettingFeedAdapter as its mode argument; because 14 is not 1, the adapter keeps
     * delete buttons and the add tile visible.
     */
    private static int cellSpacing = 14;
    private GridView photoGrid;
    private ImageView addPhotoView;
    private EditText contentEditText;
    private TextView wordCountText;
    private TextView picCountText;
    private SettingFeedAdapter photoAdapter;
    /**
     * Number of attached pictures. It rises in onActivityResult and initGridVeiw and falls in
     * onDeletePicture, and the label shows MAX_PIC_COUNT minus it.
     */
    int selectedPicCount = 0;
    int wordCount = 0;
    /**
     * Starts empty, so the first adapter holds only its trailing placeholder. The adapter hides
     * that placeholder while there are no photos, which leaves addPhotoView as the way to pick the
     * first images.
     */
    List<String> photoPaths = new ArrayList<>();
    ArrayList<ImageItem> selectedImageItems = new ArrayList<>();
    boolean isSubmitting;
    private PictureUploadHandler uploadHandler;
    /**
     * Reused across attempts: uploadPictures clears and refills it from the adapter, and both
     * failure paths clear it.
     */
    private List<String> uploadPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initViews();

    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns ContentBean items under the extra key "d"; the img field
                    // of each becomes a grid path.
                    ArrayList<ContentBean> imgs = data.getParcelableArrayListExtra("d");
                    if (!Check.isListNullOrEmpty(imgs)) {
                        // The counter grows by the returned count. For example, 2 attached plus 3
                        // picked gives 5, and the label shows 9 - 5 = 4.
                        selectedPicCount += imgs.size();
                        picCountText.setText(String.valueOf(MAX_PIC_COUNT - selectedPicCount));
                        List<String> paths = new ArrayList<>();
                        // getPhotoList leaves out the adapter's trailing null placeholder, so only
                        // real paths are merged. The new adapter's init() then adds a single
                        // placeholder if the merged list is under nine.
                        if (!Check.isListNullOrEmpty(photoAdapter.getPhotoList()))
                            paths.addAll(photoAdapter.getPhotoList());
                        for (ContentBean imgItem : imgs) {
                            paths.add(imgItem.img);
                        }
                        // The adapter is replaced rather than updated in place, so the grid and
                        // later getPhotoList calls see the merged list.
                        photoAdapter = new SettingFeedAdapter(paths, this, this, cellSpacing);
                        photoGrid.setAdapter(photoAdapter);

                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initViews() {
        ImageView backView = findViewById(R.id.iv_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);

        TextView titleView = findViewById(R.id.id_title);
        titleView.setText(R.string.feedback);

        contentEditText = findViewById(R.id.et_info);
        TextView commitView = findViewById(R.id.btn_reset);
        commitView.setVisibility(View.VISIBLE);
        commitView.setText("提交");
        commitView.setOnClickListener(this);

        wordCountText = findViewById(R.id.tv_left_num_conut);
        photoGrid = findViewById(R.id.gv_photo_selected);
        picCountText = (TextView) findViewById(R.id.tv_left_pic_conut);
        picCountText.setText(String.valueOf(MAX_PIC_COUNT));
        wordCountText.setText(String.valueOf(MAX_WORDS_COUNT));
        addPhotoView = findViewById(R.id.iv_photo);
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is asked only for the free slots, MAX_PIC_COUNT minus the adapter's
                // photo count; with 4 attached it may return at most 5.
                if (selectedPicCount == 9) {
                    OrangeToast.showToast("最多可选择9张照片!");
                    return;
                }
                SelectMediaActivity.newInstanceForImage(FeedBackActivity.this, REQUEST_PICK_IMAGE,
                        MAX_PIC_COUNT - photoAdapter.getPhotoList().size());
            }
        });
        registerReleaseEditTextListener();
        initGridVeiw();
        // A uid of 0 means not logged in. The login screen is opened and this activity finishes
        // after its views have been set up.
        if (IUserInfoHolder.userInfo.getUid() == 0){
            CenterToast.showToast("请先登录");
            Utility.startLogin(this);
            finish();
        }
    }

    public void initGridVeiw() {

        // Counts any paths preset in photoPaths (none by default) and shows the remaining slots.
        selectedPicCount += photoPaths.size();
        picCountText.setText(String.valueOf(MAX_PIC_COUNT - selectedPicCount));
        photoAdapter = new SettingFeedAdapter(photoPaths, this, this, cellSpacing);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty item is the trailing add placeholder, which opens the picker for the
                // free slots. Any other tile opens the image browser at that position over the
                // current photo list.
                if (TextUtils.isEmpty(photoAdapter.getItem(position))) {
                    SelectMediaActivity.newInstanceForImage(FeedBackActivity.this, REQUEST_PICK_IMAGE, MAX_PIC_COUNT - photoAdapter.getPhotoList().size());
                } else {
                    ImageBrowseActivity.startActivity(FeedBackActivity.this, position, buildImageItems(photoAdapter.getPhotoList()));
                }
            }
        });
    }

    /**
     * Refills the shared selectedImageItems list from the paths, marks each item as selected and
     * returns that same list. An empty input returns a new empty list and leaves
     * selectedImageItems as it was.
     */
    private ArrayList<ImageItem> buildImageItems(List<String> photoPaths) {
        if (Utility.isEmpty(photoPaths)) {
            return new ArrayList<>();
        } else {
            selectedImageItems.clear();
        }
        for (int i = 0; i <= photoPaths.size() - 1; i++) {
            ImageItem item = new ImageItem();
            item.path = photoPaths.get(i);
            item.isSelect = true;
            selectedImageItems.add(item);
        }
        return selectedImageItems;
    }

    public void registerReleaseEditTextListener() {
        contentEditText.addTextChangedListener(new TextWatcher() {
            private boolean fullReplace;
            private int selectionEnd;
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Debug.i("test", "before = " + s);
                // Every edit first strips all ForegroundColorSpan styling from the text.
                // afterTextChanged then hands the text to Transformation.setEditableFinalTopic.
                ForegroundColorSpan[] spans = contentEditText.getEditableText().getSpans(0, contentEditText.getEditableText().length(), ForegroundColorSpan.class);
                if (null != spans && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        contentEditText.getEditableText().removeSpan(spans[i]);
                    }
                }

                // True when the old text was empty, or when characters are inserted at its end;
                // for example, typing after "abc" has start 3, which equals length 3.
                this.fullReplace = (TextUtils.isEmpty(s))
                        || ((after != 0) && (s.length() == start));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Debug.i("test", "onTextChanged = " + s);
                // Keeps the live text so afterTextChanged can check its length against the limit.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count can briefly go negative. Pasting up to 1005 characters shows
                // -5, the branch below cuts the text back to 1000, and that delete re-enters this
                // watcher, which then shows 0.
                wordCount = s.length();
                int left = MAX_WORDS_COUNT - wordCount;
                wordCountText.setText(String.valueOf(left));

                if (lastText.length() > MAX_WORDS_COUNT) {
                    CenterToast.showToast("输入字数不得超过" + MAX_WORDS_COUNT);
                    selectionEnd = contentEditText.getSelectionEnd();
                    // With the cursor at the end, the text past position 1000 is deleted and the
                    // stored cursor index is set to the limit. Otherwise the same tail, from 1000
                    // to the end, is cut wherever the cursor is.
                    if (selectionEnd == s.length()) {
                        s.delete(MAX_WORDS_COUNT, selectionEnd);
                        selectionEnd = MAX_WORDS_COUNT;
                    } else {
                        s.delete(MAX_WORDS_COUNT, s.length());
                    }
                }
                Transformation.setEditableFinalTopic(s);
            }
        });
    }

    /**
     * Called by the adapter after it removes a tile, so the counter and the remaining label match
     * the grid again.
     */
    public void onDeletePicture() {
        selectedPicCount--;
        picCountText.setText(String.valueOf(MAX_PIC_COUNT - selectedPicCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // Ignores repeated taps while a submission is in progress.
                if (isSubmitting) return;
                httpImgs();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void httpImgs() {
        List<String> photoPaths = photoAdapter.getPhotoList();
        // Text is required, and whitespace-only input counts as empty; pictures are optional.
        boolean isContentEmpty = TextUtils.isEmpty(contentEditText.getText().toString().trim());
        boolean isPhotoEmpty = photoPaths.size() <= 0;
        if (isContentEmpty) {
            OrangeToast.showToast("您的宝贵意见，会让我们更加完美！");
            return;
        }
        // The loading dialog and isSubmitting are set before any network work. Every failure
        // callback below resets isSubmitting and hides the dialog.
        showNoCancelLoadingDialog("正在提交反馈数据...");
        isSubmitting = true;
        if (!isPhotoEmpty) {
            uploadPictures();
        } else {
            submitFeedback(new ArrayList<>());
        }
    }

    private void submitFeedback(List<ContentBean> imgs) {
        String content = contentEditText.getText().toString();
        // Only spaces are stripped for this check, because httpImgs has already rejected
        // whitespace-only text. The untrimmed text goes in at index 0, so the content list is the
        // text entry first and then the images in urlList order.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.replaceAll(" ", ""))) {
            imgs.add(0, ContentBean.createTextBean(content));
        }
        // The form sends the uid under "autherid" and the JSON-serialised bean list under
        // "content".
        Map<String, String> map = new ArrayMap<>();
        map.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        map.put("content", GsonUtil.toJson(imgs));
        ForumApi.Factory.getApi()
                .postFeedback(map)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Success finishes the activity, so isSubmitting is left true and no
                        // second tap can reach httpImgs.
                        OrangeToast.showToast("反馈成功");
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        isSubmitting = false;
                        hideLoadingDialog();
                        String msg = e.msg;
                        OrangeToast.showToast(TextUtils.isEmpty(msg) ? "反馈失败" : msg);
                        // Clears the last upload set; the next attempt re-uploads every picture
                        // from the adapter's current list.
                        if (null != uploadPaths) uploadPaths.clear();
                    }
                });
    }

    private void uploadPictures() {
        // Snapshots the adapter's current paths into the reusable list that the handler uploads.
        if (null == uploadPaths)
            uploadPaths = new ArrayList<>();
        else
            uploadPaths.clear();
        uploadPaths.addAll(photoAdapter.getPhotoList());
        // Releases the previous handler before replacing it; onDestroy releases the current one.
        if(null!=uploadHandler) uploadHandler.onDestroy();
        uploadHandler = new PictureUploadHandler(uploadPaths, new PictureHandlerListener() {
            @Override
            public void uploadProgress(int progress) {
            }

            @Override
            public void uploadSuccess(ArrayList<String> urlList) {
                // Each uploaded URL becomes an image bean in urlList order. submitFeedback then
                // puts the text bean in front of them.
                List<ContentBean> imgs = new ArrayList<>();
                for (int i = 0; i < urlList.size(); i++) {
                    imgs.add(ContentBean.createImageBean(urlList.get(i)));
                }
                submitFeedback(imgs);
            }

            @Override
            public void uploadFailed(ArrayList<String> failedPaths, String msg) {
                // Upload failure ends the attempt without sending the feedback request and shows
                // the handler's message.
                isSubmitting = false;
                hideLoadingDialog();
                if (null != uploadPaths) uploadPaths.clear();
                CenterToast.showToast(msg);
            }
        }, "feedback_detail", true);
        uploadHandler.startUpload();
    }

    @Override
    protected void onDestroy() {
        if (null != uploadHandler) uploadHandler.onDestroy();
        super.onDestroy();
    }
}
