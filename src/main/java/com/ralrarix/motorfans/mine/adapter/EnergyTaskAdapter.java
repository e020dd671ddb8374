/*
 * Renders energy tasks as rows showing name, finished/required count, reward, progress bar and an
 * action button whose text, style and click handler depend on the task status. Status 0 hands the
 * task type to the presenter, status 1 posts an earn request, and status 2 is shown greyed out. A
 * successful earn marks the task 2 and pulses the row's score view if it still shows that task. It
 * then reports the reward to the presenter, moves the task to the end of the list and asks the
 * presenter to refresh the header adapter. The gradient colours are resolved once in the
 * constructor and reused by the holder's style methods.
 */
package com.ralrarix.motorfans.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.base.BaseRecyclerViewAdapter;
import com.zenderen.base.BaseRecyclerViewHolder;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.CoinApi;
import com.ralrarix.motorfans.entity.energy.EnergyTasksEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.mvp.EnergySignContract;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.PictureProgressBar;

/**
 * 能量任务列表
 *
 */
@Deprecated
public class EnergyTaskAdapter extends BaseRecyclerViewAdapter<EnergyTasksEntity.MotorTask> {
    /**
     * Receives the task type for status 0 clicks, plus earned amounts and refresh requests after a
     * claim.
     */
    private EnergySignContract.Presenter presenter;
    /**
     * The over pair colours the progress bar of status 2 rows; the plain pair is used for status 0
     * and 1.
     */
    private int overGradientStartColor;
    private int overGradientEndColor;
    private int gradientEndColor;
    private int gradientStartColor;

    public EnergyTaskAdapter(Context context, EnergySignContract.Presenter presenter) {
        super(R.layout.item_energy);

        this.presenter = presenter;
        this.overGradientStartColor = ContextCompat.getColor(context, R.color.colorEnergyTaskOverGradientStart);
        this.overGradientEndColor = ContextCompat.getColor(context, R.color.colorEnergyTaskOverGradientEnd);
        this.gradientEndColor = ContextCompat.getColor(context, R.color.cf4501e);
        this.gradientStartColor = ContextCompat.getColor(context, R.color.cfad53f);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Needs either a layout id or a preset itemView; when both exist the preset itemView is
        // used and the inflated view is dropped.
        if (layoutResId <= 0 && this.itemView == null) {
            throw new IllegalArgumentException("can not find a valid item view");
        }
        View view = null;
        if (layoutResId > 0) {
            // attachToRoot is false so the RecyclerView adds the row itself.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutResId, parent, false);
        }
        View realInflatedView = this.itemView != null ? this.itemView : view;
        return new MyViewHolder(realInflatedView);
    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int position, EnergyTasksEntity.MotorTask item) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder h = (MyViewHolder) holder;

        h.textName.setText(item.taskName);
        // For example, finished 3 and required 5 gives "3/5".
        h.textCount.setText(String.format("%1$s/%2$s", item.finished, item.required));
        h.textScore.setText(String.valueOf(item.earn));
        // Tags the score view with the task id, so a later claim can tell whether this recycled
        // view still shows the same task.
        h.viewScore.setTag(item.taskId);

        // An unknown status leaves the recycled holder's previous text, style and listener in
        // place; setOnClickListener in cases 0 and 1 also makes the button clickable again after
        // an earlier disabled style.
        switch (item.status) {
            case 0:
                h.textAction.setText(R.string.mf_energy_mission_go);
                h.applyActiveStyle();
                h.textAction.setOnClickListener(v -> onTaskActionClicked(item, v));
                break;
            case 1:
                h.textAction.setText(R.string.mf_energy_mission_complete);
                h.applyCompletedStyle();
                h.textAction.setOnClickListener(new EarnEnergyClickListener(item, h.viewScore));
                break;
            case 2:
                h.textAction.setText(R.string.mf_energy_mission_got);
                h.applyDisabledStyle();
                break;
            default:
        }

        h.progressBar.setMax(item.required);
        h.progressBar.setProgress(item.finished);
    }

    private void onTaskActionClicked(EnergyTasksEntity.MotorTask data, View v) {
        // Logs the click with the task id and "task_detail", then asks the presenter to act on the
        // task type.
        MotorLogManager.getInstance().updateLog("A_501270370", new String[]{"id", "type"}, new String[]{data.taskId, "task_detail"});
        this.presenter.doMissionAction(data.type);
    }

    /**
     * Claim handler for status 1 rows; the anchor is the row's score view, tagged during bind.
     */
    class EarnEnergyClickListener implements View.OnClickListener {
        private EnergyTasksEntity.MotorTask task;
        private View anchorView;
        private String taskId;

        EarnEnergyClickListener(EnergyTasksEntity.MotorTask task, View anchorView) {
            this.task = task;
            this.anchorView = anchorView;
            // Relies on the tag already being set by onBind before this listener is built; without
            // it, toString would throw.
            this.taskId = anchorView.getTag().toString();
        }

        @Override
        public void onClick(View v) {
            MotorLogManager.getInstance().updateLog("A_501270369", new String[]{"id", "type"}, new String[]{this.task.taskId, "task_detail"});
            // Blocks repeat claims while the request is in flight; only a failure turns the button
            // back on.
            v.setClickable(false);

            CoinApi.Factory
                    .getApi()
                    .postEarnEnergy(String.valueOf(IUserInfoHolder.userInfo.getUid()), this.task.taskId)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new CommonRetrofitSubscriber() {
                        @Override
                        public void onSuccess(Object data) {
                            onEarnSuccess((Void) data);
                        }

                        public void onEarnSuccess(Void data) {
                            // The status changes before the animation, so any later bind of this
                            // item shows it as claimed.
                            task.status = 2;

                            // If the score view has since been rebound to another task, the tags
                            // differ and the reward is applied at once without animating.
                            if (null != anchorView && taskId.equals(anchorView.getTag())) {

                                // Scales up to 1.2 over 200 ms, then resetScaleAnimation scales
                                // back to 1.0 over 200 ms before finishEarnTask runs, so the
                                // reward is reported about 400 ms after success.
                                anchorView
                                        .animate()
                                        .scaleX(1.2f)
                                        .scaleY(1.2f)
                                        .withEndAction(() -> resetScaleAnimation())
                                        .setDuration(200);
                            } else {
                                onTaskEarned(task);
                            }
                        }

                        private void resetScaleAnimation() {
                            anchorView
                                    .animate()
                                    .scaleX(1.0f)
                                    .scaleY(1.0f)
                                    .withEndAction(() -> finishEarnTask())
                                    .setDuration(200);
                        }

                        private void finishEarnTask() {
                            onTaskEarned(task);
                        }

                        @Override
                        public void onFailure(RetrofitException e) {
                            super.onFailure(e);
                            // Lets the user retry the claim after the base class handles the
                            // error.
                            v.setClickable(true);
                        }
                    });
        }
    }

    /**
     * Reports the reward first, then reorders and refreshes.
     */
    private void onTaskEarned(EnergyTasksEntity.MotorTask task) {
        if (null != this.presenter) {
            this.presenter.addEnergyByMissionGet(task.earn);
        }

        moveTaskToEnd(task);
    }

    private void moveTaskToEnd(EnergyTasksEntity.MotorTask task) {
        // Compares by reference; for tasks [A, B, C], claiming A gives [B, C, A], while claiming C
        // leaves the order unchanged.
        if (getItem(getItemCount() - 1) != task) {
            // 完成的任务移到末尾
            getData().remove(task);
            getData().add(task);
        }

        if (null != this.presenter) {
            // The refresh runs even when the order is unchanged, so the new claimed status still
            // gets shown.
            this.presenter.headerAdapterNotifyChanged();
        }
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.view_line)
        View viewLine;

        @BindView(R.id.tv_task_name)
        TextView textName;

        @BindView(R.id.iv_score)
        ImageView imageScore;

        @BindView(R.id.tv_plus)
        TextView textPlus;

        @BindView(R.id.tv_score)
        CondensedTextView textScore;

        @BindView(R.id.tv_progress)
        TextView textProgress;

        @BindView(R.id.tv_count)
        TextView textCount;

        @BindView(R.id.progress_bar)
        PictureProgressBar progressBar;

        @BindView(R.id.tv_action)
        TextView textAction;

        @BindView(R.id.view_score)
        View viewScore;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        // TODO: 动态设置的color，配置到drawable.xml里
        void applyActiveStyle() {
            // Status 0 style: dark action button with first-level text colour and the normal
            // progress gradient.
            viewLine.setBackgroundResource(R.drawable.shape_ff8400_radius_45);
            imageScore.setImageResource(R.drawable.icon_energy);
            textName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
            textScore.setTextColor(ContextCompat.getColor(getContext(), R.color.ce5332c));
            textPlus.setTextColor(ContextCompat.getColor(getContext(), R.color.ce5332c));
            textProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextThird));
            textCount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextThird));
            textAction.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
            textAction.setBackgroundResource(R.drawable.bg_1b1b1e_radius_max);
            progressBar.setGradientStartColor(gradientStartColor);
            progressBar.setGradientEndColor(gradientEndColor);
            progressBar.resetGradient();
        }

        /**
         * Matches the active style except that the action button has white text on an orange
         * gradient.
         */
        void applyCompletedStyle() {
            viewLine.setBackgroundResource(R.drawable.shape_ff8400_radius_45);
            imageScore.setImageResource(R.drawable.icon_energy);
            textName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
            textScore.setTextColor(ContextCompat.getColor(getContext(), R.color.ce5332c));
            textPlus.setTextColor(ContextCompat.getColor(getContext(), R.color.ce5332c));
            textProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextThird));
            textCount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextThird));
            textAction.setTextColor(ContextCompat.getColor(getContext(), R.color.cffffff));
            textAction.setBackgroundResource(R.drawable.shape_btn_orange_gradient_radius_90);
            progressBar.setGradientStartColor(gradientStartColor);
            progressBar.setGradientEndColor(gradientEndColor);
            progressBar.resetGradient();
        }

        /**
         * Status 2 style: hint colour on all text, grey icon, over gradient on the progress bar.
         */
        void applyDisabledStyle() {
            viewLine.setBackgroundResource(R.drawable.bg_444444_radius_45);
            imageScore.setImageResource(R.drawable.icon_energy_gray);
            textName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            textScore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            textPlus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            textAction.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            textProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            textCount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
            textAction.setBackgroundResource(R.drawable.bg_1b1b1e_radius_max);
            // Only makes the button non-clickable; any listener from an earlier bind stays
            // attached.
            textAction.setClickable(false);
            progressBar.setGradientStartColor(overGradientStartColor);
            progressBar.setGradientEndColor(overGradientEndColor);
            progressBar.resetGradient();
        }
    }
}
