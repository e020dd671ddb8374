/*
 * Shows the result dialog for a 21-day sign-in run. onCreate inflates the data-binding layout,
 * then runs three steps in order: applyTitle sets the title, the button text and allSigned from
 * signInfo.signCount; bindListeners wires the close icon and the main button; bindInfo builds the
 * colored reward line and passes the count to the sign view. The button handler reports allSigned,
 * so applyTitle must run before any click can happen. The dialog is built non-cancelable, so the
 * close icon and the button are its own ways to dismiss.
 */
package com.ralrarix.motorfans.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.dto.Sign21InfoEntity;
import com.ralrarix.motorfans.common.utils.StringExtKt;
import com.ralrarix.motorfans.databinding.DialogEnergyAuto21Binding;
import com.ralrarix.motorfans.mine.vovh.SignSuccessData;

/**
 * Desc: 签到成功弹框
 */
public class Sign21SuccessDialog extends Dialog {

    /**
     * When passed as type, an incomplete run shows the make-up sign-in title instead of the normal
     * sign-in title.
     */
    public static final int TYPE_SUPPLY = 2;

    private DialogEnergyAuto21Binding binding;

    private final SignSuccessData successData;

    private Sign21InfoEntity signInfo;
    private final int type;

    private IBtnClickListener btnClickListener;
    /**
     * True only when signCount is exactly 21. It is forwarded to the listener on a button click.
     */
    private boolean allSigned;



    public Sign21SuccessDialog(Context context, SignSuccessData successData, int type, Sign21InfoEntity signInfo) {
        super(context, false, (OnCancelListener) null);
        this.successData = successData;
        this.signInfo = signInfo;
        this.type = type;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_energy_auto_21, null, false);
        setContentView(binding.getRoot());
        applyTitle();
        bindListeners();
        bindInfo();
    }

    /**
     * 拼接获得的能量与奖品信息，并对其中部分文字着色
     */
    private void bindInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        // The energy part comes from a format resource filled with earn. A gift, when present, is
        // appended after a full-width comma as the beautified worth plus a suffix that depends on
        // the prize kind.
        stringBuilder.append(String.format(getContext().getString(R.string.sign_success_info_energy), successData.earn));//+30能量
        if (!successData.noGift()) {
            stringBuilder.append("，");
            if (successData.isPrizeJDK()) {//京东卡
                stringBuilder.append(StringExtKt.beautifulPrize(successData.prizeWorth) + "元京东卡碎片");
            } else if (successData.isPrizeBQK()) {//补签卡
                stringBuilder.append(StringExtKt.beautifulPrize(successData.prizeWorth) + " 张补签卡");
            }
        }

        SpannableString builder = new SpannableString(stringBuilder);
        // The fixed indices 6 to 8 color only characters 6 and 7. For a string laid out like the
        // samples below, those are the two digits of a two-digit energy amount. An index past the
        // end throws, the catch swallows it, and the text is still set without the remaining
        // spans.
        try {
            //签到成功 +30能量
            builder.setSpan(
                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorToolbarTitle)),
                    6,
                    8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //签到成功 +30能量，3元京东卡碎片
            //签到成功 +30能量，3张补签卡
            if (!successData.noGift()) {
                // The gift span starts right after the first full-width comma and is as long as
                // the beautified worth. For example, with the comma at index 10 and the worth
                // rendered as "3", only index 11 is colored.
                builder.setSpan(new ForegroundColorSpan(
                                getContext().getResources().getColor(R.color.colorToolbarTitle)),
                        stringBuilder.indexOf("，") + 1,
                        stringBuilder.indexOf("，") + 1 + StringExtKt.beautifulPrize(successData.prizeWorth).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvInfo.setText(builder);
        binding.signView.setValue(21, signInfo.signCount);

    }

    private void bindListeners() {
        binding.ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override public void onClicked(View v) {
                dismiss();
            }
        });
        binding.tvBtn.setOnClickListener(new OnSingleClickListener() {
            @Override public void onClicked(View v) {
                dismiss();
                if (null != btnClickListener) {
                    // The dialog dismisses itself before the listener runs, and the listener
                    // receives allSigned as its flag.
                    btnClickListener.onBtnClick(allSigned);
                }
            }
        });
    }

    private void applyTitle() {

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A count of exactly 21 switches to the completed-run title and button text. Any other
        // count gets the share button, and type picks the final title.
        if (signInfo.signCount == 21) {
            allSigned = true;
            binding.tvTitle.setText("已签满21天");
            binding.tvBtn.setText( "去领奖");
        } else {
            allSigned = false;

            binding.tvTitle.setText(getContext().getString(R.string.sign_success));
            binding.tvBtn.setText("分享给好友");

            if (type == TYPE_SUPPLY) {
                binding.tvTitle.setText("补签成功");
            } else {
                binding.tvTitle.setText("签到成功");
            }
        }
    }

    public void addIBtnClickListener(IBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public interface IBtnClickListener {
        void onBtnClick(boolean showPhone);
    }
}
