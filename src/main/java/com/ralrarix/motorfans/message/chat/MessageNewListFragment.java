/*
 * Private message list screen. It pages conversations from ChatPresenter into a Pandora data set,
 * shown by a RecyclerView with pull-to-refresh and a load-more footer. A host can toggle an edit
 * mode in which rows are checked and deleted, and can mark all rows read. The host drives it
 * through IMessageListControl and hears about edit and selection changes through InteractListener.
 * pageIndex holds the next page to request and is advanced only by showNewsList after a full page.
 * initView must run before initListener and before any load, because it creates the presenter,
 * data set, adapter and loadMoreSupport that the rest uses.
 */
package com.ralrarix.motorfans.message.chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.zenderen.base.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.message.ChatDetailActivity;
import com.ralrarix.motorfans.message.entity.MessageChatEntityItem;
import com.ralrarix.motorfans.message.entity.PostPmsEntity;
import com.ralrarix.motorfans.message.impl.IMessageListControl;
import com.ralrarix.motorfans.message.vh.MessageNewListItemVH2;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity;
import com.ralrarix.motorfans.util.Check;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * 私信消息列表
 *
 */
public class MessageNewListFragment extends CommonFragment
        implements Contact.View, IMessageListControl {

    public ChatPresenter presenter;
    /**
     * 数据集整合
     */
    private PandoraRealRvDataSet<MessageChatEntityItem> dataSet;
    public RvAdapter2 adapter;
    /**
     * Next page to request. Refreshes and deletes reset it to 1; it grows only after a page of 20
     * or more items arrives.
     */
    public int pageIndex = 1;
    public LoadMoreSupport loadMoreSupport;

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;


    /**
     * Host that owns the edit mode. It may be null; each use here checks for that and treats null
     * as not editing.
     */
    public InteractListener interactListener;
    /**
     * 删除中的项
     */
    public List<DataSet.Data> deletingItems = new ArrayList<>();

    public MessageNewListFragment() {

    }


    public static MessageNewListFragment newInstance() {
        return new MessageNewListFragment();
    }

    @Override
    public int setContentViewId() {
        return com.ralrarix.motorfans.R.layout.app_recycleview4;
    }

    @Override
    public void getIntentInfo() {

    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        refreshLayout = rootView.findViewById(R.id.container);
        recyclerView = rootView.findViewById(com.ralrarix.motorfans.R.id.recyclerview);
    }

    @Override
    public void initListener() {
        loadMoreSupport.setOnLoadMoreListener(MessageNewListFragment.this::loadNextPage);
        refreshLayout.setOnRefreshListener(MessageNewListFragment.this::refreshList);
    }


    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new ChatPresenter(this);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 更新所有已阅
     */
    @Override
    public void updateAllReadStatus() {
        showLoadingDialog();
        presenter.httpAllRead("2");
    }

    /**
     * 更新删除item的可点击状态
     */
    private void updateDeleteEnabled() {
        // Scans the real data set for checked items and tells the host whether none is checked.
        // For example, two checked rows give notifyDeleteDatesEmpty(false). With no rows at all,
        // the host is not told.
        if(adapter==null||dataSet==null||dataSet.getCount()==0){
            return;
        }

        List<MessageChatEntityItem> list = new ArrayList<>();

        for(int index = 0;index<dataSet.getRealDataSet().getDataCount();index++){
            MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);
            if(item!=null&&item.isChecked()){
                list.add(item);
            }
        }
        boolean isEmpty = Check.isListNullOrEmpty(list);
        if(interactListener!= null){
            interactListener.notifyDeleteDatesEmpty(isEmpty);
        }
    }


    /**
     * 刷新后的状态改变，即删除完成后通知状态改变
     */
    private void refreshAfterDelete() {
        // If the last rows were deleted, edit mode is closed and loading restarts at page 1.
        // Otherwise the list is reloaded from page 1 as well.
        if(dataSet.getRealDataSet().getDataCount()==0){
            if(interactListener!=null){
                interactListener.notifyEditStatusChanged(false);
            }

            if(presenter!=null){
                pageIndex = 1;
                presenter.httpGetChatList(pageIndex);
            }
        }else{
            updateDeleteEnabled();
            pageIndex = 1;
            presenter.httpGetChatList(pageIndex);
        }
    }

    /**
     * Copies src into a new list and sets each non-null item's edit flag to the host's current
     * edit state, so rows loaded while editing appear in edit mode. Null entries are copied
     * unchanged.
     */
    private List<MessageChatEntityItem> markEditStatus(List<MessageChatEntityItem> src){
        boolean editStatus = interactListener==null?false:interactListener.getEditStatue();
        List<MessageChatEntityItem> dest = new ArrayList<>();
        for(int i=0;i<src.size();i++){
            MessageChatEntityItem item = src.get(i);
            if(item!=null){
                item.setEdit(editStatus);
            }
            dest.add(item);
        }
        return dest;
    }

    /**
     * 所有选择的删除
     */
    @Override
    public void actionDelete() {
        if(adapter==null||dataSet==null||dataSet.getCount()==0){
            return;
        }
        // Each checked row becomes a PostPmsEntity of the user's uid and the conversation's
        // opposite id, and is recorded in deletingItems. The list is sent as JSON; nothing is sent
        // when no row is checked.
        List<PostPmsEntity> pmsEntities = new ArrayList<>();
        for(int index = 0;index<dataSet.getRealDataSet().getDataCount();index++){
            MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);
            if(item!=null&&item.isChecked()){
                pmsEntities.add(new PostPmsEntity(String.valueOf(IUserInfoHolder.userInfo.getUid()),String.valueOf(item.getOppositeId())));
                deletingItems.add(item);
            }
        }

        if(Check.isListNullOrEmpty(pmsEntities)){
            return;
        }
        String json = GsonUtil.toJson(pmsEntities);
        showLoadingDialog();
        presenter.httpDelete(json);
    }
    /**
     *当前所有项是否是edit状态
     */
    @Override
    public void updateEditStatus(boolean isEdit) {
        if(adapter==null||dataSet==null||dataSet.getRealDataSet().getDataCount()==0){
            return;
        }
        // The flag changes are bracketed by a transaction, as with the other in-place changes
        // here, so the rows are refreshed when it ends.
        dataSet.startTransaction();
        for(int index = 0;index<dataSet.getRealDataSet().getDataCount();index++){
            MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);
            if(item!=null){
                item.isEdit = isEdit;
            }
        }
        dataSet.endTransaction();
    }
    /**
     *将所有项checked
     */
    @Override
    public void updateAllSelectStatus(boolean isChecked) {
        if(adapter==null||dataSet==null||dataSet.getCount()==0){
            return;
        }
        dataSet.startTransaction();
        for(int index = 0;index<dataSet.getRealDataSet().getDataCount();index++){
            MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);
            if(item!=null){
                item.isChecked = isChecked;

            }
        }
        dataSet.endTransaction();
    }
    /**
     * 是否是空数据
     */
    @Override
    public boolean checkDatesIsEmpty() {
        if(dataSet==null||dataSet.getRealDataSet().getDataCount()<=0){
            return true;
        }else{
            return false;
        }

    }


    public void setInteractListener(InteractListener listener){
        interactListener = listener;
    }

    public void executeRefresh(){
        // Shows the refresh spinner itself, then restarts paging at page 1 with the footer reset.
        // showNewsList or showMessageError stops the spinner.
        refreshLayout.setRefreshing(true);
        if(presenter!=null){
            pageIndex = 1;
            loadMoreSupport.reset();
            presenter.httpGetChatList(pageIndex);
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        showLoadingView();
        // Loads the current pageIndex, which is 1 unless an earlier load already advanced it.
        if(presenter!=null){
            presenter.httpGetChatList(pageIndex);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.onDestroy();
        }
    }

    /**
     * 全部已读
     */
    @Override
    public void showAllRead() {

        // Clears the new flag and the edit flag on every row, then tells the host that edit mode
        // has ended.
        dataSet.startTransaction();
        for(int index = 0; index<dataSet.getRealDataSet().getDataCount(); index++){
            MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);
            if(item!=null){
                item.setIsnew(0);
                item.isEdit = false;
            }
        }
        dataSet.endTransaction();
        dismissLoadingDialog();
        if(interactListener!=null){
            interactListener.notifyEditStatusChanged(false);
        }
    }
    @Override
    public void showAllReadError() {
        dismissLoadingDialog();
    }

    /**
     * 消息删除成功
     */
    @Override
    public void notifyDelete() {

        dataSet.startTransaction();
        // Removes exactly the rows recorded by actionDelete and empties that record. It then
        // resets the footer and, through refreshAfterDelete, reloads from page 1.
        for(DataSet.Data data:deletingItems){
            dataSet.remove((MessageChatEntityItem) data);
        }
        dataSet.endTransaction();
        dismissLoadingDialog();
        OrangeToast.showToast("消息删除成功！");
        deletingItems.clear();
        loadMoreSupport.reset();
        refreshAfterDelete();
    }
    /**
     * 消息删除失败或者token失效
     */
    @Override
    public void notifyDeleteError() {
        dismissLoadingDialog();
        // Forgetting the pending rows leaves them in the list, still checked, so the user can try
        // again.
        deletingItems.clear();
    }

    private void reloadNextPage() {
        // Retry from the footer error. The failed load did not advance pageIndex, so the same page
        // is requested again.
        loadMoreSupport.showLoading();
        presenter.httpGetChatList(pageIndex);
    }

    private void reloadFirstPage() {
        // Retry from the full-screen error, which is used only when pageIndex is 1 and the list is
        // empty.
        presenter.httpGetChatList(pageIndex);
    }

    private void refreshList() {
        pageIndex = 1;
        loadMoreSupport.reset();

        presenter.httpGetChatList(pageIndex);
    }

    private void loadNextPage() {
        // Any exception thrown while starting the request is reported through CrashReport and
        // stops further load-more.
        try {
            presenter.httpGetChatList(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            loadMoreSupport.setNoMore();
        }
    }

    @Override
    public void showMessageError() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // A failure with nothing shown yet replaces the screen with an error view. Otherwise the
        // loaded rows stay, and only the footer offers a retry.
        if (pageIndex == 1 && dataSet.getRealDataSet().getDataCount() == 0) {
            showErrorView(MessageNewListFragment.this::reloadFirstPage);
        } else {
            loadMoreSupport.showError(MessageNewListFragment.this::reloadNextPage);
        }

    }

    @Override
    public void showNewsList(List<MessageChatEntityItem> news) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        dismissStateView();
        // A first page replaces all rows. The list is cleared; an empty result shows the empty
        // view and returns with pageIndex still 1, and otherwise the list scrolls to the top.
        if (pageIndex == 1) {
            dataSet.startTransaction();
            dataSet.clearAllData();
            dataSet.endTransaction();
            if (Check.isListNullOrEmpty(news)) {
                showEmptyView();
                return;
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null) {
                manager.scrollToPosition(0);
            }
        }
        dataSet.startTransaction();
        dataSet.addAll(markEditStatus(news));
        dataSet.endTransaction();
        // 20 is treated as the page size. A shorter page ends paging, and a full one advances
        // pageIndex; for example, 20 items on page 1 make the next request page 2.
        if (news.size() < 20) {
            loadMoreSupport.setNoMore();
        } else {
            loadMoreSupport.endLoadMore();
            pageIndex += 1;
        }
    }




    @Override
    public void initView() {
        initPresenter();
        // Rows are MessageChatEntityItem entries drawn by MessageNewListItemVH2, whose callbacks
        // pass the row's index in the real data set.
        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        dataSet.registerDVRelation(MessageChatEntityItem.class, new
                MessageNewListItemVH2.Creator(new MessageNewListItemVH2.ItemInteract() {
            @Override
            public void navigate2Detail(final int index, int userId, String name,
                                        List<AuthorCertifyEntity> certifyList) {
                // Opening a conversation marks its row read, then starts the chat detail with the
                // user's name, id and certifications.
                MotorLogManager.track("A_XX0174000791");
                dataSet.startTransaction();
                MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);
                if (item != null) {
                    item.setIsnew(0);
                }
                dataSet.endTransaction();

                UserBriefEntity entity = new UserBriefEntity();
                entity.setCertifyList(certifyList);
                entity.setUserName(name);
                entity.setUserId(userId);
                ChatDetailActivity.Companion.actionStart(getContext(), userId, entity,null);

            }

            @Override
            public void onCheckedChangedListener(int index, boolean isChecked) {
                // Stores the new check state, then recomputes whether any row is checked, so the
                // host learns whether a delete would have anything to act on.
                MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);

                dataSet.startTransaction();
                if(item!=null){
                    item.isChecked = isChecked;
                }

                dataSet.endTransaction();

                updateDeleteEnabled();

            }

            @Override
            public void onEditChangedListener(int index) {
                // Flips the row's check state. Unlike onCheckedChangedListener, it does not notify
                // the host.
                dataSet.startTransaction();
                MessageChatEntityItem item = dataSet.getRealDataSet().getDataByIndex(index);

                if(item!=null){
                    item.setChecked(!item.isChecked);
                }

                dataSet.endTransaction();
            }
        }));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        // The predicate is true for adapter positions at or past the data count, such as the
        // load-more footer row that HeaderFooterAdapter appends.
        recyclerView.addItemDecoration(Divider.generalRvDividerM78(getContext(),1,index -> {
            return isPositionBeyondData(index);
        }));
        adapter = new RvAdapter2(dataSet);
        // The adapter is bound to the real data set so that data changes reach it. LoadMoreSupport
        // then wraps it in a HeaderFooterAdapter, which is the adapter the RecyclerView actually
        // shows.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(new HeaderFooterAdapter(adapter));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());

    }

    private boolean isPositionBeyondData(int index){
        return index>=dataSet.getCount();
    }

    /**
     * Callbacks to the host that owns edit mode. getEditStatue supplies the current mode,
     * notifyEditStatusChanged(false) is sent when edit mode ends here, and notifyDeleteDatesEmpty
     * gets true when no row is checked.
     */
    public interface InteractListener {
        /**
         * 获取编辑状态
         */
        boolean getEditStatue();

        void notifyEditStatusChanged(boolean isEdit);

        void notifyDeleteDatesEmpty(boolean isAll);
    }

}
