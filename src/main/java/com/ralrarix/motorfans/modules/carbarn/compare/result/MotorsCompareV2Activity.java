/*
 * Shows the configuration of the styles in carIds as a table: a horizontal head with one column
 * per style, over a vertical list of group rows and item rows. initData calls fetchConfigs, which
 * loads all ids in one request, orders the result by carIds into configs and calls buildRows.
 * buildRows turns configs into rows through tableRows, following the hide-alike switch, and then
 * updates the sticky group header. Deleting a column edits carIds and configs in place and
 * rebuilds the rows; replacing a column goes through the brand chooser, swaps the id in carIds and
 * fetches everything again.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.ui.StateView;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.feedback.SelectTypeActivity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorConfigEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.BrandChooseActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.viewext.ConfigTeamPopupWindow;
import com.ralrarix.motorfans.modules.carbarn.compare.result.vovh.ResultGroupVH2;
import com.ralrarix.motorfans.modules.carbarn.compare.result.vovh.ResultHeadVH2;
import com.ralrarix.motorfans.modules.carbarn.compare.result.vovh.ResultItemVH2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The configuration table of one or more styles: a column per style (its head can take the style
 * out or put another in its place, chosen with the motor chooser), rows of configuration items
 * under their groups. Items every style has alike can be hidden; the title bar's button jumps to a
 * group, and the group being read stays on top of the list.
 */
public class MotorsCompareV2Activity extends CommonActivity {

    private static final String EXTRA_IDS = "extra_int_list_ids";
    private static final String EXTRA_STYLE_CONFIG = "extra_bool_style_config";
    /**
     * Request code that lets onActivityResult pick out the result of the motor chooser started by
     * changeColumn.
     */
    private static final int REQ_CHANGE = 0x3f03;
    /** Feedback type of wrong model information (SelectTypeActivity). */
    private static final int FEEDBACK_WRONG_INFO = 1;

    // Bound by MotorsCompareV2Activity_ViewBinding.
    TextView mTextTitle;
    ImageView mImageRight;
    RecyclerView mRecyclerHead;
    RecyclerView mRecyclerView;
    View mViewSticky;
    TextView mTextStickyName;
    TextView mTextErrorCorrection;
    View mViewShade;
    FrameLayout vContainerFL;
    SwitchCompat vSwitchCompat;
    TextView vHideTitleTV;
    LinearLayout vHideContainerLL;

    /**
     * The style ids in column order. fetchConfigs requests exactly these ids, and deleteColumn and
     * onActivityResult edit the list before the table changes.
     */
    private final ArrayList<Integer> carIds = new ArrayList<>();
    private boolean styleConfig;
    /**
     * The fetched configurations, ordered like carIds. An index here is both a head column and a
     * position in each item's list of values.
     */
    private final List<MotorConfigEntity> configs = new ArrayList<>();
    /** The table's rows: group names (String) and items (ResultItemVH2.Item). */
    private final List<Object> rows = new ArrayList<>();
    private final HeadAdapter headAdapter = new HeadAdapter();
    private final RowsAdapter rowsAdapter = new RowsAdapter(rows);
    /**
     * The column whose style the chooser is replacing; -1 while no change is pending.
     */
    private int changingColumn = -1;
    @Nullable
    private Disposable request;

    /** Opens the configuration of the style carId. */
    public static void newInstanceByIdsForMotorStyleConfig(Context context, int carId) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(carId);
        Intent intent = new Intent(context, MotorsCompareV2Activity.class);
        intent.putIntegerArrayListExtra(EXTRA_IDS, ids);
        intent.putExtra(EXTRA_STYLE_CONFIG, true);
        // A Context that is not an Activity can only start an activity with
        // FLAG_ACTIVITY_NEW_TASK. The same holds in newInstanceByIds.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Compares the styles carIds side by side. */
    public static void newInstanceByIds(Context context, ArrayList<Integer> carIds) {
        Intent intent = new Intent(context, MotorsCompareV2Activity.class);
        intent.putIntegerArrayListExtra(EXTRA_IDS, carIds);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentInfo() {
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra(EXTRA_IDS);
        // If no ids are passed, carIds stays empty and fetchConfigs shows the empty view without
        // making a request.
        if (ids != null) carIds.addAll(ids);
        styleConfig = getIntent().getBooleanExtra(EXTRA_STYLE_CONFIG, false);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_motors_compare_v2;
    }

    @Override
    protected void initView() {
        stateView = StateView.bind(vContainerFL);
        // The same table serves both entries; only the title shows whether one style or a
        // comparison was opened.
        mTextTitle.setText(styleConfig ? R.string.motor_compare_title_config : R.string.motor_compare_title_compare);
        mRecyclerHead.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerHead.setAdapter(headAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(rowsAdapter);
        // The sticky header and the shade start hidden: updateSticky shows the header once the
        // list is scrolled, and the group popup shows the shade.
        mViewSticky.setVisibility(View.GONE);
        mViewShade.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // Flipping the switch only rebuilds the rows from configs that are already loaded; nothing
        // is fetched again.
        vSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> buildRows());
        mTextErrorCorrection.setOnClickListener(v -> reportError());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fetchConfigs();
    }

    private void fetchConfigs() {
        if (carIds.isEmpty()) {
            showEmptyView();
            return;
        }
        showLoadingView();
        // The earlier request is disposed of, so a slow earlier response cannot overwrite the
        // columns of a newer one.
        if (request != null) request.dispose();
        // The ids go in one comma-separated parameter: carIds [12, 34] is sent as "12,34".
        request = CarportApiManager.getApi().getMotorConfigs(TextUtils.join(",", carIds))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<MotorConfigEntity>>() {
                    @Override
                    public void onSuccess(List<MotorConfigEntity> data) {
                        configs.clear();
                        // The server's order is not relied on; inOrderOf makes the columns follow
                        // carIds.
                        configs.addAll(inOrderOf(carIds, data));
                        if (configs.isEmpty()) {
                            showEmptyView();
                            return;
                        }
                        dismissStateView();
                        headAdapter.notifyDataSetChanged();
                        // Hiding the items alike needs two styles at least.
                        vHideContainerLL.setVisibility(configs.size() > 1 ? View.VISIBLE : View.GONE);
                        buildRows();
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The retry action runs the whole fetch again, loading view included.
                        showErrorView(() -> fetchConfigs());
                    }
                });
    }

    /** The configurations of the styles ids, in the order of ids (the columns asked for). */
    public static List<MotorConfigEntity> inOrderOf(List<Integer> ids, @Nullable List<MotorConfigEntity> data) {
        // With ids [7, 3] and data holding 3's entity and then 7's, the result is [7's, 3's]. An
        // id with no entity gets no column, and null data gives an empty list, which fetchConfigs
        // shows as the empty view.
        List<MotorConfigEntity> ordered = new ArrayList<>();
        for (Integer id : ids) {
            if (data == null) break;
            for (MotorConfigEntity entity : data) {
                if (entity != null && entity.carId == id) ordered.add(entity);
            }
        }
        return ordered;
    }

    private void buildRows() {
        rows.clear();
        // Hiding alike items needs two styles at least, since with one style every item would
        // count as alike and the table would be empty.
        rows.addAll(tableRows(configs, configs.size() > 1 && vSwitchCompat.isChecked()));
        rowsAdapter.notifyDataSetChanged();
        updateSticky();
    }

    /**
     * The rows of the table of configs (RowsAdapter's): each group (in the first style's order), then
     * its items with each style's value; hideSame leaves out the items every style has alike.
     */
    public static List<Object> tableRows(List<MotorConfigEntity> configs, boolean hideSame) {
        // A LinkedHashMap keeps the groups in order of first appearance: the first style's groups,
        // then any new ones from later styles. Item names within a group are merged the same way,
        // without duplicates.
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (MotorConfigEntity config : configs) {
            if (config.groups == null) continue;
            for (MotorConfigEntity.Group group : config.groups) {
                List<String> names = groups.get(group.name);
                if (names == null) {
                    names = new ArrayList<>();
                    groups.put(group.name, names);
                }
                // A group without items still gets a key. Its name list stays empty unless another
                // style has items under that group name; left empty, the second loop skips it.
                if (group.items == null) continue;
                for (MotorConfigEntity.Item item : group.items) {
                    if (!names.contains(item.name)) names.add(item.name);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            List<ResultItemVH2.Item> items = new ArrayList<>();
            for (String name : group.getValue()) {
                List<String> values = new ArrayList<>();
                // A style without this item gets null, so every Item has one value for each
                // config, in column order.
                for (MotorConfigEntity config : configs) values.add(valueOf(config, group.getKey(), name));
                ResultItemVH2.Item item = new ResultItemVH2.Item(name, values);
                // Hiding keeps only the items for which Item.allSame() does not hold.
                if (!hideSame || !item.allSame()) items.add(item);
            }
            // A group with no item left, for example when every item is hidden as alike, is left
            // out, header row included.
            if (items.isEmpty()) continue;
            rows.add(group.getKey());
            rows.addAll(items);
        }
        return rows;
    }

    @Nullable
    private static String valueOf(MotorConfigEntity config, String groupName, String itemName) {
        if (config.groups == null) return null;
        for (MotorConfigEntity.Group group : config.groups) {
            // Within one style, the first group of that name that holds the item gives its value.
            if (!TextUtils.equals(group.name, groupName) || group.items == null) continue;
            for (MotorConfigEntity.Item item : group.items) {
                if (TextUtils.equals(item.name, itemName)) return item.value;
            }
        }
        return null;
    }

    /** Shows the group of the first row in sight on top of the list once the list is scrolled. */
    private void updateSticky() {
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // With no layout manager, first is NO_POSITION (-1), the loop does not run, and the header
        // stays hidden.
        int first = manager == null ? RecyclerView.NO_POSITION : manager.findFirstVisibleItemPosition();
        String group = null;
        // Walks back from the first visible row to the nearest group row. With rows [G1, a, b, G2,
        // c] and first 4, the header shows G2.
        for (int i = Math.min(first, rows.size() - 1); i >= 0; i--) {
            if (rows.get(i) instanceof String) {
                group = (String) rows.get(i);
                break;
            }
        }
        // At first 0 the top row is already at the top of the list, so no sticky header is shown.
        boolean show = first > 0 && group != null;
        mViewSticky.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) mTextStickyName.setText(group);
    }

    /** The title bar's button: the groups, to jump to one. */
    void onImageRightClicked() {
        final List<String> groups = new ArrayList<>();
        final List<Integer> positions = new ArrayList<>();
        // positions.get(k) is the row index of groups.get(k), which turns the popup's index back
        // into a position in the list.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof String) {
                groups.add((String) rows.get(i));
                positions.add(i);
            }
        }
        if (groups.isEmpty()) return;
        ConfigTeamPopupWindow popup = new ConfigTeamPopupWindow(this, groups, index -> {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // An offset of 0 puts the group's row at the very top of the list.
            if (manager != null) manager.scrollToPositionWithOffset(positions.get(index), 0);
        });
        // The shade is shown while the popup is open, and closing the popup by any means hides it.
        popup.setOnDismissListener(() -> mViewShade.setVisibility(View.GONE));
        mViewShade.setVisibility(View.VISIBLE);
        // Gravity.END aligns the popup with the end edge of the title bar's button.
        popup.showAsDropDown(mImageRight, 0, 0, Gravity.END);
    }

    void onImageBackClicked() {
        finish();
    }

    /** Reports wrong information of the first style (the car-database feedback page). */
    private void reportError() {
        if (configs.isEmpty()) return;
        MotorConfigEntity config = configs.get(0);
        // Only the first column is reported. The model and style ids are sent as strings.
        SelectTypeActivity.Companion.newInstance2(this, FEEDBACK_WRONG_INFO, config.brandId, config.brandName,
                String.valueOf(config.goodId), config.goodName, String.valueOf(config.carId), config.goodsCarName);
    }

    private void deleteColumn(int position) {
        // The last column cannot be removed, and a position past the columns is ignored.
        if (configs.size() <= 1 || position >= configs.size()) return;
        // Integer.valueOf makes this remove(Object), which removes the id; remove(int) would
        // remove by index.
        carIds.remove(Integer.valueOf(configs.get(position).carId));
        configs.remove(position);
        // Nothing is fetched again: the head and rows are rebuilt from the columns that remain.
        headAdapter.notifyDataSetChanged();
        vHideContainerLL.setVisibility(configs.size() > 1 ? View.VISIBLE : View.GONE);
        buildRows();
    }

    /** Puts another style, chosen brand by brand, in place of the column's. */
    private void changeColumn(int position) {
        changingColumn = position;
        // The brand chooser closes when cancelled, the model step allows search, and the style
        // step is turned on, so a single style comes back.
        MotorChooseConfig config = new MotorChooseConfig(
                MotorChooseConfig.BrandChooseConfig.newBuilder().withFinishOnCancel(true).build(),
                MotorChooseConfig.ModelChooseConfig.newBuilder().withModelSearch(true).build(),
                MotorChooseConfig.PatternChooseConfig.newBuilder().withEnable(true).build());
        BrandChooseActivity.Starter.start(this, null, REQ_CHANGE, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser result started by changeColumn, and only when confirmed, is handled
        // here.
        if (requestCode != REQ_CHANGE || resultCode != RESULT_OK) return;
        MotorStyleModelEntity style = BrandChooseActivity.Starter.parseResp(data);
        // A result without a valid style, or a column that no longer exists, leaves the table as
        // it is.
        if (style == null || style.carId <= 0 || changingColumn < 0 || changingColumn >= configs.size()) return;
        int old = configs.get(changingColumn).carId;
        int index = carIds.indexOf(old);
        // A style already in the table is not added a second time, so the columns stay as they
        // were.
        if (carIds.contains(style.carId)) return;
        if (index >= 0) carIds.set(index, style.carId);
        changingColumn = -1;
        // The whole table is fetched again. carIds [5, 8] with column 1 replaced by 9 becomes [5,
        // 9], and "5,9" is requested.
        fetchConfigs();
    }

    @Override
    protected void onDestroy() {
        // Disposing of the request keeps a late response from touching the views of a finished
        // activity.
        if (request != null) request.dispose();
        super.onDestroy();
    }

    private final class HeadAdapter extends RecyclerView.Adapter<ResultHeadVH2> implements ResultHeadVH2.ItemInteract {
        @NonNull
        @Override
        public ResultHeadVH2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ResultHeadVH2.create(parent, this, true);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultHeadVH2 holder, int position) {
            holder.setData(configs.get(position));
            // The delete button shows only while more than one column is left, the same rule
            // deleteColumn checks.
            holder.setDeletable(configs.size() > 1);
        }

        @Override
        public int getItemCount() {
            return configs.size();
        }

        @Override
        public void onDelete(int position) {
            deleteColumn(position);
        }

        @Override
        public void onChange(int position) {
            changeColumn(position);
        }
    }

    /** Shows the rows of tableRows: group names and items. */
    public static final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_GROUP = 0;
        private static final int TYPE_ITEM = 1;

        /**
         * This is the activity's own rows list, so buildRows changes the list in place and then
         * notifies this adapter.
         */
        private final List<Object> rows;

        public RowsAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // A String row is a group name; every other row is a ResultItemVH2.Item.
            return rows.get(position) instanceof String ? TYPE_GROUP : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_GROUP ? ResultGroupVH2.create(parent) : ResultItemVH2.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // The holder type comes from getItemViewType, so the cast matches the row at this
            // position.
            if (holder instanceof ResultGroupVH2) {
                ((ResultGroupVH2) holder).setData((String) row);
            } else {
                ((ResultItemVH2) holder).setData((ResultItemVH2.Item) row);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
