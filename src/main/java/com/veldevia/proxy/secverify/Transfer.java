/*
 * Converts the app's two screen-settings objects, LandUiSettings and UiSettings, into the library
 * types srsegCY and srs5gKe. Each static method first reads the input's getters into locals. It
 * then feeds them one by one into a fresh srsymMR object nested in the target type and returns
 * whatever that object's no-argument srsq9mM4() produces. A value is forwarded only when it counts
 * as set: ints above zero (the paired animation ids need only one of the two above zero), strings
 * that are neither null nor empty, and non-null Drawable and SpannableString values, while
 * booleans always go through. Neither method touches the other or any field, so they can be called
 * in any order; a null input yields null.
 */
package com.veldevia.proxy.secverify;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.srs7B9.srsZKR.srsABv.srs5gKe;
import com.srs7B9.srsZKR.srsABv.srsegCY;

/**
 * Both methods keep their working state in locals and in a srsymMR created per call, so two
 * conversions never share a builder and cannot disturb each other through this class.
 */
public class Transfer {

    private static String url;
    /**
     * Maps a LandUiSettings onto an srsegCY, or returns null for a null argument. All getters are
     * read into locals before the first forwarding call, so the input is sampled once. The order
     * of the forwarding calls matters only where srsymMR itself lets later calls replace earlier
     * ones, for example an id form followed by a String or Drawable form of the same item.
     */
    public static srsegCY transferLandUisettings(LandUiSettings landSettings) {
        // Allocated before the null check, so a null argument still creates one srsymMR, which is
        // simply dropped when the method returns null.
        srsegCY.srsymMR builder = new srsegCY.srsymMR();
        // With a null argument, no getter is read and no setter is called; control falls straight
        // to the final return null.
        if (null != landSettings) {
            // Int values read in this block are forwarded later only when greater than zero, so
            // both 0 and any negative number mean no call for that item. Generated Android
            // resource ids are positive and always pass this test.
            int navColor = landSettings.getNavColorId();
            int navText = landSettings.getNavTextId();
            int navTextColor = landSettings.getNavTextColorId();

            int navReturnImgId = landSettings.getNavCloseImgId();

            // Booleans have no unset state in this conversion: each boolean read here is later
            // passed on without a test, so false reaches srsymMR exactly as true does.
            boolean navReturnHidden = landSettings.isNavHidden();
            boolean navTransparent = landSettings.isNavTransparent();
            boolean navCloseImgHidden = landSettings.isNavCloseImgHidden();
            int backgroundImgId = landSettings.getBackgroundImgId();
            boolean backgroundClickClose = landSettings.isBackgroundClickClose();
            int iconPath = landSettings.getLogoImgId();
            // Logo width, height and offsets are read as separate ints and later tested one at a
            // time, not as a group.
            int iconWidth_dp = landSettings.getLogoWidth();
            int iconHeight_dp = landSettings.getLogoHeight();
            int iconOffsetX_dp = landSettings.getLogoOffsetX();
            int iconOffsetY_dp = landSettings.getLogoOffsetY();
            boolean logoHidden = landSettings.isLogoHidden();
            int phoneColor = landSettings.getNumberColorId();
            int phoneSize_dp = landSettings.getNumberSizeId();
            int phoneOffsetX_dp = landSettings.getNumberOffsetX();
            int phoneOffsetY_dp = landSettings.getNumberOffsetY();
            int switchAccColor = landSettings.getSwitchAccColorId();
            boolean switchAccHidden = landSettings.isSwitchAccHidden();
            int switchAccTextSize = landSettings.getSwitchAccTextSize();
            int switchAccOffsetX_dp = landSettings.getSwitchAccOffsetX();
            int switchAccOffsetY_dp = landSettings.getSwitchAccOffsetY();
            int checkboxImgId = landSettings.getCheckboxImgId();
            // getCheckboxDefaultState is a boolean like the hidden flags, so it too is forwarded
            // unconditionally, even when false.
            boolean checkedDefault = landSettings.getCheckboxDefaultState();
            boolean checkBoxHidden = landSettings.isCheckboxHidden();
            int agreementColor = landSettings.getAgreementColorId();
            int agreementOffsetX_dp = landSettings.getAgreementOffsetX();
            int agreementOffsetRightX_dp = landSettings.getAgreementOffsetRightX();
            int agreementOffsetY_dp = landSettings.getAgreementOffsetY();
            int agreementOffsetBottomY_dp = landSettings.getAgreementOffsetBottomY();
            boolean agreementGravityLeft = landSettings.isAgreementGravityLeft();
            int agreementBaseTextColor = landSettings.getAgreementBaseTextColorId();
            // The first two custom agreements each come as a name id, a url string and a color,
            // read together here. The third agreement's four values are read further down together
            // with the third joining text.
            int protocolName_First = landSettings.getCusAgreementNameId1();
            String protocolPath_First = landSettings.getCusAgreementUrl1();
            int protocolName_Second = landSettings.getCusAgreementNameId2();
            String protocolPath_Second = landSettings.getCusAgreementUrl2();
            int privacyColorFirst = landSettings.getCusAgreementColor1();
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

            // Immersive-mode flags; both are forwarded regardless of each other, so the status
            // text flag is sent even when immersiveTheme is false.
            boolean immersiveTheme = landSettings.isImmersiveTheme();
            boolean immersiveStatusTextColorBlack = landSettings.isImmersiveStatusTextColorBlack();

            boolean translateAnim = landSettings.isTranslateAnim();
            boolean zoomInAnim = landSettings.isZoomAnim();
            boolean alphaAnim = landSettings.isFadeAnim();
            // Start and finish animations are read as in/out pairs because each pair is forwarded
            // by a single two-argument call, not by two separate ones.
            int enterAnim = landSettings.getStartInAnim();
            int exitAnim = landSettings.getStartOutAnim();
            int finishInAnim = landSettings.getFinishInAnim();
            int finishOutAnim = landSettings.getFinishOutAnim();

            // Dialog values: two flags, four geometry ints and a mask int. The dialog background
            // click flag read at the end of this group is forwarded much later, next to the hidden
            // flags.
            boolean dialogTheme = landSettings.isDialogTheme();
            boolean dialogAlignBottom = landSettings.isDialogAlignBottom();
            int dialogOffsetX = landSettings.getDialogOffsetX();
            int dialogOffsetY = landSettings.getDialogOffsetY();
            int dialogWidth = landSettings.getDialogWidth();
            int dialogHeight = landSettings.getDialogHeight();
            int dialogMask = landSettings.getDialogMaskBackground();
            boolean dialogBackgroundClickClose = landSettings.isDialogBackgroundClickClose();

            // Hidden flags for the number, agreement, login button and slogan, all forwarded
            // unconditionally further down.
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

            // Id forms of the agreement sentence pieces: the start text, two joining texts, the
            // end text and the Cmcc, Cucc and Ctcc texts. Their String forms are read lower down,
            // and both forms are forwarded when both are set.
            int one_key_login_hint = landSettings.getAgreementTextStart();
            int one_key_login_and = landSettings.getAgreementTextAnd1();
            int one_key_login_and_second = landSettings.getAgreementTextAnd2();
            int one_key_login_hint_end = landSettings.getAgreementTextEnd();
            int agreementCmccText = landSettings.getAgreementCmccText();
            int agreementCuccText = landSettings.getAgreementCuccText();
            int agreementCtccText = landSettings.getAgreementCtccText();
            int logoOffsetBottomY = landSettings.getLogoOffsetBottomY();
            int numberOffsetBottomY = landSettings.getNumberOffsetBottomY();
            int switchAccOffsetBottomY = landSettings.getSwitchAccOffsetBottomY();
            int loginBtnOffsetBottomY = landSettings.getLoginBtnOffsetBottomY();

            // Right-side offsets are ints tested against zero, while the align-parent-right values
            // are booleans forwarded without a test; an item can therefore get both a right offset
            // and an alignment flag.
            int logoOffsetRightX = landSettings.getLogoOffsetRightX();
            boolean logoAlignParentRight = landSettings.isLogoAlignParentRight();
            int numberOffsetRightX = landSettings.getNumberOffsetRightX();
            boolean numberAlignParentRight = landSettings.isNumberAlignParentRight();
            int switchAccOffsetRightX = landSettings.getSwitchAccOffsetRightX();
            boolean switchAccAlignParentRight = landSettings.isSwitchAccAlignParentRight();
            boolean agreementAlignParentRight = landSettings.isAgreementAlignParentRight();
            int loginBtnOffsetRightX = landSettings.getLoginBtnOffsetRightX();
            boolean loginBtnAlignParentRight = landSettings.isLoginBtnAlignParentRight();
            int sloganOffsetRightX = landSettings.getSloganOffsetRightX();
            boolean sloganAlignParentRight = landSettings.isSloganAlignParentRight();

            int agreementTextSize = landSettings.getAgreementTextSize();
            int switchAccTextId = landSettings.getSwitchAccText();
            // String alternatives to several id values read above. A String counts as set only
            // when TextUtils.isEmpty is false, so null and "" both mean no call.
            String naviText = landSettings.getNavText();
            String switchAccTextString = landSettings.getSwitchAccTextString();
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

            boolean rightTranslateAnim = landSettings.isRightTranslateAnim();
            boolean bottomTranslateAnim = landSettings.isBottomTranslateAnim();

            // Drawable alternatives to the image ids read above; each is forwarded only when
            // non-null, after the matching id has had its own chance to be forwarded.
            Drawable navReturnImg = landSettings.getNavCloseImg();
            Drawable iconDrawable = landSettings.getLogoImg();
            Drawable checkboxImg = landSettings.getCheckboxImg();
            Drawable loginBtnImg = landSettings.getLoginBtnImg();
            Drawable backgroundImg = landSettings.getBackgroundImg();
            Drawable dialogBackgroundDrawable = landSettings.getDialogBackgroundDrawable();

            int one_key_login_and_third = landSettings.getAgreementTextAnd3();
            String one_key_login_and_third_text = landSettings.getAgreementTextAndString3();

            int privacyName_Third = landSettings.getCusAgreementNameId3();
            String protocolPath_Third = landSettings.getCusAgreementUrl3();
            int privacyColor_Third = landSettings.getCusAgreementColor3();
            String customPrivacyName_Third = landSettings.getCusAgreementName3();

            // A prebuilt SpannableString for the agreement text; it is the last value forwarded
            // before the result is built, and only when non-null.
            SpannableString dialogMultiPrivacy = landSettings.getAgreementText();

            // The uncheck hint comes as a type int, a String text and a text id; each of the three
            // is tested and forwarded on its own.
            int uncheckHintType = landSettings.getAgreementUncheckHintType();
            String uncheckHintText = landSettings.getAgreementUncheckHintText();
            int uncheckHint = landSettings.getAgreementUncheckHintTextId();

            // Forwarding starts here. A nav color of 0 makes no call, while any positive id calls
            // srsq9mM4(int). Many setter names are overloaded: srsq9mM4 is called with an int here
            // and later with a boolean, two ints, a String, a Drawable and a SpannableString. Java
            // picks the overload from the argument's static type, so changing a local's type
            // silently routes its value to a different setter.
            if (navColor > 0) {
                builder.srsq9mM4(navColor);
            }
            if (navText > 0) {
                builder.srs80spT(navText);
            }
            if (navTextColor > 0) {
                builder.srsMrXE9(navTextColor);
            }
            // Close image id is forwarded here, while the Drawable form of the same image goes
            // through much later; when both are set, srsymMR receives both, id first.
            if (navReturnImgId > 0) {
                builder.srsYk7Q6(navReturnImgId);
            }
            // These three flags are passed even when false; they reuse the names srsMrXE9,
            // srsYk7Q6 and srsZLS2k that were just called with ints, and only the boolean argument
            // type selects these overloads.
            builder.srsMrXE9(navReturnHidden);
            builder.srsYk7Q6(navTransparent);
            builder.srsZLS2k(navCloseImgHidden);
            // A background id of 0 or less makes no call; the Drawable background is still
            // considered separately near the end of the method.
            if (backgroundImgId > 0) {
                builder.srsoTzDh(backgroundImgId);
            }
            builder.srspTBx3(backgroundClickClose);
            // Despite its name, iconPath holds the int id from getLogoImgId and follows the same
            // rule as the other ints: 0 or less means no call.
            if (iconPath > 0) {
                builder.srsZLS2k(iconPath);
            }
            // Width and height are tested separately, so a logo width of 40 with a height of 0
            // forwards only the width and leaves the height call out.
            if (iconWidth_dp > 0) {
                builder.srspXBG5(iconWidth_dp);
            }
            if (iconHeight_dp > 0) {
                builder.srsJ85QZ(iconHeight_dp);
            }
            // An offset of exactly 0 and a negative offset are treated alike here: neither makes a
            // call, so only positive offsets ever reach srsymMR.
            if (iconOffsetX_dp > 0) {
                builder.srsU3iCV(iconOffsetX_dp);
            }
            if (iconOffsetY_dp > 0) {
                builder.srstXyiw(iconOffsetY_dp);
            }
            // The logo hidden flag is forwarded whatever the logo id, size or offsets were, so it
            // still arrives when none of them was set.
            builder.srsZo61C(logoHidden);
            // Number color, size and offsets follow the same positive-only rule; srsZo61C is
            // reached here with the size int and earlier with the logo hidden boolean.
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
            // Switch-account color, hidden flag, size and offsets. The hidden flag is forwarded
            // without a test, in between the conditional int calls.
            if (switchAccColor > 0) {
                builder.srsb6ZWx(switchAccColor);
            }
            builder.srsq9mM4(switchAccHidden);
            if (switchAccTextSize > 0) {
                builder.srsmDnlH(switchAccTextSize);
            }
            if (switchAccOffsetX_dp > 0) {
                builder.srsKdZO8(switchAccOffsetX_dp);
            }
            if (switchAccOffsetY_dp > 0) {
                builder.srsTbHhL(switchAccOffsetY_dp);
            }
            // Checkbox image id, then the two checkbox booleans, which are sent even when false.
            if (checkboxImgId > 0) {
                builder.srsWDcAp(checkboxImgId);
            }
            builder.srs80spT(checkedDefault);
            builder.srsb6ZWx(checkBoxHidden);
            if (agreementColor > 0) {
                builder.srsLvBrZ(agreementColor);
            }
            // Agreement left, right, top and bottom offsets are independent; left 10 with right 20
            // forwards both calls, and srsymMR decides how the two combine.
            if (agreementOffsetX_dp > 0) {
                builder.srsD5oqN(agreementOffsetX_dp);
            }
            if (agreementOffsetRightX_dp > 0) {
                builder.srsXwGP0(agreementOffsetRightX_dp);
            }
            if (agreementOffsetY_dp > 0) {
                builder.srsLzRJv(agreementOffsetY_dp);
            }
            if (agreementOffsetBottomY_dp > 0) {
                builder.srsfGxrM(agreementOffsetBottomY_dp);
            }
            // Gravity flag for the agreement text, forwarded without a test like the other
            // booleans.
            builder.srsmDnlH(agreementGravityLeft);
            if (agreementBaseTextColor > 0) {
                builder.srsKIzOC(agreementBaseTextColor);
            }
            if (protocolName_First > 0) {
                builder.srswXLyW(protocolName_First);
            }
            // TextUtils.isEmpty is true for both null and "", so a url of either makes no call,
            // while a url of a single space still counts as set and is forwarded.
            if (!TextUtils.isEmpty(protocolPath_First)) {
                builder.srsMrXE9(protocolPath_First);
            }
            if (protocolName_Second > 0) {
                builder.srsdGlzK(protocolName_Second);
            }
            if (!TextUtils.isEmpty(protocolPath_Second)) {
                builder.srsZLS2k(protocolPath_Second);
            }
            // Colors for the first and second custom agreements follow the positive-only rule; an
            // int whose top bit is set is negative and is therefore dropped.
            if (privacyColorFirst > 0) {
                builder.srsfVYzX(privacyColorFirst);
            }
            if (privacyColor_Second > 0) {
                builder.srsDkenI(privacyColor_Second);
            }
            // Login button background id, text id, text color, text size, size and offsets, each
            // tested and forwarded on its own.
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
            // Slogan offsets, text size and text color. The slogan's right offset and its
            // alignment flag are forwarded in later blocks.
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
            // Forwarded right after the immersive theme flag and not conditioned on it.
            builder.srsLvBrZ(immersiveStatusTextColorBlack);

            // The three animation style flags are all forwarded, so several of them can arrive as
            // true together; which one applies is up to srsymMR.
            builder.srsoTzDh(translateAnim);
            builder.srsU3iCV(zoomInAnim);
            builder.srstXyiw(alphaAnim);
            // The pair is forwarded when either id is positive, so the other id may go through as
            // 0 or even negative: enterAnim 7 with exitAnim 0 calls srsq9mM4(7, 0), while both at
            // 0 makes no call. This is the one place where a zero int still reaches srsymMR.
            if (enterAnim > 0 || exitAnim > 0) {
                builder.srsq9mM4(enterAnim, exitAnim);
            }
            // Same either-positive rule for the finish pair: finishInAnim 0 with finishOutAnim 9
            // calls srs80spT(0, 9).
            if (finishInAnim > 0 || finishOutAnim > 0) {
                builder.srs80spT(finishInAnim, finishOutAnim);
            }

            //弹窗
            builder.srssf5F6(dialogTheme);
            // Dialog bottom alignment flag, then dialog geometry. Width and height are tested one
            // at a time, so a 300 by 0 dialog forwards only the width.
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
            // A dialog mask value of 0 or less makes no call, so a value whose int form is not
            // positive is never forwarded.
            if (dialogMask > 0) {
                builder.srsVdXhi(dialogMask);
            }

            // Nav text size and close image geometry. The left and right close offsets are
            // separate calls, and both are sent when both are positive.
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
            // Id forms of the agreement start, joining and end texts, each forwarded only when
            // positive.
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
            // Cmcc, Cucc and Ctcc text ids, each forwarded independently of the others.
            if (agreementCmccText > 0) {
                builder.srs3nOXo(agreementCmccText);
            }
            if (agreementCuccText > 0) {
                builder.srstGoJj(agreementCuccText);
            }
            if (agreementCtccText > 0) {
                builder.srsdxMV5(agreementCtccText);
            }
            // Bottom offsets for logo, number, switch-account and login button. The agreement and
            // slogan bottom offsets were already forwarded in their own blocks above.
            if (logoOffsetBottomY > 0) {
                builder.srsk3MJI(logoOffsetBottomY);
            }
            if (numberOffsetBottomY > 0) {
                builder.srsaynWL(numberOffsetBottomY);
            }
            if (switchAccOffsetBottomY > 0) {
                builder.srsK4X1C(switchAccOffsetBottomY);
            }
            if (loginBtnOffsetBottomY > 0) {
                builder.srsez36Y(loginBtnOffsetBottomY);
            }

            // Right offsets, forwarded only when positive; the matching align-parent-right flags
            // follow a few calls later and are always sent.
            if (logoOffsetRightX > 0) {
                builder.srsNJvwY(logoOffsetRightX);
            }
            if (numberOffsetRightX > 0) {
                builder.srsH3but(numberOffsetRightX);
            }
            if (switchAccOffsetRightX > 0) {
                builder.srsJ5xHY(switchAccOffsetRightX);
            }
            if (loginBtnOffsetRightX > 0) {
                builder.srsB9VEm(loginBtnOffsetRightX);
            }
            if (sloganOffsetRightX > 0) {
                builder.srsEFAnq(sloganOffsetRightX);
            }
            // Agreement text size, then the switch-account text id; the String form of the
            // switch-account text comes later.
            if (agreementTextSize > 0) {
                builder.srsC3O91(agreementTextSize);
            }
            if (switchAccTextId > 0) {
                builder.srs0GRuv(switchAccTextId);
            }

            // The dialog background click flag is forwarded here, apart from the other dialog
            // values, along with the hidden flags that are all sent unconditionally.
            builder.srsrQpKy(dialogBackgroundClickClose);
            builder.srsdGlzK(numberHidden);
            builder.srsVb9Gd(agreementHidden);
            builder.srswdWbR(loginBtnHidden);
            builder.srswXLyW(sloganHidden);

            // All six align-parent-right flags are forwarded even when false; srsD5oqN, srsXwGP0,
            // srsLzRJv and srsfGxrM take ints for agreement offsets above and booleans here.
            builder.srs89lHy(logoAlignParentRight);
            builder.srsD5oqN(numberAlignParentRight);
            builder.srsXwGP0(switchAccAlignParentRight);
            builder.srsLzRJv(agreementAlignParentRight);
            builder.srsfGxrM(loginBtnAlignParentRight);
            builder.srsfVYzX(sloganAlignParentRight);

            // String forms, each sent only when non-empty. The same setter names as earlier int or
            // boolean calls are chosen here by the String argument type.
            if (!TextUtils.isEmpty(naviText)) {
                builder.srsq9mM4(naviText);
            }
            if (!TextUtils.isEmpty(switchAccTextString)) {
                builder.srsmDnlH(switchAccTextString);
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
            // Agreement start, joining and end strings; an empty string leaves only the id form,
            // if that was set, in effect as far as this method is concerned.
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
            // Names for the first two custom agreements as Strings; their id forms were forwarded
            // earlier when positive.
            if (!TextUtils.isEmpty(protocolOneName)) {
                builder.srs80spT(protocolOneName);
            }
            if (!TextUtils.isEmpty(protocolTwoName)) {
                builder.srsYk7Q6(protocolTwoName);
            }
            // loginBtnText_new is the String button text; loginBtnText above was the id form, and
            // both are forwarded when both are set.
            if (!TextUtils.isEmpty(loginBtnText_new)) {
                builder.srsb6ZWx(loginBtnText_new);
            }
            // Right and bottom translate flags are sent unconditionally, after all String values.
            builder.srsJ85QZ(rightTranslateAnim);
            builder.srspXBG5(bottomTranslateAnim);

            // Drawable forms, each forwarded only when non-null and after the matching id forms,
            // so an image can arrive both as an id and as a Drawable.
            if (navReturnImg != null) {
                builder.srsq9mM4(navReturnImg);
            }
            if (iconDrawable != null) {
                builder.srs80spT(iconDrawable);
            }
            if (checkboxImg != null) {
                builder.srsMrXE9(checkboxImg);
            }
            if (loginBtnImg != null) {
                builder.srsYk7Q6(loginBtnImg);
            }
            if (backgroundImg != null) {
                builder.srsZLS2k(backgroundImg);
            }
            if (dialogBackgroundDrawable != null) {
                builder.srspTBx3(dialogBackgroundDrawable);
            }

            // Third joining text, id form first and then String form, using the same positive and
            // non-empty tests as the first two.
            if (one_key_login_and_third > 0){
                builder.srsea6Ht(one_key_login_and_third);
            }
            if (!TextUtils.isEmpty(one_key_login_and_third_text)){
                builder.srssf5F6(one_key_login_and_third_text);
            }

            // Third custom agreement: name id, url, color and String name, each tested separately;
            // a url without a name still goes through.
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

            // A hint type of 0 or less makes no call, and the hint text and hint id below are
            // forwarded whether or not the type was set.
            if(uncheckHintType > 0){
                builder.srsTK7I0(uncheckHintType);
            }

            if (!TextUtils.isEmpty(uncheckHintText)) {
                builder.srsoTzDh(uncheckHintText);
            }
            if(uncheckHint > 0){
                builder.srskUw67(uncheckHint);
            }

            // Prebuilt agreement text goes through the SpannableString overload of srsq9mM4 and is
            // the last value sent before the result is built.
            if (dialogMultiPrivacy != null) {
                builder.srsq9mM4(dialogMultiPrivacy);
            }

            // The no-argument srsq9mM4 ends the chain and its return value is the method's result.
            // The return values of all the setter calls above are ignored.
            return builder.srsq9mM4();
        }
        // Reached only when landSettings was null; callers must handle a null srsegCY.
        return null;
    }

    /**
     * Maps a UiSettings onto an srs5gKe using the same reads, tests and call order as
     * transferLandUisettings, but with srs5gKe's own srsymMR. Any change to one method's mapping
     * needs the same change in the other, or the two screens will be configured differently.
     */
    public static srs5gKe transferUisettings(UiSettings uiSettings) {
        // Created before the null check, exactly as in the other method, and dropped unused when
        // uiSettings is null.
        srs5gKe.srsymMR builder = new srs5gKe.srsymMR();
        // A null uiSettings skips every read and call and ends in return null.
        if (null != uiSettings) {
            int navColor = uiSettings.getNavColorId();
            int navText = uiSettings.getNavTextId();
            int navTextColor = uiSettings.getNavTextColorId();

            int navReturnImgId = uiSettings.getNavCloseImgId();

            // Booleans are read here and later forwarded without any test, so false values always
            // reach srsymMR.
            boolean navReturnHidden = uiSettings.isNavHidden();
            boolean navTransparent = uiSettings.isNavTransparent();
            boolean navCloseImgHidden = uiSettings.isNavCloseImgHidden();
            int backgroundImgId = uiSettings.getBackgroundImgId();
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
            int switchAccColor = uiSettings.getSwitchAccColorId();
            boolean switchAccHidden = uiSettings.isSwitchAccHidden();
            int switchAccTextSize = uiSettings.getSwitchAccTextSize();
            int switchAccOffsetX_dp = uiSettings.getSwitchAccOffsetX();
            int switchAccOffsetY_dp = uiSettings.getSwitchAccOffsetY();
            int checkboxImgId = uiSettings.getCheckboxImgId();
            boolean checkedDefault = uiSettings.getCheckboxDefaultState();
            boolean checkBoxHidden = uiSettings.isCheckboxHidden();
            int agreementColor = uiSettings.getAgreementColorId();
            int agreementOffsetX_dp = uiSettings.getAgreementOffsetX();
            int agreementOffsetRightX_dp = uiSettings.getAgreementOffsetRightX();
            int agreementOffsetY_dp = uiSettings.getAgreementOffsetY();
            int agreementOffsetBottomY_dp = uiSettings.getAgreementOffsetBottomY();
            boolean agreementGravityLeft = uiSettings.isAgreementGravityLeft();
            int agreementBaseTextColor = uiSettings.getAgreementBaseTextColorId();
            int protocolName_First = uiSettings.getCusAgreementNameId1();
            // Custom agreement urls are Strings and are forwarded only when TextUtils.isEmpty is
            // false; null and "" both make no call.
            String protocolPath_First = uiSettings.getCusAgreementUrl1();
            int protocolName_Second = uiSettings.getCusAgreementNameId2();
            String protocolPath_Second = uiSettings.getCusAgreementUrl2();
            int privacyColorFirst = uiSettings.getCusAgreementColor1();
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

            boolean translateAnim = uiSettings.isTranslateAnim();
            boolean zoomInAnim = uiSettings.isZoomAnim();
            boolean alphaAnim = uiSettings.isFadeAnim();
            // Start and finish animation ids are read as pairs for the two-argument calls further
            // down.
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
            int agreementCmccText = uiSettings.getAgreementCmccText();
            int agreementCuccText = uiSettings.getAgreementCuccText();
            int agreementCtccText = uiSettings.getAgreementCtccText();
            int logoOffsetBottomY = uiSettings.getLogoOffsetBottomY();
            int numberOffsetBottomY = uiSettings.getNumberOffsetBottomY();
            int switchAccOffsetBottomY = uiSettings.getSwitchAccOffsetBottomY();
            int loginBtnOffsetBottomY = uiSettings.getLoginBtnOffsetBottomY();

            int logoOffsetRightX = uiSettings.getLogoOffsetRightX();
            boolean logoAlignParentRight = uiSettings.isLogoAlignParentRight();
            int numberOffsetRightX = uiSettings.getNumberOffsetRightX();
            boolean numberAlignParentRight = uiSettings.isNumberAlignParentRight();
            int switchAccOffsetRightX = uiSettings.getSwitchAccOffsetRightX();
            boolean switchAccAlignParentRight = uiSettings.isSwitchAccAlignParentRight();
            boolean agreementAlignParentRight = uiSettings.isAgreementAlignParentRight();
            int loginBtnOffsetRightX = uiSettings.getLoginBtnOffsetRightX();
            boolean loginBtnAlignParentRight = uiSettings.isLoginBtnAlignParentRight();
            int sloganOffsetRightX = uiSettings.getSloganOffsetRightX();
            boolean sloganAlignParentRight = uiSettings.isSloganAlignParentRight();

            int agreementTextSize = uiSettings.getAgreementTextSize();
            int switchAccTextId = uiSettings.getSwitchAccText();
            String naviText = uiSettings.getNavText();
            String switchAccTextString = uiSettings.getSwitchAccTextString();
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

            boolean rightTranslateAnim = uiSettings.isRightTranslateAnim();
            boolean bottomTranslateAnim = uiSettings.isBottomTranslateAnim();

            // Drawable forms of the images, forwarded near the end only when non-null.
            Drawable navReturnImg = uiSettings.getNavCloseImg();
            Drawable iconDrawable = uiSettings.getLogoImg();
            Drawable checkboxImg = uiSettings.getCheckboxImg();
            Drawable loginBtnImg = uiSettings.getLoginBtnImg();
            Drawable backgroundImg = uiSettings.getBackgroundImg();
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

            // Ints from here on are forwarded only when above zero; 0 or a negative value makes no
            // call. The overload of each setter name is picked by argument type, just as in the
            // other method.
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
            // The nav hidden, transparent and close image hidden flags are always forwarded, false
            // included.
            builder.srsMrXE9(navReturnHidden);
            builder.srsYk7Q6(navTransparent);
            builder.srsZLS2k(navCloseImgHidden);
            if (backgroundImgId > 0) {
                builder.srsoTzDh(backgroundImgId);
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
            // Logo hidden flag, sent regardless of whether any logo id, size or offset was set.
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
            if (switchAccColor > 0) {
                builder.srsb6ZWx(switchAccColor);
            }
            builder.srsq9mM4(switchAccHidden);
            if (switchAccTextSize > 0) {
                builder.srsmDnlH(switchAccTextSize);
            }
            if (switchAccOffsetX_dp > 0) {
                builder.srsKdZO8(switchAccOffsetX_dp);
            }
            if (switchAccOffsetY_dp > 0) {
                builder.srsTbHhL(switchAccOffsetY_dp);
            }
            if (checkboxImgId > 0) {
                builder.srsWDcAp(checkboxImgId);
            }
            // Checkbox default state and hidden flag are forwarded even when false.
            builder.srs80spT(checkedDefault);
            builder.srsb6ZWx(checkBoxHidden);
            if (agreementColor > 0) {
                builder.srsLvBrZ(agreementColor);
            }
            if (agreementOffsetX_dp > 0) {
                builder.srsD5oqN(agreementOffsetX_dp);
            }
            if (agreementOffsetRightX_dp > 0) {
                builder.srsXwGP0(agreementOffsetRightX_dp);
            }
            if (agreementOffsetY_dp > 0) {
                builder.srsLzRJv(agreementOffsetY_dp);
            }
            if (agreementOffsetBottomY_dp > 0) {
                builder.srsfGxrM(agreementOffsetBottomY_dp);
            }
            builder.srsmDnlH(agreementGravityLeft);
            if (agreementBaseTextColor > 0) {
                builder.srsKIzOC(agreementBaseTextColor);
            }
            if (protocolName_First > 0) {
                builder.srswXLyW(protocolName_First);
            }
            // A url of " " is not empty by TextUtils.isEmpty and is forwarded, whereas null or ""
            // makes no call.
            if (!TextUtils.isEmpty(protocolPath_First)) {
                builder.srsMrXE9(protocolPath_First);
            }
            if (protocolName_Second > 0) {
                builder.srsdGlzK(protocolName_Second);
            }
            if (!TextUtils.isEmpty(protocolPath_Second)) {
                builder.srsZLS2k(protocolPath_Second);
            }
            if (privacyColorFirst > 0) {
                builder.srsfVYzX(privacyColorFirst);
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

            builder.srsoTzDh(translateAnim);
            builder.srsU3iCV(zoomInAnim);
            builder.srstXyiw(alphaAnim);
            // Either-positive rule: startIn 0 with startOut 4 still calls srsq9mM4(0, 4); both at
            // 0 makes no call.
            if (enterAnim > 0 || exitAnim > 0) {
                builder.srsq9mM4(enterAnim, exitAnim);
            }
            // Finish animation pair, forwarded when at least one of the two ids is positive.
            if (finishInAnim > 0 || finishOutAnim > 0) {
                builder.srs80spT(finishInAnim, finishOutAnim);
            }

            //弹窗
            builder.srssf5F6(dialogTheme);
            // Dialog bottom alignment, then dialog offsets, size and mask, each int sent only when
            // positive.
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
            // Cmcc, Cucc and Ctcc id texts, each forwarded only when positive and independently of
            // the others.
            if (agreementCmccText > 0) {
                builder.srs3nOXo(agreementCmccText);
            }
            if (agreementCuccText > 0) {
                builder.srstGoJj(agreementCuccText);
            }
            if (agreementCtccText > 0) {
                builder.srsdxMV5(agreementCtccText);
            }
            if (logoOffsetBottomY > 0) {
                builder.srsk3MJI(logoOffsetBottomY);
            }
            if (numberOffsetBottomY > 0) {
                builder.srsaynWL(numberOffsetBottomY);
            }
            if (switchAccOffsetBottomY > 0) {
                builder.srsK4X1C(switchAccOffsetBottomY);
            }
            if (loginBtnOffsetBottomY > 0) {
                builder.srsez36Y(loginBtnOffsetBottomY);
            }

            if (logoOffsetRightX > 0) {
                builder.srsNJvwY(logoOffsetRightX);
            }
            if (numberOffsetRightX > 0) {
                builder.srsH3but(numberOffsetRightX);
            }
            if (switchAccOffsetRightX > 0) {
                builder.srsJ5xHY(switchAccOffsetRightX);
            }
            if (loginBtnOffsetRightX > 0) {
                builder.srsB9VEm(loginBtnOffsetRightX);
            }
            if (sloganOffsetRightX > 0) {
                builder.srsEFAnq(sloganOffsetRightX);
            }
            if (agreementTextSize > 0) {
                builder.srsC3O91(agreementTextSize);
            }
            if (switchAccTextId > 0) {
                builder.srs0GRuv(switchAccTextId);
            }

            // Dialog background click and the four hidden flags are forwarded without any
            // condition.
            builder.srsrQpKy(dialogBackgroundClickClose);
            builder.srsdGlzK(numberHidden);
            builder.srsVb9Gd(agreementHidden);
            builder.srswdWbR(loginBtnHidden);
            builder.srswXLyW(sloganHidden);

            // The six alignment flags always go through; the matching right offsets above were
            // sent only when positive.
            builder.srs89lHy(logoAlignParentRight);
            builder.srsD5oqN(numberAlignParentRight);
            builder.srsXwGP0(switchAccAlignParentRight);
            builder.srsLzRJv(agreementAlignParentRight);
            builder.srsfGxrM(loginBtnAlignParentRight);
            builder.srsfVYzX(sloganAlignParentRight);

            // String forms follow the id forms, so when both are set, srsymMR receives the id
            // first and the String second.
            if (!TextUtils.isEmpty(naviText)) {
                builder.srsq9mM4(naviText);
            }
            if (!TextUtils.isEmpty(switchAccTextString)) {
                builder.srsmDnlH(switchAccTextString);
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
            builder.srsJ85QZ(rightTranslateAnim);
            builder.srspXBG5(bottomTranslateAnim);

            // Drawables go through only when non-null; an id and a Drawable for the same image can
            // both arrive.
            if (navReturnImg != null) {
                builder.srsq9mM4(navReturnImg);
            }
            if (iconDrawable != null) {
                builder.srs80spT(iconDrawable);
            }
            if (checkboxImg != null) {
                builder.srsMrXE9(checkboxImg);
            }
            if (loginBtnImg != null) {
                builder.srsYk7Q6(loginBtnImg);
            }
            if (backgroundImg != null) {
                builder.srsZLS2k(backgroundImg);
            }
            if (dialogBackgroundDrawable != null) {
                builder.srspTBx3(dialogBackgroundDrawable);
            }

            // Third joining text: the id form when positive, then the String form when non-empty.
            if (one_key_login_and_third > 0){
                builder.srsea6Ht(one_key_login_and_third);
            }
            if (!TextUtils.isEmpty(one_key_login_and_third_text)){
                builder.srssf5F6(one_key_login_and_third_text);
            }

            // Third custom agreement values, each tested on its own.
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

            // Uncheck hint type, text and text id are forwarded independently of one another.
            if(uncheckHintType > 0){
                builder.srsTK7I0(uncheckHintType);
            }

            if (!TextUtils.isEmpty(uncheckHintText)) {
                builder.srsoTzDh(uncheckHintText);
            }
            if(uncheckHint > 0){
                builder.srskUw67(uncheckHint);
            }

            // The prebuilt agreement SpannableString is sent last, only when non-null.
            if (dialogMultiPrivacy != null) {
                builder.srsq9mM4(dialogMultiPrivacy);
            }

            // Builds and returns the srs5gKe; the setters' return values above are not used.
            return builder.srsq9mM4();
        }
        // Returned only for a null uiSettings argument.
        return null;
    }
}
