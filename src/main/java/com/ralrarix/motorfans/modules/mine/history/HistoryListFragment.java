/*
 * Fills in the hooks of TimeLineListFragment for the viewing history: its layout, empty view,
 * list, pinned-header container, a row creator per content kind, and the uic/history/list page
 * request. It also serves as the rows' ItemInteract: rows read isEditing and isSelected when bound
 * and report check changes through onSelectChanged, all against one set of content ids kept as
 * strings. setEditing, selectAll and deleteSelected change that set and ask the data set to rebind
 * or drop rows.
 */
package com.ralrarix.motorfans.modules.mine.history;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mine.collect.TimeLineListFragment;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;
import com.ralrarix.motorfans.modules.mine.collect.vo.YearSectionVOImpl;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryImageVH2;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryTextVH2;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryVH2;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryVideoVH2;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Flowable;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The contents the signed-in user viewed, last viewed first, in pages, on the time line of the
 * collections (a year heading where the year changes, pinned at the top). In edit mode each row
 * gets a check box; the checked ones can be removed from the history.
 */
public class HistoryListFragment extends TimeLineListFragment implements HistoryVH2.ItemInteract {

    RecyclerView recyclerView;
    FakeStickyHeaderContainer headerContainer;

    private boolean editing;
    /**
     * Ids as String.valueOf(getId()), in the order they were checked, each held once.
     */
    private final Set<String> selected = new LinkedHashSet<>();

    public static HistoryListFragment newInstance() {
        return new HistoryListFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.app_fragment_history_list;
    }

    @Override
    protected int emptyViewId() {
        return R.id.history_empty;
    }

    @Override
    protected RecyclerView recyclerView() {
        return recyclerView;
    }

    @Override
    protected FakeStickyHeaderContainer headerContainer() {
        return headerContainer;
    }

    @Override
    protected ViewHolderCreator rowCreator(String kind) {
        // Any kind besides VIDEO and IMAGE, an unknown one included, gets the text row.
        switch (kind) {
            case VIDEO:
                return new HistoryVideoVH2.Creator(this, this);
            case IMAGE:
                return new HistoryImageVH2.Creator(this, this);
            default:
                return new HistoryTextVH2.Creator(this, this);
        }
    }

    @Override
    protected Flowable<Result<List<CollectionDto>>> fetchPage(int uid, int page, int pageSize) {
        return HistoryApi.Factory.getInstance().fetchHistories(uid, page, pageSize);
    }

    /** Turns the check boxes on or off (off forgets what was checked). */
    public void setEditing(boolean editing) {
        this.editing = editing;
        selected.clear();
        // Rebinds every row so the check boxes appear or disappear and none stays checked.
        dataSet.notifyChanged();
    }

    /** Checks every row shown, or unchecks them all when all are checked already. */
    public void selectAll() {
        Set<String> all = new LinkedHashSet<>();
        for (int i = 0; i < dataSet.getCount(); i++) {
            CollectionDto item = dataSet.getItem(i);
            // Year headings are skipped: with rows [2024 heading, A, B], all is {A, B}; a
            // selection of {A} becomes {A, B}, and one of {A, B} is emptied.
            if (!(item instanceof YearSectionVOImpl)) all.add(String.valueOf(item.getId()));
        }
        // With no rows, all is empty and containsAll is true, so the call only clears the
        // selection.
        boolean allChecked = selected.containsAll(all);
        selected.clear();
        if (!allChecked) selected.addAll(all);
        dataSet.notifyChanged();
    }

    /** Removes the checked rows from the history. */
    public void deleteSelected() {
        if (selected.isEmpty()) return;
        // A copy, so rows checked while the request runs are neither sent nor unchecked on
        // success.
        final Set<String> ids = new LinkedHashSet<>(selected);
        disposables.add(HistoryApi.Factory.getInstance()
                .deleteHistories(IUserInfoHolder.userInfo.getUid(), TextUtils.join(",", ids))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    // Only success is handled here: after a failed request the checked ids stay
                    // selected and their rows stay listed.
                    @Override
                    public void onSuccess(String data) {
                        selected.removeAll(ids);
                        for (String id : ids) {
                            // Each sent id is handed to the data set to drop its row.
                            dataSet.actionDelete(id, null);
                        }
                    }
                }));
    }

    // HistoryVH2.ItemInteract

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public boolean isSelected(String id) {
        return selected.contains(id);
    }

    @Override
    public void onSelectChanged(String id, boolean checked) {
        // No rebind here; the row's own check box already shows the change.
        if (checked) {
            selected.add(id);
        } else {
            selected.remove(id);
        }
    }
}
