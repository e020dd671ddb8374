/*
 * Shows a non-cancelable result dialog after a sign-in or a make-up sign-in. onCreate inflates the
 * data-binding layout, and bindContent fills it from SignSuccessData: type decides the title and
 * the next-day line, the presence of a prize decides the gift block, and two spanned lines show
 * the prize and energy amounts with the "+" and the number colored and the number enlarged.
 * showDialog styles the window before showing it. The OK button logs a tracking event and
 * dismisses.
 */
package com.ralrarix.motorfans.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.databinding.DataBindingUtil;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.StringExtKt;
import com.ralrarix.motorfans.databinding.DialogEnergyAutoBinding;
import com.ralrarix.motorfans.mine.vovh.SignSuccessData;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

/**
 * Desc: 签到成功弹框
 */
public class SignSuccessDialog extends Dialog {
    /**
     * These are the values allowed by the Type annotation. Only TYPE_SUPPLY changes the layout;
     * any other value takes the consecutive-days branch.
     */
    public static final int TYPE_AUTO_SIGN = 1;
    public static final int TYPE_SUPPLY = 2;

    private DialogEnergyAutoBinding binding;
    private final SignSuccessData successData;
    private final int type;

    public SignSuccessDialog(Context context,
                             SignSuccessData successData,
                             @Type int type) {
        super(context, false, (OnCancelListener) null);
        this.successData = successData;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_energy_auto, null, false);
        setContentView(binding.getRoot());
        bindContent();
    }

    private void bindContent() {
        if (type == TYPE_SUPPLY) {
            binding.dialogSignTvSuccess.setText("补签成功");
            // A make-up sign-in shows no next-day reward line.
            binding.dialogSignTvTomorrow.setVisibility(View.GONE);
        } else {
            binding.dialogSignTvSuccess.setText("连续签到" + successData.times + "天");
            binding.dialogSignTvTomorrow.setVisibility(View.VISIBLE);
            binding.dialogSignTvTomorrow.setText(successData.formatTomorrowReward());
        }
        if (successData.noGift()) {
            binding.dialogSignRlGift.setVisibility(View.GONE);
        } else {
            // When the prize is neither kind, the image keeps whatever the layout set.
            if (successData.isPrizeBQK()) {//补签卡
                binding.dialogSignImgGift.setImageResource(R.drawable.buqian_116_76);
            } else if (successData.isPrizeJDK()) {//京东卡
                binding.dialogSignImgGift.setImageResource(R.drawable.jingdongka);
            }
            binding.dialogSignRlGift.setVisibility(View.VISIBLE);

            String giftType = successData.giftType();
            SpannableStringBuilder prizeBuilder = new SpannableStringBuilder();
            prizeBuilder.append(giftType);
            prizeBuilder.append("+")
                    .append(StringExtKt.beautifulPrize(successData.prizeWorth));
            // The color runs from the end of giftType to the end of the text, covering "+" and the
            // amount. The size span starts one later, so "+" keeps normal size. With a 3-character
            // giftType and a worth of "5", the text is 5 long, the color covers 3..5 and the size
            // covers index 4.
            prizeBuilder.setSpan(
                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.c0056af)),
                    giftType.length(),
                    prizeBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            prizeBuilder.setSpan(new RelativeSizeSpan(1.5f),
                    giftType.length() + 1,
                    prizeBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );


            binding.dialogSignTvGift.setText(prizeBuilder);
        }

        SpannableStringBuilder earnBuilder = new SpannableStringBuilder();
        String energyStr = "能量 ";
        earnBuilder.append(energyStr);
        earnBuilder.append("+")
                .append(successData.earn);
        // "能量 " is 3 characters, so for earn 30 the text "能量 +30" is 6 long. Indices 3 to 6 take
        // the color, and 4 to 6, the digits only, take 1.5x size.
        earnBuilder.setSpan(
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.c0056af)),
                energyStr.length(),
                earnBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        earnBuilder.setSpan(new RelativeSizeSpan(1.5f),
                energyStr.length() + 1,
                earnBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.dialogSignTvEarn.setText(earnBuilder);

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotorLogManager.track("A_50127001021");
                dismiss();
            }
        });

    }

    /**
     * Animation, center gravity and a transparent background are applied to the window before
     * show(). Calling plain show() skips this styling.
     */
    public void showDialog() {
        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        show();
    }

    @IntDef({TYPE_AUTO_SIGN, TYPE_SUPPLY})
    public @interface Type {

    }
}
