/*
 * Holds the sign-in page settings as private final fields, filled once by the constructor from a
 * UiSettingsBuilder and handed out through plain getters. Nothing is checked, defaulted or derived
 * here: each value leaves exactly as the builder held it when this object was made, and
 * reassigning a builder field afterwards does not reach an instance already built. Many settings
 * exist in two forms kept side by side, such as an int and a String or a Drawable and an int, and
 * this class prefers neither. LandUiSettings reuses the whole structure through super(builder).
 */
package com.veldevia.proxy.secverify;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

/**
 * The look of the operator's one-key sign-in page (portrait), as UiSettingsBuilder set it: a
 * snapshot of the builder's values when build() ran, read by Transfer for the operator SDK.
 */
public class UiSettings {
    /**
     * The agreement block's X/Y offsets, RightX/BottomY offsets and align-parent-right flag are
     * stored independently, so whatever combination the builder set reaches the reader unchanged;
     * no offset overrides another here.
     */
    private final boolean agreementAlignParentRight;
    private final int agreementBaseTextColorId;
    /**
     * Each of the three int/String pairs below holds one text in two forms; both members survive
     * construction, and choosing between them happens wherever the getters are read.
     */
    private final int agreementCmccText;
    private final String agreementCmccTextString;
    private final int agreementColorId;
    private final int agreementCtccText;
    private final String agreementCtccTextString;
    private final int agreementCuccText;
    private final String agreementCuccTextString;
    private final boolean agreementGravityLeft;
    private final boolean agreementHidden;
    private final int agreementOffsetBottomY;
    private final int agreementOffsetRightX;
    private final int agreementOffsetX;
    private final int agreementOffsetY;
    /**
     * Holds the builder's SpannableString object itself, since assignment copies only the
     * reference; spans changed on that object later show through this field too.
     */
    private final SpannableString agreementText;
    /**
     * Numbered 1 to 3 like the cusAgreement groups below; each number has an int form and a String
     * form, stored apart.
     */
    private final int agreementTextAnd1;
    private final int agreementTextAnd2;
    private final int agreementTextAnd3;
    private final String agreementTextAndString1;
    private final String agreementTextAndString2;
    private final String agreementTextAndString3;
    private final int agreementTextEnd;
    private final String agreementTextEndString;
    private final int agreementTextSize;
    private final int agreementTextStart;
    private final String agreementTextStartString;
    /**
     * The unchecked hint keeps a String, an int and a type code; the type is stored as a bare int
     * and not interpreted here.
     */
    private final String agreementUncheckHintText;
    private final int agreementUncheckHintTextId;
    private final int agreementUncheckHintType;
    /**
     * Kept apart from dialogBackgroundClickClose; the two flags are copied and returned
     * independently, so setting one leaves the other as the builder had it.
     */
    private final boolean backgroundClickClose;
    /**
     * Images come as a Drawable plus an int, here and for the checkbox, login button, logo and
     * close image; the Drawable is the builder's own instance, not a copy.
     */
    private final Drawable backgroundImg;
    private final int backgroundImgId;
    private final boolean bottomTranslateAnim;
    private final boolean checkboxDefaultState;
    private final boolean checkboxHidden;
    private final Drawable checkboxImg;
    private final int checkboxImgId;
    /**
     * Three custom agreement slots, each with a colour, a String name, an int name and a URL; an
     * unused slot keeps whatever the builder left in it.
     */
    private final int cusAgreementColor1;
    private final int cusAgreementColor2;
    private final int cusAgreementColor3;
    private final String cusAgreementName1;
    private final String cusAgreementName2;
    private final String cusAgreementName3;
    private final int cusAgreementNameId1;
    private final int cusAgreementNameId2;
    private final int cusAgreementNameId3;
    private final String cusAgreementUrl1;
    private final String cusAgreementUrl2;
    private final String cusAgreementUrl3;
    /**
     * dialogBackground is handed out by getDialogMaskBackground, so the field name and the getter
     * name differ.
     */
    private final boolean dialogAlignBottom;
    private final int dialogBackground;
    private final boolean dialogBackgroundClickClose;
    private final Drawable dialogBackgroundDrawable;
    private final int dialogHeight;
    private final int dialogOffsetX;
    private final int dialogOffsetY;
    /**
     * dialogTheme and immersiveTheme are separate flags; nothing here prevents both being true, so
     * any rule between them belongs to the reader.
     */
    private final boolean dialogTheme;
    private final int dialogWidth;
    private final boolean fadeAnim;
    /**
     * Four int animation values for opening and closing, stored apart from the boolean animation
     * flags; nothing here ties the ints to those flags.
     */
    private final int finishInAnim;
    private final int finishOutAnim;
    /**
     * Stored even when immersiveTheme is false; the two values are never combined in this class.
     */
    private final boolean immersiveStatusTextColorBlack;
    private final boolean immersiveTheme;
    /**
     * The login button has width and height beside the same four offsets and right-alignment flag
     * that the other placed elements use.
     */
    private final boolean loginBtnAlignParentRight;
    private final int loginBtnHeight;
    private final boolean loginBtnHidden;
    private final Drawable loginBtnImg;
    private final int loginBtnImgId;
    private final int loginBtnOffsetBottomY;
    private final int loginBtnOffsetRightX;
    private final int loginBtnOffsetX;
    private final int loginBtnOffsetY;
    /**
     * Button text again in two forms, String loginBtnText and int loginBtnTextId.
     */
    private final String loginBtnText;
    private final int loginBtnTextColorId;
    private final int loginBtnTextId;
    private final int loginBtnTextSize;
    private final int loginBtnWidth;
    /**
     * The logo group mirrors the login button: size, offsets, alignment, hidden flag and an image
     * in two forms.
     */
    private final boolean logoAlignParentRight;
    private final int logoHeight;
    private final boolean logoHidden;
    private final Drawable logoImg;
    private final int logoImgId;
    private final int logoOffsetBottomY;
    private final int logoOffsetRightX;
    private final int logoOffsetX;
    private final int logoOffsetY;
    private final int logoWidth;
    /**
     * The close image has X, Y and RightX offsets but no BottomY, unlike the agreement, button,
     * logo, number, slogan and switch-account groups.
     */
    private final Drawable navCloseImg;
    private final int navCloseImgHeight;
    private final boolean navCloseImgHidden;
    private final int navCloseImgId;
    private final int navCloseImgOffsetRightX;
    private final int navCloseImgOffsetX;
    private final int navCloseImgOffsetY;
    private final int navCloseImgWidth;
    /**
     * navHidden, navTransparent and the colour are separate fields, so a hidden bar still carries
     * its colour and text values.
     */
    private final int navColorId;
    private final boolean navHidden;
    private final String navText;
    private final int navTextColorId;
    private final int navTextId;
    private final int navTextSize;
    private final boolean navTransparent;
    /**
     * The number group has colour, size and placement but no text field.
     */
    private final boolean numberAlignParentRight;
    private final int numberColorId;
    private final boolean numberHidden;
    private final int numberOffsetBottomY;
    private final int numberOffsetRightX;
    private final int numberOffsetX;
    private final int numberOffsetY;
    private final int numberSizeId;
    private final boolean rightTranslateAnim;
    /**
     * The slogan group stores no text of its own, only placement, colour and size.
     */
    private final boolean sloganAlignParentRight;
    private final boolean sloganHidden;
    private final int sloganOffsetBottomY;
    private final int sloganOffsetRightX;
    private final int sloganOffsetX;
    private final int sloganOffsetY;
    private final int sloganTextColor;
    private final int sloganTextSize;
    private final int startInAnim;
    private final int startOutAnim;
    /**
     * The switch-account text comes as int switchAccText and String switchAccTextString, beside
     * colour, size, placement and a hidden flag.
     */
    private final boolean switchAccAlignParentRight;
    private final int switchAccColorId;
    private final boolean switchAccHidden;
    private final int switchAccOffsetBottomY;
    private final int switchAccOffsetRightX;
    private final int switchAccOffsetX;
    private final int switchAccOffsetY;
    private final int switchAccText;
    private final int switchAccTextSize;
    private final String switchAccTextString;
    /**
     * translateAnim, rightTranslateAnim, bottomTranslateAnim, zoomAnim and fadeAnim are five
     * independent flags; several may be true at once here, and which one takes effect is not
     * decided by this class.
     */
    private final boolean translateAnim;
    private final boolean zoomAnim;

    /**
     * Copies each builder field to the field of the same name in one pass, reading the builder's
     * fields directly, so they must be readable from this package; a null builder throws
     * NullPointerException on the first read. A new setting needs a field, a line here and a
     * getter, or the builder's value never reaches the reader.
     */
    public UiSettings(UiSettingsBuilder builder) {
        this.agreementAlignParentRight = builder.agreementAlignParentRight;
        this.agreementBaseTextColorId = builder.agreementBaseTextColorId;
        this.agreementCmccText = builder.agreementCmccText;
        this.agreementCmccTextString = builder.agreementCmccTextString;
        this.agreementColorId = builder.agreementColorId;
        this.agreementCtccText = builder.agreementCtccText;
        this.agreementCtccTextString = builder.agreementCtccTextString;
        this.agreementCuccText = builder.agreementCuccText;
        this.agreementCuccTextString = builder.agreementCuccTextString;
        this.agreementGravityLeft = builder.agreementGravityLeft;
        this.agreementHidden = builder.agreementHidden;
        this.agreementOffsetBottomY = builder.agreementOffsetBottomY;
        this.agreementOffsetRightX = builder.agreementOffsetRightX;
        this.agreementOffsetX = builder.agreementOffsetX;
        this.agreementOffsetY = builder.agreementOffsetY;
        this.agreementText = builder.agreementText;
        this.agreementTextAnd1 = builder.agreementTextAnd1;
        this.agreementTextAnd2 = builder.agreementTextAnd2;
        this.agreementTextAnd3 = builder.agreementTextAnd3;
        this.agreementTextAndString1 = builder.agreementTextAndString1;
        this.agreementTextAndString2 = builder.agreementTextAndString2;
        this.agreementTextAndString3 = builder.agreementTextAndString3;
        this.agreementTextEnd = builder.agreementTextEnd;
        this.agreementTextEndString = builder.agreementTextEndString;
        this.agreementTextSize = builder.agreementTextSize;
        this.agreementTextStart = builder.agreementTextStart;
        this.agreementTextStartString = builder.agreementTextStartString;
        this.agreementUncheckHintText = builder.agreementUncheckHintText;
        this.agreementUncheckHintTextId = builder.agreementUncheckHintTextId;
        this.agreementUncheckHintType = builder.agreementUncheckHintType;
        this.backgroundClickClose = builder.backgroundClickClose;
        this.backgroundImg = builder.backgroundImg;
        this.backgroundImgId = builder.backgroundImgId;
        this.bottomTranslateAnim = builder.bottomTranslateAnim;
        this.checkboxDefaultState = builder.checkboxDefaultState;
        this.checkboxHidden = builder.checkboxHidden;
        this.checkboxImg = builder.checkboxImg;
        this.checkboxImgId = builder.checkboxImgId;
        this.cusAgreementColor1 = builder.cusAgreementColor1;
        this.cusAgreementColor2 = builder.cusAgreementColor2;
        this.cusAgreementColor3 = builder.cusAgreementColor3;
        this.cusAgreementName1 = builder.cusAgreementName1;
        this.cusAgreementName2 = builder.cusAgreementName2;
        this.cusAgreementName3 = builder.cusAgreementName3;
        this.cusAgreementNameId1 = builder.cusAgreementNameId1;
        this.cusAgreementNameId2 = builder.cusAgreementNameId2;
        this.cusAgreementNameId3 = builder.cusAgreementNameId3;
        this.cusAgreementUrl1 = builder.cusAgreementUrl1;
        this.cusAgreementUrl2 = builder.cusAgreementUrl2;
        this.cusAgreementUrl3 = builder.cusAgreementUrl3;
        this.dialogAlignBottom = builder.dialogAlignBottom;
        this.dialogBackground = builder.dialogBackground;
        this.dialogBackgroundClickClose = builder.dialogBackgroundClickClose;
        this.dialogBackgroundDrawable = builder.dialogBackgroundDrawable;
        this.dialogHeight = builder.dialogHeight;
        this.dialogOffsetX = builder.dialogOffsetX;
        this.dialogOffsetY = builder.dialogOffsetY;
        this.dialogTheme = builder.dialogTheme;
        this.dialogWidth = builder.dialogWidth;
        this.fadeAnim = builder.fadeAnim;
        this.finishInAnim = builder.finishInAnim;
        this.finishOutAnim = builder.finishOutAnim;
        this.immersiveStatusTextColorBlack = builder.immersiveStatusTextColorBlack;
        this.immersiveTheme = builder.immersiveTheme;
        this.loginBtnAlignParentRight = builder.loginBtnAlignParentRight;
        this.loginBtnHeight = builder.loginBtnHeight;
        this.loginBtnHidden = builder.loginBtnHidden;
        this.loginBtnImg = builder.loginBtnImg;
        this.loginBtnImgId = builder.loginBtnImgId;
        this.loginBtnOffsetBottomY = builder.loginBtnOffsetBottomY;
        this.loginBtnOffsetRightX = builder.loginBtnOffsetRightX;
        this.loginBtnOffsetX = builder.loginBtnOffsetX;
        this.loginBtnOffsetY = builder.loginBtnOffsetY;
        this.loginBtnText = builder.loginBtnText;
        this.loginBtnTextColorId = builder.loginBtnTextColorId;
        this.loginBtnTextId = builder.loginBtnTextId;
        this.loginBtnTextSize = builder.loginBtnTextSize;
        this.loginBtnWidth = builder.loginBtnWidth;
        this.logoAlignParentRight = builder.logoAlignParentRight;
        this.logoHeight = builder.logoHeight;
        this.logoHidden = builder.logoHidden;
        this.logoImg = builder.logoImg;
        this.logoImgId = builder.logoImgId;
        this.logoOffsetBottomY = builder.logoOffsetBottomY;
        this.logoOffsetRightX = builder.logoOffsetRightX;
        this.logoOffsetX = builder.logoOffsetX;
        this.logoOffsetY = builder.logoOffsetY;
        this.logoWidth = builder.logoWidth;
        this.navCloseImg = builder.navCloseImg;
        this.navCloseImgHeight = builder.navCloseImgHeight;
        this.navCloseImgHidden = builder.navCloseImgHidden;
        this.navCloseImgId = builder.navCloseImgId;
        this.navCloseImgOffsetRightX = builder.navCloseImgOffsetRightX;
        this.navCloseImgOffsetX = builder.navCloseImgOffsetX;
        this.navCloseImgOffsetY = builder.navCloseImgOffsetY;
        this.navCloseImgWidth = builder.navCloseImgWidth;
        this.navColorId = builder.navColorId;
        this.navHidden = builder.navHidden;
        this.navText = builder.navText;
        this.navTextColorId = builder.navTextColorId;
        this.navTextId = builder.navTextId;
        this.navTextSize = builder.navTextSize;
        this.navTransparent = builder.navTransparent;
        this.numberAlignParentRight = builder.numberAlignParentRight;
        this.numberColorId = builder.numberColorId;
        this.numberHidden = builder.numberHidden;
        this.numberOffsetBottomY = builder.numberOffsetBottomY;
        this.numberOffsetRightX = builder.numberOffsetRightX;
        this.numberOffsetX = builder.numberOffsetX;
        this.numberOffsetY = builder.numberOffsetY;
        this.numberSizeId = builder.numberSizeId;
        this.rightTranslateAnim = builder.rightTranslateAnim;
        this.sloganAlignParentRight = builder.sloganAlignParentRight;
        this.sloganHidden = builder.sloganHidden;
        this.sloganOffsetBottomY = builder.sloganOffsetBottomY;
        this.sloganOffsetRightX = builder.sloganOffsetRightX;
        this.sloganOffsetX = builder.sloganOffsetX;
        this.sloganOffsetY = builder.sloganOffsetY;
        this.sloganTextColor = builder.sloganTextColor;
        this.sloganTextSize = builder.sloganTextSize;
        this.startInAnim = builder.startInAnim;
        this.startOutAnim = builder.startOutAnim;
        this.switchAccAlignParentRight = builder.switchAccAlignParentRight;
        this.switchAccColorId = builder.switchAccColorId;
        this.switchAccHidden = builder.switchAccHidden;
        this.switchAccOffsetBottomY = builder.switchAccOffsetBottomY;
        this.switchAccOffsetRightX = builder.switchAccOffsetRightX;
        this.switchAccOffsetX = builder.switchAccOffsetX;
        this.switchAccOffsetY = builder.switchAccOffsetY;
        this.switchAccText = builder.switchAccText;
        this.switchAccTextSize = builder.switchAccTextSize;
        this.switchAccTextString = builder.switchAccTextString;
        this.translateAnim = builder.translateAnim;
        this.zoomAnim = builder.zoomAnim;
    }

    /**
     * Getters return fields unchanged; an unset value comes back as whatever the builder held,
     * with no default substituted.
     */
    public int getAgreementBaseTextColorId() {
        return agreementBaseTextColorId;
    }

    /**
     * The Cmcc, Ctcc and Cucc getters come in int/String pairs, so a reader must check both forms
     * to learn which one was set.
     */
    public int getAgreementCmccText() {
        return agreementCmccText;
    }

    public String getAgreementCmccTextString() {
        return agreementCmccTextString;
    }

    public int getAgreementColorId() {
        return agreementColorId;
    }

    public int getAgreementCtccText() {
        return agreementCtccText;
    }

    public String getAgreementCtccTextString() {
        return agreementCtccTextString;
    }

    public int getAgreementCuccText() {
        return agreementCuccText;
    }

    public String getAgreementCuccTextString() {
        return agreementCuccTextString;
    }

    public int getAgreementOffsetBottomY() {
        return agreementOffsetBottomY;
    }

    public int getAgreementOffsetRightX() {
        return agreementOffsetRightX;
    }

    public int getAgreementOffsetX() {
        return agreementOffsetX;
    }

    public int getAgreementOffsetY() {
        return agreementOffsetY;
    }

    /**
     * Returns the same SpannableString object held since construction; spans a caller adds to it
     * change what later callers see.
     */
    public SpannableString getAgreementText() {
        return agreementText;
    }

    /**
     * The And1 to And3 getters follow the three numbered slots; each slot's int and String are
     * read through separate getters.
     */
    public int getAgreementTextAnd1() {
        return agreementTextAnd1;
    }

    public int getAgreementTextAnd2() {
        return agreementTextAnd2;
    }

    public int getAgreementTextAnd3() {
        return agreementTextAnd3;
    }

    public String getAgreementTextAndString1() {
        return agreementTextAndString1;
    }

    public String getAgreementTextAndString2() {
        return agreementTextAndString2;
    }

    public String getAgreementTextAndString3() {
        return agreementTextAndString3;
    }

    /**
     * The start and end texts likewise pair an int getter with a String getter.
     */
    public int getAgreementTextEnd() {
        return agreementTextEnd;
    }

    public String getAgreementTextEndString() {
        return agreementTextEndString;
    }

    public int getAgreementTextSize() {
        return agreementTextSize;
    }

    public int getAgreementTextStart() {
        return agreementTextStart;
    }

    public String getAgreementTextStartString() {
        return agreementTextStartString;
    }

    /**
     * The hint's text, its int form and its type code are returned separately; the type is passed
     * on as a bare int.
     */
    public String getAgreementUncheckHintText() {
        return agreementUncheckHintText;
    }

    public int getAgreementUncheckHintTextId() {
        return agreementUncheckHintTextId;
    }

    public int getAgreementUncheckHintType() {
        return agreementUncheckHintType;
    }

    /**
     * Returns the Drawable reference itself; a caller that mutates it, for example by setting
     * bounds, affects every reader of this instance.
     */
    public Drawable getBackgroundImg() {
        return backgroundImg;
    }

    public int getBackgroundImgId() {
        return backgroundImgId;
    }

    /**
     * The only boolean read through a get-prefixed getter; every other boolean here uses an is
     * prefix.
     */
    public boolean getCheckboxDefaultState() {
        return checkboxDefaultState;
    }

    public Drawable getCheckboxImg() {
        return checkboxImg;
    }

    public int getCheckboxImgId() {
        return checkboxImgId;
    }

    /**
     * Custom agreement getters are grouped by kind rather than slot: slot 2, for example, is read
     * through getCusAgreementColor2, getCusAgreementName2, getCusAgreementNameId2 and
     * getCusAgreementUrl2.
     */
    public int getCusAgreementColor1() {
        return cusAgreementColor1;
    }

    public int getCusAgreementColor2() {
        return cusAgreementColor2;
    }

    public int getCusAgreementColor3() {
        return cusAgreementColor3;
    }

    public String getCusAgreementName1() {
        return cusAgreementName1;
    }

    public String getCusAgreementName2() {
        return cusAgreementName2;
    }

    public String getCusAgreementName3() {
        return cusAgreementName3;
    }

    public int getCusAgreementNameId1() {
        return cusAgreementNameId1;
    }

    public int getCusAgreementNameId2() {
        return cusAgreementNameId2;
    }

    public int getCusAgreementNameId3() {
        return cusAgreementNameId3;
    }

    public String getCusAgreementUrl1() {
        return cusAgreementUrl1;
    }

    public String getCusAgreementUrl2() {
        return cusAgreementUrl2;
    }

    public String getCusAgreementUrl3() {
        return cusAgreementUrl3;
    }

    /**
     * The dialog background exists as this Drawable and as the int returned by
     * getDialogMaskBackground.
     */
    public Drawable getDialogBackgroundDrawable() {
        return dialogBackgroundDrawable;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    /**
     * Named for a mask background but returns the dialogBackground field, so searching for the
     * field name alone does not find this getter.
     */
    public int getDialogMaskBackground() {
        return dialogBackground;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    /**
     * Finish and start animation ints are returned as the builder gave them, without any check
     * against resources.
     */
    public int getFinishInAnim() {
        return finishInAnim;
    }

    public int getFinishOutAnim() {
        return finishOutAnim;
    }

    /**
     * Login button size and offsets are plain ints returned unchanged, next to the button's image
     * and text getters.
     */
    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public Drawable getLoginBtnImg() {
        return loginBtnImg;
    }

    public int getLoginBtnImgId() {
        return loginBtnImgId;
    }

    public int getLoginBtnOffsetBottomY() {
        return loginBtnOffsetBottomY;
    }

    public int getLoginBtnOffsetRightX() {
        return loginBtnOffsetRightX;
    }

    public int getLoginBtnOffsetX() {
        return loginBtnOffsetX;
    }

    public int getLoginBtnOffsetY() {
        return loginBtnOffsetY;
    }

    /**
     * The String form of the button text; its int form comes from getLoginBtnTextId.
     */
    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getLoginBtnTextColorId() {
        return loginBtnTextColorId;
    }

    public int getLoginBtnTextId() {
        return loginBtnTextId;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public Drawable getLogoImg() {
        return logoImg;
    }

    public int getLogoImgId() {
        return logoImgId;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public int getLogoOffsetRightX() {
        return logoOffsetRightX;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    /**
     * The close image's Drawable and int form are separate getters, as with the other images.
     */
    public Drawable getNavCloseImg() {
        return navCloseImg;
    }

    public int getNavCloseImgHeight() {
        return navCloseImgHeight;
    }

    public int getNavCloseImgId() {
        return navCloseImgId;
    }

    /**
     * There is no BottomY getter for the close image, matching its fields.
     */
    public int getNavCloseImgOffsetRightX() {
        return navCloseImgOffsetRightX;
    }

    public int getNavCloseImgOffsetX() {
        return navCloseImgOffsetX;
    }

    public int getNavCloseImgOffsetY() {
        return navCloseImgOffsetY;
    }

    public int getNavCloseImgWidth() {
        return navCloseImgWidth;
    }

    public int getNavColorId() {
        return navColorId;
    }

    /**
     * The nav text's String form; getNavTextId returns its int form.
     */
    public String getNavText() {
        return navText;
    }

    public int getNavTextColorId() {
        return navTextColorId;
    }

    public int getNavTextId() {
        return navTextId;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    /**
     * Only colour, placement and size are exposed for the number; no getter returns its text.
     */
    public int getNumberColorId() {
        return numberColorId;
    }

    public int getNumberOffsetBottomY() {
        return numberOffsetBottomY;
    }

    public int getNumberOffsetRightX() {
        return numberOffsetRightX;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public int getNumberSizeId() {
        return numberSizeId;
    }

    public int getSloganOffsetBottomY() {
        return sloganOffsetBottomY;
    }

    public int getSloganOffsetRightX() {
        return sloganOffsetRightX;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    /**
     * Slogan colour and size are returned as stored, with no text getter beside them.
     */
    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    /**
     * Start animations mirror the finish pair above: two ints, returned unchanged.
     */
    public int getStartInAnim() {
        return startInAnim;
    }

    public int getStartOutAnim() {
        return startOutAnim;
    }

    public int getSwitchAccColorId() {
        return switchAccColorId;
    }

    public int getSwitchAccOffsetBottomY() {
        return switchAccOffsetBottomY;
    }

    public int getSwitchAccOffsetRightX() {
        return switchAccOffsetRightX;
    }

    public int getSwitchAccOffsetX() {
        return switchAccOffsetX;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    /**
     * The switch-account text's int form; getSwitchAccTextString returns the String form.
     */
    public int getSwitchAccText() {
        return switchAccText;
    }

    public int getSwitchAccTextSize() {
        return switchAccTextSize;
    }

    public String getSwitchAccTextString() {
        return switchAccTextString;
    }

    /**
     * Alignment flags exist for the agreement, login button, logo, number, slogan and switch
     * account, but not for the close image.
     */
    public boolean isAgreementAlignParentRight() {
        return agreementAlignParentRight;
    }

    public boolean isAgreementGravityLeft() {
        return agreementGravityLeft;
    }

    /**
     * A hidden flag is returned alone; the element's other values still come back from their own
     * getters, and only a reader that tests this flag drops them.
     */
    public boolean isAgreementHidden() {
        return agreementHidden;
    }

    public boolean isBackgroundClickClose() {
        return backgroundClickClose;
    }

    /**
     * One of the five animation flags; each is read on its own and none is cleared when another is
     * set.
     */
    public boolean isBottomTranslateAnim() {
        return bottomTranslateAnim;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    /**
     * Returned separately from the dialog offsets, which keep their stored values whether or not
     * this is true.
     */
    public boolean isDialogAlignBottom() {
        return dialogAlignBottom;
    }

    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    public boolean isDialogTheme() {
        return dialogTheme;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    /**
     * Read independently of isImmersiveTheme, so callers combine the two themselves.
     */
    public boolean isImmersiveStatusTextColorBlack() {
        return immersiveStatusTextColorBlack;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public boolean isLoginBtnAlignParentRight() {
        return loginBtnAlignParentRight;
    }

    public boolean isLoginBtnHidden() {
        return loginBtnHidden;
    }

    public boolean isLogoAlignParentRight() {
        return logoAlignParentRight;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    /**
     * Separate from isNavHidden, so the close image's flag is kept whatever the bar's flag is.
     */
    public boolean isNavCloseImgHidden() {
        return navCloseImgHidden;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    /**
     * Independent of isNavHidden and of the nav colour, which keeps its stored value either way.
     */
    public boolean isNavTransparent() {
        return navTransparent;
    }

    public boolean isNumberAlignParentRight() {
        return numberAlignParentRight;
    }

    public boolean isNumberHidden() {
        return numberHidden;
    }

    public boolean isRightTranslateAnim() {
        return rightTranslateAnim;
    }

    public boolean isSloganAlignParentRight() {
        return sloganAlignParentRight;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public boolean isSwitchAccAlignParentRight() {
        return switchAccAlignParentRight;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    /**
     * Like the other animation flags, returned with no check that only one is set.
     */
    public boolean isTranslateAnim() {
        return translateAnim;
    }

    /**
     * The last getter; a new field added above needs its own getter here or the reader cannot see
     * it.
     */
    public boolean isZoomAnim() {
        return zoomAnim;
    }
}
