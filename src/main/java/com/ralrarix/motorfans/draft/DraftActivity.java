/*
 * Shows the signed-in user's local drafts in a RecyclerView, acting as DraftPresenter's
 * Contact.View and leaving loading, listing and deletion to the presenter. initView registers with
 * EventBus, creates the presenter and hands it the RecyclerView. Login, draft-save and
 * publish-result events each make the presenter reload the drafts. onDestroy unregisters and tears
 * the presenter down.
 */
package com.ralrarix.motorfans.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.ui.CommonToolbar;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.edit.po.PublishStartEvent;
import com.ralrarix.motorfans.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿箱
 */

public class DraftActivity extends CommonActivity implements Contact.View {


    public RecyclerView recyclerView;

    public DraftPresenter presenter;

    /**
     * Without a login this opens the login flow instead and returns, so the screen is never
     * started for a signed-out user.
     */
    public static void startActivity(Context context) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(context);
            return;
        }
        Intent        intent = new Intent(context, DraftActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        recyclerView = findViewById(R.id.recycle_view);
    }

    @Override
    public void displayDeleteDialog(DraftEntity entity) {
        // A null entity is ignored and no dialog appears.
        if (entity == null) {
            return;
        }
        // The message inserts the presenter's name for the draft's type, and only the confirm
        // button runs deleteDraft.
        new CommonDialog(this,
                "",
                String.format(getString(R.string.draft_delete_confirm), presenter.getTypeName(entity.getType())),
                "取消",
                "删除",
                (view) -> {
                    deleteDraft(entity, view);
                }).showDialog();
    }

    @Override
    public void displaySendInfo() {
        showLoadingDialog("正在发布...", false);
    }

    private void deleteDraft(DraftEntity entity, View view) {
        // Removes the stored draft first, then has the presenter drop the same entity from its
        // list.
        DraftUtil.deleteDraft(entity);
        presenter.deleteDraftEntity(entity);
    }

    @Override
    public void initData(@Nullable Bundle extraData) {
        showLoadingView();
        presenter.getLocalDrafts();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {
        presenter = new DraftPresenter(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        CommonToolbar toolbar = (CommonToolbar) this.toolbar;
        toolbar.setTitle(R.string.my_drafts);
        toolbar.hideRightImage();
        toolbar.setOnToolbarClickListener(
                new CommonToolbar.SimpleToolbarClickListener() {
                    @Override
                    public void onBackViewClicked() {
                        DraftActivity.this.onBackPressed();
                    }
                }
        );

    }

    @Override
    public void initView() {
        // Registration happens before the presenter exists, and initPresenter must run before
        // presenter.init. recyclerView has to be found already, or init receives null.
        EventBus.getDefault().register(this);
        initPresenter();
        presenter.init(recyclerView);

    }

    @Override
    public boolean needShowToolbar() {
        return true;
    }


    @Override
    public int setContentViewId() {
        return R.layout.app_recycleview;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // A logout event does nothing; only a successful login reloads the drafts.
        if (loginEvent.hasLogin)
            presenter.getLocalDrafts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftSaveEvent(DraftSaveEvent draftSaveEvent) {
        // Removing the sticky copy keeps the same save event from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(draftSaveEvent);
        presenter.getLocalDrafts();
    }

    /**
     * Both handlers share a name, and EventBus picks one by the event's class. A start event shows
     * the loading dialog, and a result event closes it and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishResultEvent(PublishStartEvent event) {
        showLoadingDialog("正在发布...", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishResultEvent(PublishResultEvent event) {
        dismissLoadingDialog();
        presenter.getLocalDrafts();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity. The presenter is
        // null-checked in case the screen is destroyed before initView ran.
        EventBus.getDefault().unregister(this);
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }
}
