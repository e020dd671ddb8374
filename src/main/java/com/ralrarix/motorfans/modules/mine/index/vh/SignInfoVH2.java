/*
 * Renders a SignInfoVO2 as the sign-in and energy card of a RecyclerView list, showing one of
 * three states: logged in and already signed, logged in and not yet signed, or logged out. The
 * login flag from IUserInfoHolder selects the branch in setData, and the data's signViewVo
 * supplies the reward and day figures. Taps on the energy, task and sign areas are passed to the
 * ItemInteract that Creator gives each holder, while a tap on the count area opens
 * EnergySignActivity directly. As a reactive holder it exposes the bound data and calls shake when
 * that data reports its need-shake property.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import butterknife.BindView;

import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.OnSingleClickListener;
import com.daimajia.androidanimations.library.YoYo;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.databinding.AppVhSignInfoBinding;
import com.ralrarix.motorfans.mine.EnergySignActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Transformation;

import java.util.Collections;

import osp.leobert.android.pandora.rv.IReactiveViewHolder;
import osp.leobert.android.pandora.rv.ReactiveData;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The constructor uses the bound views right after super(itemView), so they must already be bound
 * when it runs.
 */
public class SignInfoVH2 extends AbsViewHolder2<SignInfoVO2> implements IReactiveViewHolder<SignInfoVO2> {

    @BindView(R.id.fg_mine_tv_energy_tag)
    TextView tvEnergyTag;
    @BindView(R.id.fg_mine_tv_energy)
    TextView tvEnergy;
    @BindView(R.id.fg_mine_tv_gift_tag)
    TextView tvGiftTag;
    @BindView(R.id.fg_mine_tv_gift)
    TextView tvGift;
    @BindView(R.id.fg_mine_ll_cnt)
    ViewGroup vEnergyGiftLL;
    @BindView(R.id.fg_mine_rl_sign)
    View signBoard;

    @BindView(R.id.vh_sign_rl_energy)
    RelativeLayout vhSignRlEnergy;

    @BindView(R.id.vh_sign_rl_task)
    RelativeLayout vhSignRlTask;

    @BindView(R.id.tv_sign)
    TextView vSignTV;

    @BindView(R.id.tv_sign_value)
    TextView vSignValueTV;

    @BindView(R.id.ll_sign_view)
    LinearLayout vSignLL;

    @BindView(R.id.tv_tag_energy)
    TextView vTitleTV;

    private YoYo.YoYoString shakeAnim;

    /**
     * Holds the last value given to setData, and stays null until the first bind. openEnergySign
     * reads it for tracking, and getReactiveDataIfExist returns it.
     */
    private SignInfoVO2 data;

    /**
     * May be null. Each click handler checks it and does nothing when it is absent.
     */
    private final ItemInteract interact;

    public SignInfoVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;

        // This plain listener is attached only to the count area (vEnergyGiftLL). The other areas
        // use OnSingleClickListener and delegate to interact.
        View.OnClickListener listener = v -> openEnergySign(v);

        vhSignRlEnergy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null) {
                    interact.onEnergyMallClicked();
                }


            }
        });

        vhSignRlTask.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null) {
                    interact.onTasksClicked();
                }
            }
        });


        vEnergyGiftLL.setOnClickListener(listener);
        // Unlike the count area, the sign button does not open the activity itself. It leaves that
        // decision to the host.
        vSignLL.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null) {
                    interact.onSignClicked();
                }
            }
        });


    }

    /**
     * Resolves the hosting Activity from the clicked view, and does nothing when none is found.
     * The second tracking event tags the signed state from data, so it depends on setData having
     * run.
     */
    private void openEnergySign(View v) {
        Activity activity = ApplicationContext.getActivityContext(v);
        if (activity != null) {
            MotorLogManager.track("A_501100305");
            MotorLogManager.track("A_50110000913", Pair.create("tag", data.signViewVo().hasSigned() ? "已签到" : "未签到"));
            EnergySignActivity.newInstance(activity);
        }
    }

    @Override
    public void setData(SignInfoVO2 data) {
        this.data = data;

        // One radius value is wrapped in a single-element list for the shape helper, and shadow is
        // off. All three branches below reuse both values.
        final Integer RADIUS = 6;
        final boolean NEED_SHADOW = false;

        if (IUserInfoHolder.userInfo.hasLogin()) {
            vTitleTV.setText("我的能量");
            vTitleTV.setTypeface(Typeface.DEFAULT_BOLD);

            tvEnergyTag.setVisibility(View.VISIBLE);

            tvEnergy.setVisibility(View.VISIBLE);
            tvEnergy.setText(Transformation.insertComma(String.valueOf(data.energyCount())));

            tvGiftTag.setVisibility(View.VISIBLE);
            tvGift.setVisibility(View.VISIBLE);

            tvGift.setText(Transformation.insertComma(String.valueOf(data.giftCount())));

            // Signed state: uses the c999999_cd6d2ce background and shows tomorrow's reward and
            // the streak. For example, willEarnTomorrow 5 and haveSignedDays 3 give "明日+5" and
            // "已签3天".
            if (data.signViewVo().hasSigned()) {
                ViewBindingKt.setSimpleColoredShapeBackground(vSignLL, R.color.c999999_cd6d2ce, Collections.singletonList(RADIUS), NEED_SHADOW);

                vSignTV.setText("明日+" + data.signViewVo().willEarnTomorrow());
                vSignValueTV.setText("已签" + data.signViewVo().haveSignedDays() + "天");
            } else {
                // Unsigned state: uses the cff4c1d background and a "签到" label. For example,
                // willEarnToday 2 gives "+2能量".
                ViewBindingKt.setSimpleColoredShapeBackground(vSignLL, R.color.cff4c1d, Collections.singletonList(RADIUS), NEED_SHADOW);

                vSignTV.setText("签到");
                vSignValueTV.setText("+" + data.signViewVo().willEarnToday() + "能量");
            }
        } else {
            // Logged out: the four count views are hidden, and the sign button shows a fixed
            // "+2能量" without reading data. Only this branch sets the text colors to white.
            tvGiftTag.setVisibility(View.GONE);
            tvEnergyTag.setVisibility(View.GONE);

            tvEnergy.setVisibility(View.GONE);
            tvGift.setVisibility(View.GONE);
            vTitleTV.setText("签到赢能量兑换好礼~");
            vTitleTV.setTypeface(Typeface.DEFAULT);
            ViewBindingKt.setSimpleColoredShapeBackground(vSignLL, R.color.cff4c1d, Collections.singletonList(RADIUS), NEED_SHADOW);
            vSignTV.setText("签到");
            vSignTV.setTextColor(getContext().getResources().getColor(R.color.white));
            vSignValueTV.setTextColor(getContext().getResources().getColor(R.color.white));
            vSignValueTV.setText("+2能量");
        }
        // Runs on every bind. onPropertyChanged also calls it for later need-shake notifications.
        shake(data);
    }

    private void shake(SignInfoVO2 data) {
    }

    @Override
    public ReactiveData getReactiveDataIfExist() {
        return data;
    }

    @Override
    public void onPropertyChanged(Observable sender, SignInfoVO2 data, int propertyId) {
        // Property ids other than need-shake are ignored, so other changes do not refresh the
        // card.
        if (propertyId == SignInfoVO2.Companion.getSIGN_INFO_VO2_PROP_NEED_SHAKE()) {
            shake(data);
        }
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<SignInfoVO2> createViewHolder(ViewGroup parent) {
            // Inflates through DataBindingUtil and hands the binding root to the holder.
            // attachToRoot is false because RecyclerView attaches item views itself.
            AppVhSignInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.app_vh_sign_info, parent, false);
            return new SignInfoVH2(binding.getRoot(), interact);
        }
    }

    /**
     * Implemented by the host. Its three callbacks match the energy block, the task block and the
     * sign button.
     */
    public interface ItemInteract {
        void onEnergyMallClicked();

        void onTasksClicked();

        void onSignClicked();
    }
}
