/*
 * Configures the one-key login screen of the secure-verification library and supplies an extra
 * text view for it. customizeUi builds a UiSettings object in one builder chain, choosing which
 * parts of the screen show, their colors, sizes and offsets, the two custom agreement links and
 * the enter transition. buildCustomView returns a one-element list holding a horizontally centered
 * TextView placed a fixed distance below the top of its parent. The two methods share no state and
 * can be called in any order.
 */
package com.ralrarix.motorfans.modules.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrarix.motorfans.R;
import com.veldevia.proxy.secverify.UiSettings;
import com.veldevia.proxy.secverify.UiSettingsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CustomizeUtils {

    /**
     * Returns a new list on each call, so the caller owns it. The view has no parent yet, and its
     * rules only take effect inside a RelativeLayout, since its layout params are
     * RelativeLayout.LayoutParams.
     */
    public static List<View> buildCustomView(Context context, String text) {
        TextView customizedView = new TextView(context);
        // A fixed resource id lets other views in the same RelativeLayout position themselves
        // relative to this one.
        customizedView.setId(R.id.customized_view_id);
        customizedView.setText(text);
        // The single-argument setTextSize takes scaled pixels, so 18 here means 18sp.
        customizedView.setTextSize(18);
        customizedView.setTextColor(ContextCompat.getColor(context, R.color.c333333));
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // The 340 dp top margin is converted to pixels for this device. This pins the text 340 dp
        // below the parent's top edge, while CENTER_HORIZONTAL centers it across.
        layoutParams.topMargin = ResHelper.dipToPx(context, 340);
        customizedView.setLayoutParams(layoutParams);
        List<View> viewList = new ArrayList<>();
        viewList.add(customizedView);

        return viewList;
    }

    /**
     * Builds a fresh settings object on each call. Sizes, offsets, colors, strings and images are
     * passed as resource IDs, not as resolved pixel or color values.
     */
    public static UiSettings customizeUi() {
        // The switch-account link and the checkbox are hidden, with the checkbox default state set
        // to true. The same dimen is used for the agreement's left and right offsets, so its text
        // is inset by the same amount on both sides.
        return new UiSettingsBuilder()
                .setNavColorId(R.color.sec_verify_demo_text_color_blue)
                .setNavTransparent(true)
                .setNavHidden(false)
                .setNavCloseImgId(R.drawable.sec_verify_demo_close)
                .setNavCloseImgHidden(false)
                .setLogoImgId(R.drawable.icon_one_key_logo)
                .setLogoHidden(false)
                .setLogoWidth(R.dimen.sec_verify_demo_logo_width)
                .setLogoHeight(R.dimen.sec_verify_demo_logo_height)
                .setLogoOffsetY(R.dimen.sec_verify_demo_logo_offset_y)
                .setNumberColorId(R.color.sec_verify_demo_text_color_common_black)
                .setNumberSizeId(R.dimen.sec_verify_demo_text_size_m)
                .setNumberOffsetY(R.dimen.sec_verify_demo_number_field_offset_y)
                .setSwitchAccColorId(R.color.sec_verify_demo_text_color_blue)
                .setSwitchAccTextSize(R.dimen.sec_verify_demo_text_size_s)
                .setSwitchAccHidden(true)
                .setSwitchAccOffsetY(R.dimen.sec_verify_demo_switch_acc_offset_y)
                .setLoginBtnImgId(R.drawable.sec_verify_demo_shape_rectangle)
                .setLoginBtnTextId(R.string.sec_verify_demo_login)
                .setLoginBtnTextColorId(R.color.sec_verify_demo_text_color_common_white)
                .setLoginBtnTextSize(R.dimen.sec_verify_demo_text_size_s)
                .setLoginBtnOffsetY(R.dimen.sec_verify_demo_login_btn_offset_y)
                .setCheckboxHidden(true)
                .setCheckboxImgId(R.drawable.sec_verify_demo_customized_checkbox_selector)
                .setCheckboxDefaultState(true)
                .setAgreementColorId(R.color.sec_verify_demo_main_color)
                .setCusAgreementNameId1(R.string.app_sec_verify_demo_customize_agreement_name_1)
                .setCusAgreementUrl1("https://wap.app-portal.example/useragreement?client=true&key=com.ralrarix.motorfans&platform=1&name=" + "%E5%93%88%E7%BD%97%E6%91%A9%E6%89%98" + "&channel=local")
                .setCusAgreementColor1(R.color.sec_verify_demo_main_color)
                .setCusAgreementNameId2(R.string.app_sec_verify_demo_customize_agreement_name_2)
                .setCusAgreementUrl2("https://wap.app-portal.example/privacy?client=true&key=com.ralrarix.motorfans&platform=1" + "&name=" + "哈罗摩托" + "&channel=local")
                .setCusAgreementColor2(R.color.sec_verify_demo_main_color)
                .setAgreementHidden(false)
                .setAgreementGravityLeft(false)
                .setAgreementBaseTextColorId(R.color.sec_verify_demo_text_color_common_black)
                .setAgreementOffsetX(R.dimen.sec_verify_demo_agreement_offset_x)
                .setAgreementOffsetRightX(R.dimen.sec_verify_demo_agreement_offset_x)
                .setAgreementOffsetBottomY(R.dimen.sec_verify_demo_agreement_offset_bottom_y)
                .setSloganTextSize(R.dimen.sec_verify_demo_text_size_xs)
                .setSloganTextColor(R.color.sec_verify_demo_text_color_common_gray)
                .setImmersiveTheme(false)
                .setImmersiveStatusTextColorBlack(false)
                .setTranslateAnim(true)
                .setStartActivityTransitionAnim(R.anim.activity_in_from_right, R.anim.activity_in_from_left)
                .setAgreementTextStart(R.string.sec_verify_demo_one_key_login)
                .setAgreementTextEnd(R.string.app_sec_agreement_end)
                .setAgreementCmccText(R.string.sec_verify_demo_agreement_text_cmcc)
                .setAgreementCuccText(R.string.sec_verify_demo_agreement_text_cucc)
                .setAgreementCtccText(R.string.sec_verify_demo_agreement_text_ctcc)
                .build();
    }
}
