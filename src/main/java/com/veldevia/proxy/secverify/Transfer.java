package com.veldevia.proxy.secverify;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.srs7B9.srsZKR.srsABv.srs5gKe;
import com.srs7B9.srsZKR.srsABv.srsegCY;

/**
 * Copies every field of LandUiSettings or UiSettings onto the matching builder and returns what
 * that builder produces. The two methods use the same reads, the same conditions and the same
 * order of builder calls. A field added, dropped or moved in one has to be handled the same way in
 * the other, or the two settings types will be translated differently.
 */
public class Transfer {

    private static String url;
    /**
     * Returns null, not a default-built object, when landSettings is null, so callers must handle
     * null. In that case the builder is created before the check and then discarded. Three
     * forwarding rules hold throughout. Ints are passed only when greater than zero. Strings are
     * passed only when TextUtils.isEmpty is false, so null and "" are both skipped. Drawables and
     * the SpannableString are passed only when non-null. Booleans have no "unset" value and are
     * always passed, so a false here overrides any default the builder holds.
     */
    public static srsegCY transferLandUisettings(LandUiSettings landSettings) {
        // Many builder methods share a name and differ only by parameter type. For example,
        // srsq9mM4 is called with an int, a boolean, two ints, a String, a Drawable, a
        // SpannableString, and with no argument to build. The static type of the argument picks
        // which one runs. Changing a local's declared type, say from int to long, selects a
        // different overload or stops compiling.
        srsegCY.srsymMR builder = new srsegCY.srsymMR();
        if (null != landSettings) {
            int navColor = landSettings.getNavColorId();
            int navText = landSettings.getNavTextId();
            int navTextColor = landSettings.getNavTextColorId();

            int navReturnImgId = landSettings.getNavCloseImgId();

            boolean navReturnHidden = landSettings.isNavHidden();
            // Local names do not always match their getters, and the getter decides the value.
            // statusBarTransparent holds isNavTransparent(), and navDivide below holds
            // isNavCloseImgHidden().
            boolean statusBarTransparent = landSettings.isNavTransparent();
            boolean navDivide = landSettings.isNavCloseImgHidden();
            // Holds the background image id from getBackgroundImgId().
            int logBtnBackgroundPath = landSettings.getBackgroundImgId();
            boolean backgroundClickClose = landSettings.isBackgroundClickClose();
            int iconPath = landSettings.getLogoImgId();
            int iconWidth_dp = landSettings.getLogoWidth();
            int iconHeight_dp = landSettings.getLogoHeight();
            int iconOffsetX_dp = landSettings.getLogoOffsetX();
            int iconOffsetY_dp = landSettings.getLogoOffsetY();
            boolean logoHidden = landSettings.isLogoHidden();
            int phoneColor = landSettings.getNumberColorId();
            int phoneSize_dp = landSettings.getNumberSizeId();
            int phoneOffsetX_dp = landSettings.getNumberOffsetX();
            int phoneOffsetY_dp = landSettings.getNumberOffsetY();
            int sloganColor = landSettings.getSwitchAccColorId();
            boolean switchAccHidden = landSettings.isSwitchAccHidden();
            int sloganSize = landSettings.getSwitchAccTextSize();
            int switchAccOffsetX_dp = landSettings.getSwitchAccOffsetX();
            int switchAccOffsetY_dp = landSettings.getSwitchAccOffsetY();
            int checkBoxImageDrawable = landSettings.getCheckboxImgId();
            boolean checkedDefault = landSettings.getCheckboxDefaultState();
            boolean checkBoxHidden = landSettings.isCheckboxHidden();
            // Holds the agreement colour id from getAgreementColorId().
            int uncheckHintButtonbackgroundDrawable = landSettings.getAgreementColorId();
            int uncheckHintButtonOffsetX_dp = landSettings.getAgreementOffsetX();
            int uncheckHintButtonOffsetRightX_dp = landSettings.getAgreementOffsetRightX();
            int uncheckHintButtonOffsetY_dp = landSettings.getAgreementOffsetY();
            int uncheckHintButtonOffsetBottomY_dp = landSettings.getAgreementOffsetBottomY();
            boolean uncheckHintButtonGravityLeft = landSettings.isAgreementGravityLeft();
            int protocolDetailsColor = landSettings.getAgreementBaseTextColorId();
            int protocolName_First = landSettings.getCusAgreementNameId1();
            String protocolPath_First = landSettings.getCusAgreementUrl1();
            int protocolName_Second = landSettings.getCusAgreementNameId2();
            String protocolPath_Second = landSettings.getCusAgreementUrl2();
            int privacyColor_Ftrst = landSettings.getCusAgreementColor1();
            int privacyColor_Second = landSettings.getCusAgreementColor2();
            int loginBtnBgDrawable = landSettings.getLoginBtnImgId();
            int loginBtnText = landSettings.getLoginBtnTextId();
            int loginBtnTextColorId = landSettings.getLoginBtnTextColorId();
            int loginBtnTextSize = landSettings.getLoginBtnTextSize();
            int loginBtnWidth = landSettings.getLoginBtnWidth();
            int loginBtnHeight = landSettings.getLoginBtnHeight();
            int loginBtnOffsetX_dp = landSettings.getLoginBtnOffsetX();
            int loginBtnOffsetY_dp = landSettings.getLoginBtnOffsetY();
            int sloganOffsetX_dp = landSettings.getSloganOffsetX();
            int sloganOffsetY_dp = landSettings.getSloganOffsetY();
            int sloganOffsetBottomY_dp = landSettings.getSloganOffsetBottomY();
            int sloganTextSize = landSettings.getSloganTextSize();
            int sloganTextColor = landSettings.getSloganTextColor();

            boolean immersiveTheme = landSettings.isImmersiveTheme();
            boolean immersiveStatusTextColorBlack = landSettings.isImmersiveStatusTextColorBlack();

            boolean veticalModelAnim = landSettings.isTranslateAnim();
            boolean zoomInAnim = landSettings.isZoomAnim();
            boolean alphaAnim = landSettings.isFadeAnim();
            int enterAnim = landSettings.getStartInAnim();
            int exitAnim = landSettings.getStartOutAnim();
            int finishInAnim = landSettings.getFinishInAnim();
            int finishOutAnim = landSettings.getFinishOutAnim();

            boolean dialogTheme = landSettings.isDialogTheme();
            boolean dialogAlignBottom = landSettings.isDialogAlignBottom();
            int dialogOffsetX = landSettings.getDialogOffsetX();
            int dialogOffsetY = landSettings.getDialogOffsetY();
            int dialogWidth = landSettings.getDialogWidth();
            int dialogHeight = landSettings.getDialogHeight();
            int dialogMask = landSettings.getDialogMaskBackground();
            boolean dialogBackgroundClickClose = landSettings.isDialogBackgroundClickClose();

            boolean numberHidden = landSettings.isNumberHidden();
            boolean agreementHidden = landSettings.isAgreementHidden();
            boolean loginBtnHidden = landSettings.isLoginBtnHidden();
            boolean sloganHidden = landSettings.isSloganHidden();

            int navTextSize = landSettings.getNavTextSize();
            int navReturnImgWidth = landSettings.getNavCloseImgWidth();
            int navReturnImgHeight = landSettings.getNavCloseImgHeight();
            int navReturnImgOffsetX = landSettings.getNavCloseImgOffsetX();
            int navReturnImgOffsetRightX = landSettings.getNavCloseImgOffsetRightX();
            int navReturnImgOffsetY = landSettings.getNavCloseImgOffsetY();

            int one_key_login_hint = landSettings.getAgreementTextStart();
            int one_key_login_and = landSettings.getAgreementTextAnd1();
            int one_key_login_and_second = landSettings.getAgreementTextAnd2();
            int one_key_login_hint_end = landSettings.getAgreementTextEnd();
            int sdk_service_support_cmcc = landSettings.getAgreementCmccText();
            // The telecom local reads the Cucc getter and the cuint local reads the Ctcc getter.
            // When renaming, keep each getter paired with the builder call it feeds below.
            int sdk_service_support_telecom = landSettings.getAgreementCuccText();
            int sdk_service_support_cuint = landSettings.getAgreementCtccText();
            // These four hold the bottom-Y offsets of the logo, number, switch-account text and
            // login button. They are not visibility values.
            int buttonVisibilityChange = landSettings.getLogoOffsetBottomY();
            int sloganVisibilityChange = landSettings.getNumberOffsetBottomY();
            int uncheckHintButtonVisibilityChange = landSettings.getSwitchAccOffsetBottomY();
            int sdkServiceSupportVisibilityChange = landSettings.getLoginBtnOffsetBottomY();

            // Right-X offsets, each paired with an align-parent-right flag. The agreement's right
            // offset was read earlier with the other agreement offsets, so its flag below has no
            // partner here.
            int appIconVisibilityChange = landSettings.getLogoOffsetRightX();
            boolean attachRelated_appIcon = landSettings.isLogoAlignParentRight();
            int appNameVisibilityChange = landSettings.getNumberOffsetRightX();
            boolean attachRelated_appName = landSettings.isNumberAlignParentRight();
            int sloganVisibilityChange_new = landSettings.getSwitchAccOffsetRightX();
            boolean attachRelated_slogan = landSettings.isSwitchAccAlignParentRight();
            boolean attachRelated_unCheckHintButton = landSettings.isAgreementAlignParentRight();
            int buttonVisibilityChange_new = landSettings.getLoginBtnOffsetRightX();
            boolean attachRelated_button = landSettings.isLoginBtnAlignParentRight();
            int sdkServiceSupportVisibilityChange_new = landSettings.getSloganOffsetRightX();
            boolean attachRelated_sdkServiceSupport = landSettings.isSloganAlignParentRight();

            // sloganTextSize_hint is the agreement text size, and sloganInformation is the
            // switch-account text id.
            int sloganTextSize_hint = landSettings.getAgreementTextSize();
            int sloganInformation = landSettings.getSwitchAccText();
            String naviText = landSettings.getNavText();
            String sloganText = landSettings.getSwitchAccTextString();
            String onePixLoginHint_ChinaMobile = landSettings.getAgreementCmccTextString();
            String onePixLoginHint_ChinaUnicom = landSettings.getAgreementCuccTextString();
            String onePixLoginHint_ChinaNet = landSettings.getAgreementCtccTextString();
            String onePixLoginHint1 = landSettings.getAgreementTextStartString();
            String onePixLoginAnd1 = landSettings.getAgreementTextAndString1();
            String onePixLoginAnd2 = landSettings.getAgreementTextAndString2();
            String onePixLoginHint2 = landSettings.getAgreementTextEndString();
            String protocolOneName = landSettings.getCusAgreementName1();
            String protocolTwoName = landSettings.getCusAgreementName2();
            String loginBtnText_new = landSettings.getLoginBtnText();

            // Hold the right and bottom translate-animation flags.
            boolean alignLegDialogBottom = landSettings.isRightTranslateAnim();
            boolean alignLegDialogBottomNotFull = landSettings.isBottomTranslateAnim();

            Drawable navReturnImg = landSettings.getNavCloseImg();
            Drawable iconDrawable = landSettings.getLogoImg();
            Drawable uncheckCheckBoxImageDrawable = landSettings.getCheckboxImg();
            // sloganDrawable is the login button image, and protocolDetailsDrawable is the
            // background image.
            Drawable sloganDrawable = landSettings.getLoginBtnImg();
            Drawable protocolDetailsDrawable = landSettings.getBackgroundImg();
            Drawable dialogBackgroundDrawable = landSettings.getDialogBackgroundDrawable();

            int one_key_login_and_third = landSettings.getAgreementTextAnd3();
            String one_key_login_and_third_text = landSettings.getAgreementTextAndString3();

            int privacyName_Third = landSettings.getCusAgreementNameId3();
            String protocolPath_Third = landSettings.getCusAgreementUrl3();
            int privacyColor_Third = landSettings.getCusAgreementColor3();
            String customPrivacyName_Third = landSettings.getCusAgreementName3();

            SpannableString dialogMultiPrivacy = landSettings.getAgreementText();

            int uncheckHintType = landSettings.getAgreementUncheckHintType();
            String uncheckHintText = landSettings.getAgreementUncheckHintText();
            int uncheckHint = landSettings.getAgreementUncheckHintTextId();

            // For every int setting, zero means "not configured". Android never uses 0 as a
            // resource id, so skipping it leaves the builder's own default. Negative values are
            // skipped as well. For example, a width of 300 is forwarded, while 0 or -8 is not.
            if (navColor > 0) {
                builder.srsq9mM4(navColor);
            }
            if (navText > 0) {
                builder.srs80spT(navText);
            }
            if (navTextColor > 0) {
                builder.srsMrXE9(navTextColor);
            }
            if (navReturnImgId > 0) {
                builder.srsYk7Q6(navReturnImgId);
            }
            // Unlike the int settings, booleans are forwarded unconditionally.
            builder.srsMrXE9(navReturnHidden);
            builder.srsYk7Q6(statusBarTransparent);
            builder.srsZLS2k(navDivide);
            if (logBtnBackgroundPath > 0) {
                builder.srsoTzDh(logBtnBackgroundPath);
            }
            builder.srspTBx3(backgroundClickClose);
            if (iconPath > 0) {
                builder.srsZLS2k(iconPath);
            }
            if (iconWidth_dp > 0) {
                builder.srspXBG5(iconWidth_dp);
            }
            if (iconHeight_dp > 0) {
                builder.srsJ85QZ(iconHeight_dp);
            }
            // Because of the positive-only rule, an explicit offset of 0 cannot be forced through
            // this method; the builder's own offset stays. A negative offset cannot be passed
            // either.
            if (iconOffsetX_dp > 0) {
                builder.srsU3iCV(iconOffsetX_dp);
            }
            if (iconOffsetY_dp > 0) {
                builder.srstXyiw(iconOffsetY_dp);
            }
            builder.srsZo61C(logoHidden);
            if (phoneColor > 0) {
                builder.srspTBx3(phoneColor);
            }
            if (phoneSize_dp > 0) {
                builder.srsZo61C(phoneSize_dp);
            }
            if (phoneOffsetX_dp > 0) {
                builder.srsrQpKy(phoneOffsetX_dp);
            }
            if (phoneOffsetY_dp > 0) {
                builder.srs89lHy(phoneOffsetY_dp);
            }
            if (sloganColor > 0) {
                builder.srsb6ZWx(sloganColor);
            }
            builder.srsq9mM4(switchAccHidden);
            if (sloganSize > 0) {
                builder.srsmDnlH(sloganSize);
            }
            if (switchAccOffsetX_dp > 0) {
                builder.srsKdZO8(switchAccOffsetX_dp);
            }
            if (switchAccOffsetY_dp > 0) {
                builder.srsTbHhL(switchAccOffsetY_dp);
            }
            if (checkBoxImageDrawable > 0) {
                builder.srsWDcAp(checkBoxImageDrawable);
            }
            builder.srs80spT(checkedDefault);
            builder.srsb6ZWx(checkBoxHidden);
            if (uncheckHintButtonbackgroundDrawable > 0) {
                builder.srsLvBrZ(uncheckHintButtonbackgroundDrawable);
            }
            if (uncheckHintButtonOffsetX_dp > 0) {
                builder.srsD5oqN(uncheckHintButtonOffsetX_dp);
            }
            if (uncheckHintButtonOffsetRightX_dp > 0) {
                builder.srsXwGP0(uncheckHintButtonOffsetRightX_dp);
            }
            if (uncheckHintButtonOffsetY_dp > 0) {
                builder.srsLzRJv(uncheckHintButtonOffsetY_dp);
            }
            if (uncheckHintButtonOffsetBottomY_dp > 0) {
                builder.srsfGxrM(uncheckHintButtonOffsetBottomY_dp);
            }
            builder.srsmDnlH(uncheckHintButtonGravityLeft);
            if (protocolDetailsColor > 0) {
                builder.srsKIzOC(protocolDetailsColor);
            }
            if (protocolName_First > 0) {
                builder.srswXLyW(protocolName_First);
            }
            // isEmpty skips null and "", but a string of only spaces is non-empty and is forwarded
            // as is.
            if (!TextUtils.isEmpty(protocolPath_First)) {
                builder.srsMrXE9(protocolPath_First);
            }
            if (protocolName_Second > 0) {
                builder.srsdGlzK(protocolName_Second);
            }
            if (!TextUtils.isEmpty(protocolPath_Second)) {
                builder.srsZLS2k(protocolPath_Second);
            }
            // Only positive ints pass, so this expects a resource id or another value with the top
            // bit clear. A packed ARGB colour with full alpha, such as 0xFF3366CC, is negative as
            // a Java int and would not reach the builder.
            if (privacyColor_Ftrst > 0) {
                builder.srsfVYzX(privacyColor_Ftrst);
            }
            if (privacyColor_Second > 0) {
                builder.srsDkenI(privacyColor_Second);
            }
            if (loginBtnBgDrawable > 0) {
                builder.srswdWbR(loginBtnBgDrawable);
            }
            if (loginBtnText > 0) {
                builder.srssf5F6(loginBtnText);
            }
            if (loginBtnTextColorId > 0) {
                builder.srs0ES3X(loginBtnTextColorId);
            }
            if (loginBtnTextSize > 0) {
                builder.srsvXNxE(loginBtnTextSize);
            }
            if (loginBtnWidth > 0) {
                builder.srsbwxoD(loginBtnWidth);
            }
            if (loginBtnHeight > 0) {
                builder.srsTZCgV(loginBtnHeight);
            }
            if (loginBtnOffsetX_dp > 0) {
                builder.srs8FfsO(loginBtnOffsetX_dp);
            }
            if (loginBtnOffsetY_dp > 0) {
                builder.srsDaGIz(loginBtnOffsetY_dp);
            }
            if (sloganOffsetX_dp > 0) {
                builder.srs2Mczq(sloganOffsetX_dp);
            }
            if (sloganOffsetY_dp > 0) {
                builder.srstkjEP(sloganOffsetY_dp);
            }
            if (sloganOffsetBottomY_dp > 0) {
                builder.srsyYlc9(sloganOffsetBottomY_dp);
            }
            if (sloganTextSize > 0) {
                builder.srsmcITO(sloganTextSize);
            }
            if (sloganTextColor > 0) {
                builder.srsWDPsK(sloganTextColor);
            }

            //沉浸式
            builder.srsWDcAp(immersiveTheme);
            builder.srsLvBrZ(immersiveStatusTextColorBlack);

            builder.srsoTzDh(veticalModelAnim);
            builder.srsU3iCV(zoomInAnim);
            builder.srstXyiw(alphaAnim);
            // The pair is forwarded when either side is positive, so one side may still be 0. An
            // enter id with exit 0 arrives as (id, 0), and the builder receives that 0.
            if (enterAnim > 0 || exitAnim > 0) {
                builder.srsq9mM4(enterAnim, exitAnim);
            }
            // Follows the same either-side rule as the enter/exit pair above.
            if (finishInAnim > 0 || finishOutAnim > 0) {
                builder.srs80spT(finishInAnim, finishOutAnim);
            }

            //弹窗
            builder.srssf5F6(dialogTheme);
            builder.srs0ES3X(dialogAlignBottom);
            if (dialogOffsetX > 0) {
                builder.srsmuWrn(dialogOffsetX);
            }
            if (dialogOffsetY > 0) {
                builder.srsQTie4(dialogOffsetY);
            }
            if (dialogWidth > 0) {
                builder.srstjui1(dialogWidth);
            }
            if (dialogHeight > 0) {
                builder.srslCOAw(dialogHeight);
            }
            // Follows the same positive-only rule as the colours above, so a zero or negative mask
            // value leaves the builder default.
            if (dialogMask > 0) {
                builder.srsVdXhi(dialogMask);
            }

            if (navTextSize > 0) {
                builder.srsbdrog(navTextSize);
            }
            if (navReturnImgWidth > 0) {
                builder.srsKxTvJ(navReturnImgWidth);
            }
            if (navReturnImgHeight > 0) {
                builder.srskK86G(navReturnImgHeight);
            }
            if (navReturnImgOffsetX > 0) {
                builder.srsdZybP(navReturnImgOffsetX);
            }
            if (navReturnImgOffsetRightX > 0) {
                builder.srswt8N2(navReturnImgOffsetRightX);
            }
            if (navReturnImgOffsetY > 0) {
                builder.srsDeN6q(navReturnImgOffsetY);
            }
            if (one_key_login_hint > 0) {
                builder.srsCgFvu(one_key_login_hint);
            }
            if (one_key_login_and > 0) {
                builder.srsxtFrz(one_key_login_and);
            }
            if (one_key_login_and_second > 0) {
                builder.srsA9a8n(one_key_login_and_second);
            }
            if (one_key_login_hint_end > 0) {
                builder.srsW5Bcp(one_key_login_hint_end);
            }
            if (sdk_service_support_cmcc > 0) {
                builder.srs3nOXo(sdk_service_support_cmcc);
            }
            if (sdk_service_support_telecom > 0) {
                builder.srstGoJj(sdk_service_support_telecom);
            }
            if (sdk_service_support_cuint > 0) {
                builder.srsdxMV5(sdk_service_support_cuint);
            }
            if (buttonVisibilityChange > 0) {
                builder.srsk3MJI(buttonVisibilityChange);
            }
            if (sloganVisibilityChange > 0) {
                builder.srsaynWL(sloganVisibilityChange);
            }
            if (uncheckHintButtonVisibilityChange > 0) {
                builder.srsK4X1C(uncheckHintButtonVisibilityChange);
            }
            if (sdkServiceSupportVisibilityChange > 0) {
                builder.srsez36Y(sdkServiceSupportVisibilityChange);
            }

            if (appIconVisibilityChange > 0) {
                builder.srsNJvwY(appIconVisibilityChange);
            }
            if (appNameVisibilityChange > 0) {
                builder.srsH3but(appNameVisibilityChange);
            }
            if (sloganVisibilityChange_new > 0) {
                builder.srsJ5xHY(sloganVisibilityChange_new);
            }
            if (buttonVisibilityChange_new > 0) {
                builder.srsB9VEm(buttonVisibilityChange_new);
            }
            if (sdkServiceSupportVisibilityChange_new > 0) {
                builder.srsEFAnq(sdkServiceSupportVisibilityChange_new);
            }
            if (sloganTextSize_hint > 0) {
                builder.srsC3O91(sloganTextSize_hint);
            }
            if (sloganInformation > 0) {
                builder.srs0GRuv(sloganInformation);
            }

            builder.srsrQpKy(dialogBackgroundClickClose);
            builder.srsdGlzK(numberHidden);
            builder.srsVb9Gd(agreementHidden);
            builder.srswdWbR(loginBtnHidden);
            builder.srswXLyW(sloganHidden);

            builder.srs89lHy(attachRelated_appIcon);
            builder.srsD5oqN(attachRelated_appName);
            builder.srsXwGP0(attachRelated_slogan);
            builder.srsLzRJv(attachRelated_unCheckHintButton);
            builder.srsfGxrM(attachRelated_button);
            builder.srsfVYzX(attachRelated_sdkServiceSupport);

            // A text can reach the builder both as a resource id (navText earlier) and as a string
            // (naviText here). This method does not choose between them; what shows depends on the
            // builder.
            if (!TextUtils.isEmpty(naviText)) {
                builder.srsq9mM4(naviText);
            }
            if (!TextUtils.isEmpty(sloganText)) {
                builder.srsmDnlH(sloganText);
            }
            if (!TextUtils.isEmpty(onePixLoginHint_ChinaMobile)) {
                builder.srsWDcAp(onePixLoginHint_ChinaMobile);
            }
            if (!TextUtils.isEmpty(onePixLoginHint_ChinaUnicom)) {
                builder.srsLvBrZ(onePixLoginHint_ChinaUnicom);
            }
            if (!TextUtils.isEmpty(onePixLoginHint_ChinaNet)) {
                builder.srswXLyW(onePixLoginHint_ChinaNet);
            }
            if (!TextUtils.isEmpty(onePixLoginHint1)) {
                builder.srsdGlzK(onePixLoginHint1);
            }
            if (!TextUtils.isEmpty(onePixLoginAnd1)) {
                builder.srsVb9Gd(onePixLoginAnd1);
            }
            if (!TextUtils.isEmpty(onePixLoginAnd2)) {
                builder.srswdWbR(onePixLoginAnd2);
            }
            if (!TextUtils.isEmpty(onePixLoginHint2)) {
                builder.srs0ES3X(onePixLoginHint2);
            }
            if (!TextUtils.isEmpty(protocolOneName)) {
                builder.srs80spT(protocolOneName);
            }
            if (!TextUtils.isEmpty(protocolTwoName)) {
                builder.srsYk7Q6(protocolTwoName);
            }
            if (!TextUtils.isEmpty(loginBtnText_new)) {
                builder.srsb6ZWx(loginBtnText_new);
            }
            // srsJ85QZ and srspXBG5 also take ints for the logo height and width. The boolean
            // argument type is what selects these overloads instead.
            builder.srsJ85QZ(alignLegDialogBottom);
            builder.srspXBG5(alignLegDialogBottomNotFull);

            if (navReturnImg != null) {
                builder.srsq9mM4(navReturnImg);
            }
            if (iconDrawable != null) {
                builder.srs80spT(iconDrawable);
            }
            if (uncheckCheckBoxImageDrawable != null) {
                builder.srsMrXE9(uncheckCheckBoxImageDrawable);
            }
            if (sloganDrawable != null) {
                builder.srsYk7Q6(sloganDrawable);
            }
            if (protocolDetailsDrawable != null) {
                builder.srsZLS2k(protocolDetailsDrawable);
            }
            if (dialogBackgroundDrawable != null) {
                builder.srspTBx3(dialogBackgroundDrawable);
            }

            // Each agreement slot is checked on its own. A third connector or third custom
            // agreement is forwarded even when the first two slots were never set.
            if (one_key_login_and_third > 0){
                builder.srsea6Ht(one_key_login_and_third);
            }
            if (!TextUtils.isEmpty(one_key_login_and_third_text)){
                builder.srssf5F6(one_key_login_and_third_text);
            }

            if (privacyName_Third > 0) {
                builder.srsVb9Gd(privacyName_Third);
            }
            if (!TextUtils.isEmpty(protocolPath_Third)) {
                builder.srsZo61C(protocolPath_Third);
            }
            if (privacyColor_Third > 0) {
                builder.srs4Z3AP(privacyColor_Third);
            }
            if (!TextUtils.isEmpty(customPrivacyName_Third)) {
                builder.srspTBx3(customPrivacyName_Third);
            }

            // A type of 0 or less leaves the builder's default hint type.
            if(uncheckHintType > 0){
                builder.srsTK7I0(uncheckHintType);
            }

            // The hint text and the hint text id are forwarded independently. Both can be set in
            // the same pass.
            if (!TextUtils.isEmpty(uncheckHintText)) {
                builder.srsoTzDh(uncheckHintText);
            }
            if(uncheckHint > 0){
                builder.srskUw67(uncheckHint);
            }

            // The complete agreement SpannableString is forwarded last, in addition to the
            // separate agreement pieces set above, not instead of them.
            if (dialogMultiPrivacy != null) {
                builder.srsq9mM4(dialogMultiPrivacy);
            }

            // The no-argument srsq9mM4() produces the result. The other srsq9mM4 calls above are
            // setters chosen by argument type.
            return builder.srsq9mM4();
        }
        return null;
    }

    /**
     * Translates UiSettings into srs5gKe using the same getters, the same conditions and the same
     * order of builder calls as transferLandUisettings. A null uiSettings returns null, and the
     * builder created before the check is discarded.
     */
    public static srs5gKe transferUisettings(UiSettings uiSettings) {
        // srs5gKe's builder reuses the same overloaded method names as srsegCY's. Here too, the
        // argument's static type picks each call.
        srs5gKe.srsymMR builder = new srs5gKe.srsymMR();
        if (null != uiSettings) {
            int navColor = uiSettings.getNavColorId();
            int navText = uiSettings.getNavTextId();
            int navTextColor = uiSettings.getNavTextColorId();

            int navReturnImgId = uiSettings.getNavCloseImgId();

            boolean navReturnHidden = uiSettings.isNavHidden();
            boolean statusBarTransparent = uiSettings.isNavTransparent();
            boolean navDivide = uiSettings.isNavCloseImgHidden();
            int logBtnBackgroundPath = uiSettings.getBackgroundImgId();
            boolean backgroundClickClose = uiSettings.isBackgroundClickClose();
            int iconPath = uiSettings.getLogoImgId();
            int iconWidth_dp = uiSettings.getLogoWidth();
            int iconHeight_dp = uiSettings.getLogoHeight();
            int iconOffsetX_dp = uiSettings.getLogoOffsetX();
            int iconOffsetY_dp = uiSettings.getLogoOffsetY();
            boolean logoHidden = uiSettings.isLogoHidden();
            int phoneColor = uiSettings.getNumberColorId();
            int phoneSize_dp = uiSettings.getNumberSizeId();
            int phoneOffsetX_dp = uiSettings.getNumberOffsetX();
            int phoneOffsetY_dp = uiSettings.getNumberOffsetY();
            int sloganColor = uiSettings.getSwitchAccColorId();
            boolean switchAccHidden = uiSettings.isSwitchAccHidden();
            int sloganSize = uiSettings.getSwitchAccTextSize();
            int switchAccOffsetX_dp = uiSettings.getSwitchAccOffsetX();
            int switchAccOffsetY_dp = uiSettings.getSwitchAccOffsetY();
            int checkBoxImageDrawable = uiSettings.getCheckboxImgId();
            boolean checkedDefault = uiSettings.getCheckboxDefaultState();
            boolean checkBoxHidden = uiSettings.isCheckboxHidden();
            int uncheckHintButtonbackgroundDrawable = uiSettings.getAgreementColorId();
            int uncheckHintButtonOffsetX_dp = uiSettings.getAgreementOffsetX();
            int uncheckHintButtonOffsetRightX_dp = uiSettings.getAgreementOffsetRightX();
            int uncheckHintButtonOffsetY_dp = uiSettings.getAgreementOffsetY();
            int uncheckHintButtonOffsetBottomY_dp = uiSettings.getAgreementOffsetBottomY();
            boolean uncheckHintButtonGravityLeft = uiSettings.isAgreementGravityLeft();
            int protocolDetailsColor = uiSettings.getAgreementBaseTextColorId();
            int protocolName_First = uiSettings.getCusAgreementNameId1();
            String protocolPath_First = uiSettings.getCusAgreementUrl1();
            int protocolName_Second = uiSettings.getCusAgreementNameId2();
            String protocolPath_Second = uiSettings.getCusAgreementUrl2();
            int privacyColor_Ftrst = uiSettings.getCusAgreementColor1();
            int privacyColor_Second = uiSettings.getCusAgreementColor2();
            int loginBtnBgDrawable = uiSettings.getLoginBtnImgId();
            int loginBtnText = uiSettings.getLoginBtnTextId();
            int loginBtnTextColorId = uiSettings.getLoginBtnTextColorId();
            int loginBtnTextSize = uiSettings.getLoginBtnTextSize();
            int loginBtnWidth = uiSettings.getLoginBtnWidth();
            int loginBtnHeight = uiSettings.getLoginBtnHeight();
            int loginBtnOffsetX_dp = uiSettings.getLoginBtnOffsetX();
            int loginBtnOffsetY_dp = uiSettings.getLoginBtnOffsetY();
            int sloganOffsetX_dp = uiSettings.getSloganOffsetX();
            int sloganOffsetY_dp = uiSettings.getSloganOffsetY();
            int sloganOffsetBottomY_dp = uiSettings.getSloganOffsetBottomY();
            int sloganTextSize = uiSettings.getSloganTextSize();
            int sloganTextColor = uiSettings.getSloganTextColor();

            boolean immersiveTheme = uiSettings.isImmersiveTheme();
            boolean immersiveStatusTextColorBlack = uiSettings.isImmersiveStatusTextColorBlack();

            boolean veticalModelAnim = uiSettings.isTranslateAnim();
            boolean zoomInAnim = uiSettings.isZoomAnim();
            boolean alphaAnim = uiSettings.isFadeAnim();
            int enterAnim = uiSettings.getStartInAnim();
            int exitAnim = uiSettings.getStartOutAnim();
            int finishInAnim = uiSettings.getFinishInAnim();
            int finishOutAnim = uiSettings.getFinishOutAnim();

            boolean dialogTheme = uiSettings.isDialogTheme();
            boolean dialogAlignBottom = uiSettings.isDialogAlignBottom();
            int dialogOffsetX = uiSettings.getDialogOffsetX();
            int dialogOffsetY = uiSettings.getDialogOffsetY();
            int dialogWidth = uiSettings.getDialogWidth();
            int dialogHeight = uiSettings.getDialogHeight();
            int dialogMask = uiSettings.getDialogMaskBackground();
            boolean dialogBackgroundClickClose = uiSettings.isDialogBackgroundClickClose();

            boolean numberHidden = uiSettings.isNumberHidden();
            boolean agreementHidden = uiSettings.isAgreementHidden();
            boolean loginBtnHidden = uiSettings.isLoginBtnHidden();
            boolean sloganHidden = uiSettings.isSloganHidden();

            int navTextSize = uiSettings.getNavTextSize();
            int navReturnImgWidth = uiSettings.getNavCloseImgWidth();
            int navReturnImgHeight = uiSettings.getNavCloseImgHeight();
            int navReturnImgOffsetX = uiSettings.getNavCloseImgOffsetX();
            int navReturnImgOffsetRightX = uiSettings.getNavCloseImgOffsetRightX();
            int navReturnImgOffsetY = uiSettings.getNavCloseImgOffsetY();

            int one_key_login_hint = uiSettings.getAgreementTextStart();
            int one_key_login_and = uiSettings.getAgreementTextAnd1();
            int one_key_login_and_second = uiSettings.getAgreementTextAnd2();
            int one_key_login_hint_end = uiSettings.getAgreementTextEnd();
            int sdk_service_support_cmcc = uiSettings.getAgreementCmccText();
            int sdk_service_support_telecom = uiSettings.getAgreementCuccText();
            int sdk_service_support_cuint = uiSettings.getAgreementCtccText();
            int buttonVisibilityChange = uiSettings.getLogoOffsetBottomY();
            int sloganVisibilityChange = uiSettings.getNumberOffsetBottomY();
            int uncheckHintButtonVisibilityChange = uiSettings.getSwitchAccOffsetBottomY();
            int sdkServiceSupportVisibilityChange = uiSettings.getLoginBtnOffsetBottomY();

            int appIconVisibilityChange = uiSettings.getLogoOffsetRightX();
            boolean attachRelated_appIcon = uiSettings.isLogoAlignParentRight();
            int appNameVisibilityChange = uiSettings.getNumberOffsetRightX();
            boolean attachRelated_appName = uiSettings.isNumberAlignParentRight();
            int sloganVisibilityChange_new = uiSettings.getSwitchAccOffsetRightX();
            boolean attachRelated_slogan = uiSettings.isSwitchAccAlignParentRight();
            boolean attachRelated_unCheckHintButton = uiSettings.isAgreementAlignParentRight();
            int buttonVisibilityChange_new = uiSettings.getLoginBtnOffsetRightX();
            boolean attachRelated_button = uiSettings.isLoginBtnAlignParentRight();
            int sdkServiceSupportVisibilityChange_new = uiSettings.getSloganOffsetRightX();
            boolean attachRelated_sdkServiceSupport = uiSettings.isSloganAlignParentRight();

            int sloganTextSize_hint = uiSettings.getAgreementTextSize();
            int sloganInformation = uiSettings.getSwitchAccText();
            String naviText = uiSettings.getNavText();
            String sloganText = uiSettings.getSwitchAccTextString();
            String onePixLoginHint_ChinaMobile = uiSettings.getAgreementCmccTextString();
            String onePixLoginHint_ChinaUnicom = uiSettings.getAgreementCuccTextString();
            String onePixLoginHint_ChinaNet = uiSettings.getAgreementCtccTextString();
            String onePixLoginHint1 = uiSettings.getAgreementTextStartString();
            String onePixLoginAnd1 = uiSettings.getAgreementTextAndString1();
            String onePixLoginAnd2 = uiSettings.getAgreementTextAndString2();
            String onePixLoginHint2 = uiSettings.getAgreementTextEndString();
            String protocolOneName = uiSettings.getCusAgreementName1();
            String protocolTwoName = uiSettings.getCusAgreementName2();
            String loginBtnText_new = uiSettings.getLoginBtnText();

            boolean alignLegDialogBottom = uiSettings.isRightTranslateAnim();
            boolean alignLegDialogBottomNotFull = uiSettings.isBottomTranslateAnim();

            Drawable navReturnImg = uiSettings.getNavCloseImg();
            Drawable iconDrawable = uiSettings.getLogoImg();
            Drawable uncheckCheckBoxImageDrawable = uiSettings.getCheckboxImg();
            Drawable sloganDrawable = uiSettings.getLoginBtnImg();
            Drawable protocolDetailsDrawable = uiSettings.getBackgroundImg();
            Drawable dialogBackgroundDrawable = uiSettings.getDialogBackgroundDrawable();

            int one_key_login_and_third = uiSettings.getAgreementTextAnd3();
            String one_key_login_and_third_text = uiSettings.getAgreementTextAndString3();

            int privacyName_Third = uiSettings.getCusAgreementNameId3();
            String protocolPath_Third = uiSettings.getCusAgreementUrl3();
            int privacyColor_Third = uiSettings.getCusAgreementColor3();
            String customPrivacyName_Third = uiSettings.getCusAgreementName3();

            SpannableString dialogMultiPrivacy = uiSettings.getAgreementText();

            int uncheckHintType = uiSettings.getAgreementUncheckHintType();
            String uncheckHintText = uiSettings.getAgreementUncheckHintText();
            int uncheckHint = uiSettings.getAgreementUncheckHintTextId();

            // Zero and negative ints leave the builder default, exactly as in
            // transferLandUisettings. An offset or size of 0 cannot be forced from here.
            if (navColor > 0) {
                builder.srsq9mM4(navColor);
            }
            if (navText > 0) {
                builder.srs80spT(navText);
            }
            if (navTextColor > 0) {
                builder.srsMrXE9(navTextColor);
            }
            if (navReturnImgId > 0) {
                builder.srsYk7Q6(navReturnImgId);
            }
            // Booleans are always forwarded, so false overrides the builder default.
            builder.srsMrXE9(navReturnHidden);
            builder.srsYk7Q6(statusBarTransparent);
            // navDivide holds isNavCloseImgHidden(), not a divider setting.
            builder.srsZLS2k(navDivide);
            if (logBtnBackgroundPath > 0) {
                builder.srsoTzDh(logBtnBackgroundPath);
            }
            builder.srspTBx3(backgroundClickClose);
            if (iconPath > 0) {
                builder.srsZLS2k(iconPath);
            }
            if (iconWidth_dp > 0) {
                builder.srspXBG5(iconWidth_dp);
            }
            if (iconHeight_dp > 0) {
                builder.srsJ85QZ(iconHeight_dp);
            }
            if (iconOffsetX_dp > 0) {
                builder.srsU3iCV(iconOffsetX_dp);
            }
            if (iconOffsetY_dp > 0) {
                builder.srstXyiw(iconOffsetY_dp);
            }
            builder.srsZo61C(logoHidden);
            if (phoneColor > 0) {
                builder.srspTBx3(phoneColor);
            }
            if (phoneSize_dp > 0) {
                builder.srsZo61C(phoneSize_dp);
            }
            if (phoneOffsetX_dp > 0) {
                builder.srsrQpKy(phoneOffsetX_dp);
            }
            if (phoneOffsetY_dp > 0) {
                builder.srs89lHy(phoneOffsetY_dp);
            }
            if (sloganColor > 0) {
                builder.srsb6ZWx(sloganColor);
            }
            builder.srsq9mM4(switchAccHidden);
            if (sloganSize > 0) {
                builder.srsmDnlH(sloganSize);
            }
            if (switchAccOffsetX_dp > 0) {
                builder.srsKdZO8(switchAccOffsetX_dp);
            }
            if (switchAccOffsetY_dp > 0) {
                builder.srsTbHhL(switchAccOffsetY_dp);
            }
            if (checkBoxImageDrawable > 0) {
                builder.srsWDcAp(checkBoxImageDrawable);
            }
            builder.srs80spT(checkedDefault);
            builder.srsb6ZWx(checkBoxHidden);
            if (uncheckHintButtonbackgroundDrawable > 0) {
                builder.srsLvBrZ(uncheckHintButtonbackgroundDrawable);
            }
            if (uncheckHintButtonOffsetX_dp > 0) {
                builder.srsD5oqN(uncheckHintButtonOffsetX_dp);
            }
            if (uncheckHintButtonOffsetRightX_dp > 0) {
                builder.srsXwGP0(uncheckHintButtonOffsetRightX_dp);
            }
            if (uncheckHintButtonOffsetY_dp > 0) {
                builder.srsLzRJv(uncheckHintButtonOffsetY_dp);
            }
            if (uncheckHintButtonOffsetBottomY_dp > 0) {
                builder.srsfGxrM(uncheckHintButtonOffsetBottomY_dp);
            }
            builder.srsmDnlH(uncheckHintButtonGravityLeft);
            if (protocolDetailsColor > 0) {
                builder.srsKIzOC(protocolDetailsColor);
            }
            if (protocolName_First > 0) {
                builder.srswXLyW(protocolName_First);
            }
            // Null and "" URLs are skipped, while whitespace-only strings are forwarded.
            if (!TextUtils.isEmpty(protocolPath_First)) {
                builder.srsMrXE9(protocolPath_First);
            }
            if (protocolName_Second > 0) {
                builder.srsdGlzK(protocolName_Second);
            }
            if (!TextUtils.isEmpty(protocolPath_Second)) {
                builder.srsZLS2k(protocolPath_Second);
            }
            if (privacyColor_Ftrst > 0) {
                builder.srsfVYzX(privacyColor_Ftrst);
            }
            if (privacyColor_Second > 0) {
                builder.srsDkenI(privacyColor_Second);
            }
            if (loginBtnBgDrawable > 0) {
                builder.srswdWbR(loginBtnBgDrawable);
            }
            if (loginBtnText > 0) {
                builder.srssf5F6(loginBtnText);
            }
            if (loginBtnTextColorId > 0) {
                builder.srs0ES3X(loginBtnTextColorId);
            }
            if (loginBtnTextSize > 0) {
                builder.srsvXNxE(loginBtnTextSize);
            }
            if (loginBtnWidth > 0) {
                builder.srsbwxoD(loginBtnWidth);
            }
            if (loginBtnHeight > 0) {
                builder.srsTZCgV(loginBtnHeight);
            }
            if (loginBtnOffsetX_dp > 0) {
                builder.srs8FfsO(loginBtnOffsetX_dp);
            }
            if (loginBtnOffsetY_dp > 0) {
                builder.srsDaGIz(loginBtnOffsetY_dp);
            }
            if (sloganOffsetX_dp > 0) {
                builder.srs2Mczq(sloganOffsetX_dp);
            }
            if (sloganOffsetY_dp > 0) {
                builder.srstkjEP(sloganOffsetY_dp);
            }
            if (sloganOffsetBottomY_dp > 0) {
                builder.srsyYlc9(sloganOffsetBottomY_dp);
            }
            if (sloganTextSize > 0) {
                builder.srsmcITO(sloganTextSize);
            }
            if (sloganTextColor > 0) {
                builder.srsWDPsK(sloganTextColor);
            }

            //沉浸式
            builder.srsWDcAp(immersiveTheme);
            builder.srsLvBrZ(immersiveStatusTextColorBlack);

            builder.srsoTzDh(veticalModelAnim);
            builder.srsU3iCV(zoomInAnim);
            builder.srstXyiw(alphaAnim);
            // Forwarded when either animation id is positive. The other side may arrive as 0.
            if (enterAnim > 0 || exitAnim > 0) {
                builder.srsq9mM4(enterAnim, exitAnim);
            }
            if (finishInAnim > 0 || finishOutAnim > 0) {
                builder.srs80spT(finishInAnim, finishOutAnim);
            }

            //弹窗
            builder.srssf5F6(dialogTheme);
            builder.srs0ES3X(dialogAlignBottom);
            if (dialogOffsetX > 0) {
                builder.srsmuWrn(dialogOffsetX);
            }
            if (dialogOffsetY > 0) {
                builder.srsQTie4(dialogOffsetY);
            }
            if (dialogWidth > 0) {
                builder.srstjui1(dialogWidth);
            }
            if (dialogHeight > 0) {
                builder.srslCOAw(dialogHeight);
            }
            if (dialogMask > 0) {
                builder.srsVdXhi(dialogMask);
            }

            if (navTextSize > 0) {
                builder.srsbdrog(navTextSize);
            }
            if (navReturnImgWidth > 0) {
                builder.srsKxTvJ(navReturnImgWidth);
            }
            if (navReturnImgHeight > 0) {
                builder.srskK86G(navReturnImgHeight);
            }
            if (navReturnImgOffsetX > 0) {
                builder.srsdZybP(navReturnImgOffsetX);
            }
            if (navReturnImgOffsetRightX > 0) {
                builder.srswt8N2(navReturnImgOffsetRightX);
            }
            if (navReturnImgOffsetY > 0) {
                builder.srsDeN6q(navReturnImgOffsetY);
            }
            if (one_key_login_hint > 0) {
                builder.srsCgFvu(one_key_login_hint);
            }
            if (one_key_login_and > 0) {
                builder.srsxtFrz(one_key_login_and);
            }
            if (one_key_login_and_second > 0) {
                builder.srsA9a8n(one_key_login_and_second);
            }
            if (one_key_login_hint_end > 0) {
                builder.srsW5Bcp(one_key_login_hint_end);
            }
            if (sdk_service_support_cmcc > 0) {
                builder.srs3nOXo(sdk_service_support_cmcc);
            }
            if (sdk_service_support_telecom > 0) {
                builder.srstGoJj(sdk_service_support_telecom);
            }
            if (sdk_service_support_cuint > 0) {
                builder.srsdxMV5(sdk_service_support_cuint);
            }
            // These hold bottom-Y offsets read from the logo, number, switch-account and login
            // button getters.
            if (buttonVisibilityChange > 0) {
                builder.srsk3MJI(buttonVisibilityChange);
            }
            if (sloganVisibilityChange > 0) {
                builder.srsaynWL(sloganVisibilityChange);
            }
            if (uncheckHintButtonVisibilityChange > 0) {
                builder.srsK4X1C(uncheckHintButtonVisibilityChange);
            }
            if (sdkServiceSupportVisibilityChange > 0) {
                builder.srsez36Y(sdkServiceSupportVisibilityChange);
            }

            if (appIconVisibilityChange > 0) {
                builder.srsNJvwY(appIconVisibilityChange);
            }
            if (appNameVisibilityChange > 0) {
                builder.srsH3but(appNameVisibilityChange);
            }
            if (sloganVisibilityChange_new > 0) {
                builder.srsJ5xHY(sloganVisibilityChange_new);
            }
            if (buttonVisibilityChange_new > 0) {
                builder.srsB9VEm(buttonVisibilityChange_new);
            }
            if (sdkServiceSupportVisibilityChange_new > 0) {
                builder.srsEFAnq(sdkServiceSupportVisibilityChange_new);
            }
            if (sloganTextSize_hint > 0) {
                builder.srsC3O91(sloganTextSize_hint);
            }
            if (sloganInformation > 0) {
                builder.srs0GRuv(sloganInformation);
            }

            builder.srsrQpKy(dialogBackgroundClickClose);
            builder.srsdGlzK(numberHidden);
            builder.srsVb9Gd(agreementHidden);
            builder.srswdWbR(loginBtnHidden);
            builder.srswXLyW(sloganHidden);

            builder.srs89lHy(attachRelated_appIcon);
            builder.srsD5oqN(attachRelated_appName);
            builder.srsXwGP0(attachRelated_slogan);
            builder.srsLzRJv(attachRelated_unCheckHintButton);
            builder.srsfGxrM(attachRelated_button);
            builder.srsfVYzX(attachRelated_sdkServiceSupport);

            // Both the id and the string form of a text may be forwarded. This method does not
            // pick one.
            if (!TextUtils.isEmpty(naviText)) {
                builder.srsq9mM4(naviText);
            }
            if (!TextUtils.isEmpty(sloganText)) {
                builder.srsmDnlH(sloganText);
            }
            if (!TextUtils.isEmpty(onePixLoginHint_ChinaMobile)) {
                builder.srsWDcAp(onePixLoginHint_ChinaMobile);
            }
            if (!TextUtils.isEmpty(onePixLoginHint_ChinaUnicom)) {
                builder.srsLvBrZ(onePixLoginHint_ChinaUnicom);
            }
            if (!TextUtils.isEmpty(onePixLoginHint_ChinaNet)) {
                builder.srswXLyW(onePixLoginHint_ChinaNet);
            }
            if (!TextUtils.isEmpty(onePixLoginHint1)) {
                builder.srsdGlzK(onePixLoginHint1);
            }
            if (!TextUtils.isEmpty(onePixLoginAnd1)) {
                builder.srsVb9Gd(onePixLoginAnd1);
            }
            if (!TextUtils.isEmpty(onePixLoginAnd2)) {
                builder.srswdWbR(onePixLoginAnd2);
            }
            if (!TextUtils.isEmpty(onePixLoginHint2)) {
                builder.srs0ES3X(onePixLoginHint2);
            }
            if (!TextUtils.isEmpty(protocolOneName)) {
                builder.srs80spT(protocolOneName);
            }
            if (!TextUtils.isEmpty(protocolTwoName)) {
                builder.srsYk7Q6(protocolTwoName);
            }
            if (!TextUtils.isEmpty(loginBtnText_new)) {
                builder.srsb6ZWx(loginBtnText_new);
            }
            builder.srsJ85QZ(alignLegDialogBottom);
            builder.srspXBG5(alignLegDialogBottomNotFull);

            if (navReturnImg != null) {
                builder.srsq9mM4(navReturnImg);
            }
            if (iconDrawable != null) {
                builder.srs80spT(iconDrawable);
            }
            if (uncheckCheckBoxImageDrawable != null) {
                builder.srsMrXE9(uncheckCheckBoxImageDrawable);
            }
            if (sloganDrawable != null) {
                builder.srsYk7Q6(sloganDrawable);
            }
            if (protocolDetailsDrawable != null) {
                builder.srsZLS2k(protocolDetailsDrawable);
            }
            if (dialogBackgroundDrawable != null) {
                builder.srspTBx3(dialogBackgroundDrawable);
            }

            // The third agreement slot is forwarded regardless of whether the first two were set.
            if (one_key_login_and_third > 0){
                builder.srsea6Ht(one_key_login_and_third);
            }
            if (!TextUtils.isEmpty(one_key_login_and_third_text)){
                builder.srssf5F6(one_key_login_and_third_text);
            }

            if (privacyName_Third > 0) {
                builder.srsVb9Gd(privacyName_Third);
            }
            if (!TextUtils.isEmpty(protocolPath_Third)) {
                builder.srsZo61C(protocolPath_Third);
            }
            if (privacyColor_Third > 0) {
                builder.srs4Z3AP(privacyColor_Third);
            }
            if (!TextUtils.isEmpty(customPrivacyName_Third)) {
                builder.srspTBx3(customPrivacyName_Third);
            }

            if(uncheckHintType > 0){
                builder.srsTK7I0(uncheckHintType);
            }

            if (!TextUtils.isEmpty(uncheckHintText)) {
                builder.srsoTzDh(uncheckHintText);
            }
            if(uncheckHint > 0){
                builder.srskUw67(uncheckHint);
            }

            // The full agreement SpannableString is applied last, alongside the individual pieces.
            if (dialogMultiPrivacy != null) {
                builder.srsq9mM4(dialogMultiPrivacy);
            }

            // The no-argument srsq9mM4() builds the result.
            return builder.srsq9mM4();
        }
        return null;
    }
}
