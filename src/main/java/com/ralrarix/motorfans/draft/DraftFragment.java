/*
 * Shows the signed-in user's saved drafts in a ListView, read from files in a per-user folder and
 * sorted newest first. The fragment registers on the default EventBus when its view is created and
 * unregisters in onDestroy. Save, publish-result and login events reload the list from disk, and a
 * publish-start event shows a loading dialog that a publish result hides. A tap opens a dialog
 * whose edit, send and delete choices lead to a publish screen, to DraftListAdapter.sendDraft or
 * to a delete confirmation; a long press goes straight to that confirmation.
 */
package com.ralrarix.motorfans.draft;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.zenderen.android.log.L;
import com.zenderen.android.ui.dialog.LoadingProgressDialog;
import com.ralrarix.motorfans.BaseFragment;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.ui.selectimg.FileUtils;
import com.ralrarix.motorfans.common.utils.DialogUtils;
import com.ralrarix.motorfans.edit.QuickPublishActivity;
import com.ralrarix.motorfans.edit.RichPublishActivity;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.edit.po.PublishStartEvent;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.util.storage.StoragePathManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftFragment extends BaseFragment {

    DraftListAdapter adapter;
    ListView listView;
    View emptyView;
    private final String tag = "DraftFragment";

    public static DraftFragment newInstance() {
        return new DraftFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The check keeps a second onCreateView, such as after the view is recreated, from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_drafts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initViews, which reads its data to choose the empty view's
        // visibility and then attaches it to the list.
        initAdapter();
        initViews(view);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftSaveEvent(DraftSaveEvent event) {
        // Removing the event stops a sticky copy from being delivered again to a later subscriber;
        // the list is then reloaded from disk.
        EventBus.getDefault().removeStickyEvent(event);
        L.d("test", "save from  ===== " + event.getTag());
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishResultEvent(PublishStartEvent event) {
        // "正在发布..." reads "Publishing..."; the dialog cannot be cancelled, so it stays up until a
        // PublishResultEvent arrives.
        showNoCancelLoadingDialog("正在发布...");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishResultEvent(PublishResultEvent event) {
        hideLoadingDialog();
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A logout event leaves the list as it is.
        if (event.hasLogin) {
            refreshList();
        }
    }

    private void clearAdapterData() {
        if (adapter != null) {
            adapter.clearData();
        }
    }

    private void setEmptyViewVisibility(int visibility) {
        if (emptyView != null) {
            emptyView.setVisibility(visibility);
        }
    }

    /**
     * 从文件中读取草稿数据
     */
    private List<DraftEntity> loadDrafts() {
        // A uid of 0 is treated as no signed-in user, and the null result then makes refreshList
        // show the empty view.
        if (IUserInfoHolder.userInfo.getUid() == 0) {
            return null;
        }
        // The folder is keyed by MD5.encode of the uid's decimal string, so each account gets its
        // own folder.
        String uidMD5 = MD5.encode(String.valueOf(IUserInfoHolder.userInfo.getUid()));
        File drafts = StoragePathManager.getInstance().getDraftFile(uidMD5);
        List<DraftEntity> draftList = null;

        if (drafts != null && drafts.exists()) {
            File[] files = drafts.listFiles();
            // An existing folder with no entries gives null, while one holding only folders or
            // unreadable files gives an empty list; callers treat both as empty.
            if (files.length > 0) {
                draftList = new ArrayList<>();
                for (File file : files) {
                    if (file.isFile()) {
                        L.d(tag, "read file: " + file.getName());
                        // Each plain file holds one serialized DraftEntity, and files that read
                        // back as null are skipped.
                        DraftEntity parcelable = (DraftEntity) FileUtils.readObjectFromFile(file.getAbsolutePath());
                        if (parcelable != null) {
                            draftList.add(parcelable);
                        }
                    }
                }
                sortDrafts(draftList);
            }

        }
        return draftList;
    }

    private void sortDrafts(List<DraftEntity> draftList) {
        // A list of zero or one entry is left as it is.
        if (draftList != null && draftList.size() > 1) {
            Collections.sort(draftList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByTime((DraftEntity) o1, (DraftEntity) o2);
                }

                // Sorts by time, newest first: with times 200 and 100 this returns -1, so the
                // draft at 200 comes first.
                public int compareByTime(DraftEntity draft1, DraftEntity draft2) {
                    long time1 = draft1.getTime();
                    long time2 = draft2.getTime();
                    if (time1 > time2) {
                        return -1;
                    } else if (time1 == time2) {
                        return 0;
                    }
                    return 1;
                }


            });
        }
    }

    /**
     * 刷新草稿列表
     */
    private void refreshList() {
        List<DraftEntity> draftList = loadDrafts();
        // If drafts are present but there is no adapter yet, neither the data nor the empty view
        // changes.
        if (draftList != null && draftList.size() >= 1) {
            if (adapter != null) {
                adapter.updateData(draftList);
                setEmptyViewVisibility(View.GONE);
            }
        } else {
            // Clearing the adapter keeps stale rows from showing behind the empty view.
            clearAdapterData();
            setEmptyViewVisibility(View.VISIBLE);
        }

    }

    private void initAdapter() {
        List<DraftEntity> draftList = loadDrafts();
        adapter = new DraftListAdapter(draftList, getActivity(), this);
    }

    private void initViews(View view) {

        emptyView = view.findViewById(R.id.id_empty);
        listView = (ListView) view.findViewById(R.id.lv_draft);

        // The adapter and the click listeners are attached only here.
        if (adapter == null || adapter.getmData() == null || adapter.getmData().size() == 0) {
            setEmptyViewVisibility(View.VISIBLE);
        } else {
            setEmptyViewVisibility(View.GONE);
        }
        if (adapter != null) {

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (adapter.getItem(position) != null) {

                        DialogUtils.getDraftDialog(getActivity(), new DraftDialogListener(adapter.getItem(position))).show();
                    }
                }
            });
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    if (adapter.getItem(position) != null) {
                        DraftEntity draftEntity = adapter.getItem(position);
                        deleteDraft(draftEntity);
                        // Returning true consumes the press, so the ordinary item click does not
                        // also fire.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void deleteDraft(DraftEntity draftEntity) {
        if (draftEntity != null) {
            // The type name from getDraftTypeName is formatted into draft_delete_confirm; the
            // button labels read "cancel" and "delete".
            CommonDialog dialog = new CommonDialog(getActivity(), "", String.format(getString(R.string.draft_delete_confirm), getDraftTypeName(draftEntity.getType())), "取消", "删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DraftUtil.deleteDraft(draftEntity);
                    // The list is reloaded from disk right after DraftUtil.deleteDraft, so it
                    // shows whatever that call left in the folder.
                    refreshList();
                }
            });
            dialog.showDialog();
        }
    }

    @Override
    public void showNoCancelLoadingDialog(String msg) {
        // One dialog is created and then reused; setContent replaces its text each time it is
        // shown.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(getContext(), msg);
        }
        // A dialog already on screen keeps its current text, and nothing is shown once the
        // fragment is no longer added.
        if (!mLoadingDialog.isShowing() && isAdded()) {
            mLoadingDialog.setContent(msg);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && isAdded() && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private String getDraftTypeName(int type) {
        // Type 8 is named "动态" (moment), 10 "回答" (answer) and 11 "问题" (question); every other
        // type, including 9 and 12, falls back to "文章" (article).
        switch (type) {
            case 8:
                return "动态";
            case 10:
                return "回答";
            case 11:
                return "问题";
            default:
                return "文章";
        }
    }

    class DraftDialogListener implements DialogUtils.onDraftDialogClickListener {
        private DraftEntity draftEntity;

        public DraftDialogListener(DraftEntity draftEntity) {
            this.draftEntity = draftEntity;
        }

        @Override
        public void onEditClick() {
            // Types 8 and 11 open the quick editor and types 9, 10 and 12 open the rich editor;
            // any other type does nothing.
            switch (draftEntity.getType()) {
                case 8:
                case 11:
                    QuickPublishActivity.newPublish(getActivity(), draftEntity);
                    break;
                case 9:
                case 10:
                case 12:
                    RichPublishActivity.newInstance(getActivity(), draftEntity);
                    break;
            }
        }

        @Override
        public void onSendClick() {
            // Goes through the adapter so that the login, title and content checks run before
            // publishing.
            adapter.sendDraft(draftEntity);
        }

        @Override
        public void onDeleteClick() {
            deleteDraft(draftEntity);
        }
    }


}
