package com.veldevia.proxy.secverify;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

/**
 * Fluent builder for the values handed to UiSettings. Each setter stores its argument as given and
 * returns this, so calls can be chained, and a later call to the same setter overwrites the
 * earlier value. Nothing is validated here: nulls, negative sizes and any offsets are kept
 * unchanged. Most int fields start at -1, so passing -1 to one of those setters leaves the builder
 * as if the setter had never been called. The exceptions are the color fields, which start as
 * packed ARGB literals, and agreementUncheckHintType, which starts at 0. Booleans start false
 * except navTransparent, which starts true.
 */
public class UiSettingsBuilder {

    /**
     * Navigation bar background
     */
    public int navColorId = -1;

    /**
     * Navigation bar text resource ID
     */
    public int navTextId = -1;

    /**
     * Navigation bar text content
     */
    public String navText = "";

    /**
     * Navigation bar text color
     */
    public int navTextColorId = 0xff330f33;

    /**
     * Navigation bar close button image resource ID
     */
    public int navCloseImgId = -1;

    /**
     * Navigation bar close button image content
     */
    public Drawable navCloseImg = null;

    /**
     * Logo image resource ID
     */
    public int logoImgId = -1;

    /**
     * Logo image drawable content
     */
    public Drawable logoImg = null;

    /**
     * Mobile number display color, default 0xff330f33
     */
    public int numberColorId = 0xff330f33;

    /**
     * Mobile number display font size
     */
    public int numberSizeId = -1;

    /**
     * Switch account text color, default 0xff4e96ff
     */
    public int switchAccColorId = 0xff4e96ff;

    /**
     * Switch account text visibility
     */
    public boolean switchAccHidden = false;

    /**
     * Checkbox image resource ID
     */
    public int checkboxImgId = -1;

    /**
     * Checkbox image resource content
     */
    public Drawable checkboxImg = null;

    /**
     * Checkbox default state
     */
    public boolean checkboxDefaultState = false;

    /**
     * Agreement color
     */
    public int agreementColorId = 0xfffe7a4e;

    /**
     * Custom agreement 1 name resource ID
     */
    public int cusAgreementNameId1 = -1;

    /**
     * Custom agreement 1 name
     */
    public String cusAgreementName1 = "";

    /**
     * Custom agreement 1 URL
     */
    public String cusAgreementUrl1 = "";

    /**
     * Custom agreement 2 name resource ID
     */
    public int cusAgreementNameId2 = -1;

    /**
     * Custom agreement 2 name
     */
    public String cusAgreementName2 = "";

    /**
     * Custom agreement 2 URL
     */
    public String cusAgreementUrl2 = "";

    /**
     * Custom agreement 3 name resource ID
     */
    public int cusAgreementNameId3 = -1;

    /**
     * Custom agreement 3 name
     */
    public String cusAgreementName3 = "";

    /**
     * Custom agreement 3 URL
     */
    public String cusAgreementUrl3 = "";

    /**
     * Login button image ID
     */
    public int loginBtnImgId = -1;

    /**
     * Login button image content
     */
    public Drawable loginBtnImg = null;

    /**
     * Login button text
     */
    public int loginBtnTextId = -1;

    /**
     * Login button text content
     */
    public String loginBtnText = "";

    /**
     * Login button text color
     */
    public int loginBtnTextColorId = -1;

    /**
     * Navigation bar visibility
     */
    public boolean navHidden = false;

    /**
     * Navigation bar transparency
     */
    public boolean navTransparent = true;

    /**
     * Navigation bar close button visibility
     */
    public boolean navCloseImgHidden = false;

    /**
     * Background image resource ID
     */
    public int backgroundImgId = -1;

    /**
     * Background image resource content
     */
    public Drawable backgroundImg = null;

    /**
     * Close on background click
     */
    public boolean backgroundClickClose = false;

    /**
     * Logo width
     */
    public int logoWidth = -1;

    /**
     * Logo height
     */
    public int logoHeight = -1;

    /**
     * Logo X-axis offset
     */
    public int logoOffsetX = -1;

    /**
     * Logo Y-axis offset
     */
    public int logoOffsetY = -1;

    /**
     * Logo visibility
     */
    public boolean logoHidden = false;

    /**
     * Mobile number X-axis offset
     */
    public int numberOffsetX = -1;

    /**
     * Mobile number Y-axis offset
     */
    public int numberOffsetY = -1;

    /**
     * Checkbox visibility
     */
    public boolean checkboxHidden = false;

    /**
     * Agreement description X-axis offset
     */
    public int agreementOffsetX = -1;

    /**
     * Agreement description right X-axis offset
     */
    public int agreementOffsetRightX = -1;

    /**
     * Agreement description Y-axis offset
     */
    public int agreementOffsetY = -1;

    /**
     * Agreement description bottom Y-axis offset
     */
    public int agreementOffsetBottomY = -1;

    /**
     * Whether custom agreement 1 color has been set
     */
    public boolean cusAgreementColor1Seted = false;

    /**
     * Custom agreement 1 color
     */
    public int cusAgreementColor1 = 0xfffe7a4e;

    /**
     * Whether custom agreement 2 color has been set
     */
    public boolean cusAgreementColor2Seted = false;

    /**
     * Custom agreement 2 color
     */
    public int cusAgreementColor2 = 0xfffe7a4e;

    /**
     * Whether custom agreement 3 color has been set
     */
    public boolean cusAgreementColor3Seted = false;

    /**
     * Custom agreement 3 color
     */
    public int cusAgreementColor3 = 0xfffe7a4e;

    /**
     * Login button text size
     */
    public int loginBtnTextSize = -1;

    /**
     * Login button width
     */
    public int loginBtnWidth = -1;

    /**
     * Login button height
     */
    public int loginBtnHeight = -1;
    /**
     * Login button X-axis offset
     */
    public int loginBtnOffsetX = -1;

    /**
     * Login button Y-axis offset
     */
    public int loginBtnOffsetY = -1;

    /**
     * Slogan X-axis offset
     */
    public int sloganOffsetX = -1;

    /**
     * Slogan Y-axis offset
     */
    public int sloganOffsetY = -1;

    /**
     * Slogan bottom Y-axis offset
     */
    public int sloganOffsetBottomY = -1;

    /**
     * Slogan text size
     */
    public int sloganTextSize = -1;

    /**
     * Slogan text color
     */
    public int sloganTextColor = 0xff999999;

    /**
     * Slogan visibility
     */
    public boolean sloganHidden = false;

    /**
     * Switch account text size
     */
    public int switchAccTextSize = -1;

    /**
     * Switch account text X-axis offset
     */
    public int switchAccOffsetX = -1;

    /**
     * Switch account text Y-axis offset
     */
    public int switchAccOffsetY = -1;

    /**
     * Switch account text resource ID
     */
    public int switchAccText = -1;

    /**
     * Switch account text
     */
    public String switchAccTextString = "";

    /**
     * Agreement text alignment left
     */
    public boolean agreementGravityLeft = false;

    /**
     * Agreement base color
     */
    public int agreementBaseTextColorId = 0xff330f33;

    /**
     * Agreement text size
     */
    public int agreementTextSize = -1;

    /**
     * Whether a custom start Activity transition animation is set
     */
    public boolean hasStartActivityAnim = false;

    /**
     * Whether a custom finish Activity transition animation is set
     */
    public boolean hasFinishActivityAnim = false;

    /**
     * Custom start Activity enter animation
     */
    public int startInAnim = -1;

    /**
     * Custom start Activity exit animation
     */
    public int startOutAnim = -1;

    /**
     * Custom finish Activity enter animation
     */
    public int finishInAnim = -1;

    /**
     * Custom finish Activity exit animation
     */
    public int finishOutAnim = -1;

    /**
     * Immersive theme
     */
    public boolean immersiveTheme = false;

    /**
     * Black status bar text in immersive theme
     */
    public boolean immersiveStatusTextColorBlack = false;

    /**
     * Number visibility
     */
    public boolean numberHidden = false;

    /**
     * Agreement visibility
     */
    public boolean agreementHidden = false;

    /**
     * Login button visibility
     */
    public boolean loginBtnHidden = false;

    /**
     * Navigation bar text size
     */
    public int navTextSize = -1;

    /**
     * Navigation bar close button width
     */
    public int navCloseImgWidth = -1;

    /**
     * Navigation bar close button height
     */
    public int navCloseImgHeight = -1;

    /**
     * Navigation bar close button X-axis offset
     */
    public int navCloseImgOffsetX = -1;

    /**
     * Navigation bar close button right X-axis offset
     */
    public int navCloseImgOffsetRightX = -1;

    /**
     * Navigation bar close button Y-axis offset
     */
    public int navCloseImgOffsetY = -1;

    /**
     * China Mobile agreement text
     */
    public int agreementCmccText = -1;

    /**
     * China Unicom agreement text
     */
    public int agreementCuccText = -1;

    /**
     * China Telecom agreement text
     */
    public int agreementCtccText = -1;

    /**
     * Agreement text start
     */
    public int agreementTextStart = -1;

    /**
     * "And" connecting word in agreement 1
     */
    public int agreementTextAnd1 = -1;

    /**
     * "And" connecting word in agreement 2
     */
    public int agreementTextAnd2 = -1;

    /**
     * "And" connecting word in agreement 3
     */
    public int agreementTextAnd3 = -1;

    /**
     * Agreement end
     */
    public int agreementTextEnd = -1;

    /**
     * Agreement content string
     */
    public String agreementCmccTextString = "";

    /**
     * Agreement content string
     */
    public String agreementCuccTextString = "";

    /**
     * Agreement content string
     */
    public String agreementCtccTextString = "";

    /**
     * Agreement content string
     */
    public String agreementTextStartString = "";

    /**
     * Agreement content string
     */
    public String agreementTextAndString1 = "";

    /**
     * Agreement content string
     */
    public String agreementTextAndString2 = "";

    /**
     * Agreement content string
     */
    public String agreementTextAndString3 = "";

    /**
     * Agreement content string
     */
    public String agreementTextEndString = "";

    /**
     * Set as dialog style
     */
    public boolean dialogTheme = false;

    /**
     * Dialog alignment at bottom
     */
    public boolean dialogAlignBottom = false;

    /**
     * Dialog X-axis offset
     */
    public int dialogOffsetX = -1;

    /**
     * Dialog Y-axis offset
     */
    public int dialogOffsetY = -1;

    /**
     * Dialog width
     */
    public int dialogWidth = -1;

    /**
     * Dialog height
     */
    public int dialogHeight = -1;

    /**
     * Dialog mask background
     */
    public int dialogBackground = -1;

    /**
     * Dialog mask background drawable
     */
    public Drawable dialogBackgroundDrawable = null;

    /**
     * Dialog mask background click close
     */
    public boolean dialogBackgroundClickClose = false;

    /**
     * Use left-right translate animation
     */
    public boolean translateAnim = false;

    /**
     * Use bottom translate animation
     */
    public boolean bottomTranslateAnim = false;

    /**
     * Use right translate animation
     */
    public boolean rightTranslateAnim = false;

    /**
     * Use zoom animation
     */
    public boolean zoomAnim = false;

    /**
     * Use fade in animation
     */
    public boolean fadeAnim = false;

    /**
     * Logo offset from bottom edge
     */
    public int logoOffsetBottomY = -1;

    /**
     * Number offset from bottom edge
     */
    public int numberOffsetBottomY = -1;

    /**
     * Switch account text offset from bottom edge
     */
    public int switchAccOffsetBottomY = -1;

    /**
     * Login button offset from bottom edge
     */
    public int loginBtnOffsetBottomY = -1;

    /**
     * Loading view custom layout ID
     */
    public int loadingView = -1;

    /**
     * Logo offset from right edge
     */
    public int logoOffsetRightX = -1;

    /**
     * Logo alignment with parent right
     */
    public boolean logoAlignParentRight = false;

    /**
     * Number offset from right edge
     */
    public int numberOffsetRightX = -1;

    /**
     * Number alignment with parent right
     */
    public boolean numberAlignParentRight = false;

    /**
     * Switch account text offset from right edge
     */
    public int switchAccOffsetRightX = -1;

    /**
     * Switch account text alignment with parent right
     */
    public boolean switchAccAlignParentRight = false;

    /**
     * Agreement text alignment with parent right
     */
    public boolean agreementAlignParentRight = false;

    /**
     * Login button offset from right edge
     */
    public int loginBtnOffsetRightX = -1;

    /**
     * Login button alignment with parent right
     */
    public boolean loginBtnAlignParentRight = false;

    /**
     * Slogan offset from right edge
     */
    public int sloganOffsetRightX = -1;

    /**
     * Slogan alignment with parent right
     */
    public boolean sloganAlignParentRight = false;

    /**
     * Custom agreement text. It stays null unless setAgreementText is called. It is a separate
     * field, so setting it does not clear any of the agreement text IDs or strings.
     */
    public SpannableString agreementText = null;

    /**
     * Hint type shown when the agreement is unchecked
     */
    public int agreementUncheckHintType = 0;

    /**
     * Hint text shown when the agreement is unchecked
     */
    public String agreementUncheckHintText = "";

    /**
     * Hint text resource ID shown when the agreement is unchecked
     */
    public int agreementUncheckHintTextId = -1;

    /**
     * Each call creates a new UiSettings from the fields as they are at that moment. Nothing here
     * resets or locks the builder, so it can still be changed and built again.
     */
    public UiSettings build() {
        return new UiSettings(this);
    }

    /**
     * Navigation bar background
     */
    public UiSettingsBuilder setNavColorId(int navColorId) {
        this.navColorId = navColorId;
        return this;
    }

    /**
     * Navigation bar text resource ID
     */
    public UiSettingsBuilder setNavTextId(int navTextId) {
        // navTextId and navText are separate fields. Setting one never clears the other, so both
        // can hold values at the same time.
        this.navTextId = navTextId;
        return this;
    }

    /**
     * Navigation bar text content
     */
    public UiSettingsBuilder setNavTextId(String navText) {
        // Despite its name, this overload writes navText, not navTextId.
        this.navText = navText;
        return this;
    }

    /**
     * Navigation bar text color
     */
    public UiSettingsBuilder setNavTextColorId(int navTextColorId) {
        // The default 0xff330f33 has alpha byte 0xff, so as a Java int it is negative (-13430989).
        // Negative numbers are ordinary values for color fields, not a marker for unset.
        this.navTextColorId = navTextColorId;
        return this;
    }

    /**
     * Navigation bar close button image resource ID
     */
    public UiSettingsBuilder setNavCloseImgId(int navCloseImgId) {
        // The resource ID and the Drawable overload fill different fields, and neither setter
        // clears the other.
        this.navCloseImgId = navCloseImgId;
        return this;
    }

    /**
     * Navigation bar close button image content
     */
    public UiSettingsBuilder setNavCloseImgId(Drawable navCloseImg) {
        // The Drawable reference is stored as given. null is accepted and matches the default.
        this.navCloseImg = navCloseImg;
        return this;
    }

    /**
     * Logo image resource ID
     */
    public UiSettingsBuilder setLogoImgId(int logoImgId) {
        // The resource ID and the Drawable overload fill different fields, and neither setter
        // clears the other.
        this.logoImgId = logoImgId;
        return this;
    }

    /**
     * Logo image drawable content
     */
    public UiSettingsBuilder setLogoImgId(Drawable logoImg) {
        // The Drawable reference is stored as given. null is accepted and matches the default.
        this.logoImg = logoImg;
        return this;
    }

    /**
     * Mobile number display color
     */
    public UiSettingsBuilder setNumberColorId(int numberColorId) {
        this.numberColorId = numberColorId;
        return this;
    }

    /**
     * Mobile number display font size
     */
    public UiSettingsBuilder setNumberSizeId(int numberSizeId) {
        this.numberSizeId = numberSizeId;
        return this;
    }

    /**
     * Switch account text color
     */
    public UiSettingsBuilder setSwitchAccColorId(int switchAccColorId) {
        this.switchAccColorId = switchAccColorId;
        return this;
    }

    /**
     * Switch account text visibility
     */
    public UiSettingsBuilder setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    /**
     * Checkbox image resource ID
     */
    public UiSettingsBuilder setCheckboxImgId(int checkboxImgId) {
        // The resource ID and the Drawable overload fill different fields, and neither setter
        // clears the other.
        this.checkboxImgId = checkboxImgId;
        return this;
    }

    /**
     * Checkbox image resource content
     */
    public UiSettingsBuilder setCheckboxImgId(Drawable checkboxImg) {
        // The Drawable reference is stored as given. null is accepted and matches the default.
        this.checkboxImg = checkboxImg;
        return this;
    }

    /**
     * Checkbox default state
     */
    public UiSettingsBuilder setCheckboxDefaultState(boolean checkboxDefaultState) {
        // Starts false when this setter is not called.
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    /**
     * Agreement color
     */
    public UiSettingsBuilder setAgreementColorId(int agreementColorId) {
        // Its default 0xfffe7a4e is the same literal used for the three cusAgreementColor
        // defaults.
        this.agreementColorId = agreementColorId;
        return this;
    }

    /**
     * Custom agreement 1 name resource ID
     */
    public UiSettingsBuilder setCusAgreementNameId1(int cusAgreementNameId1) {
        this.cusAgreementNameId1 = cusAgreementNameId1;
        return this;
    }

    /**
     * Custom agreement 1 name
     */
    public UiSettingsBuilder setCusAgreementNameId1(String cusAgreementName1) {
        // Despite the Id in its name, this overload stores the name text in cusAgreementName1.
        // cusAgreementNameId1 is left as it is.
        this.cusAgreementName1 = cusAgreementName1;
        return this;
    }

    /**
     * Custom agreement 1 URL
     */
    public UiSettingsBuilder setCusAgreementUrl1(String cusAgreementUrl1) {
        // Stored without any format or emptiness check. null replaces the empty-string default.
        this.cusAgreementUrl1 = cusAgreementUrl1;
        return this;
    }

    /**
     * Name resource ID for custom agreement 2. It is kept apart from cusAgreementName2, and
     * setting it does not clear that string.
     */
    public UiSettingsBuilder setCusAgreementNameId2(int cusAgreementNameId2) {
        this.cusAgreementNameId2 = cusAgreementNameId2;
        return this;
    }

    /**
     * Despite the Id in its name, this overload stores the name text in cusAgreementName2.
     */
    public UiSettingsBuilder setCusAgreementNameId2(String cusAgreementName2) {
        this.cusAgreementName2 = cusAgreementName2;
        return this;
    }

    /**
     * URL for custom agreement 2. It is stored without any format or emptiness check.
     */
    public UiSettingsBuilder setCusAgreementUrl2(String cusAgreementUrl2) {
        this.cusAgreementUrl2 = cusAgreementUrl2;
        return this;
    }

    /**
     * Name resource ID for custom agreement 3. It is kept apart from cusAgreementName3, and
     * setting it does not clear that string.
     */
    public UiSettingsBuilder setCusAgreementNameId3(int cusAgreementNameId3) {
        this.cusAgreementNameId3 = cusAgreementNameId3;
        return this;
    }

    /**
     * Despite the Id in its name, this overload stores the name text in cusAgreementName3.
     */
    public UiSettingsBuilder setCusAgreementNameId3(String cusAgreementName3) {
        this.cusAgreementName3 = cusAgreementName3;
        return this;
    }

    /**
     * URL for custom agreement 3. It is stored without any format or emptiness check.
     */
    public UiSettingsBuilder setCusAgreementUrl3(String cusAgreementUrl3) {
        this.cusAgreementUrl3 = cusAgreementUrl3;
        return this;
    }

    /**
     * Login button image ID
     */
    public UiSettingsBuilder setLoginBtnImgId(int loginBtnImgId) {
        // The resource ID and the Drawable overload fill different fields, and neither setter
        // clears the other.
        this.loginBtnImgId = loginBtnImgId;
        return this;
    }

    /**
     * Login button image content
     */
    public UiSettingsBuilder setLoginBtnImgId(Drawable loginBtnImg) {
        // The Drawable reference is stored as given. null is accepted and matches the default.
        this.loginBtnImg = loginBtnImg;
        return this;
    }

    /**
     * Login button text
     */
    public UiSettingsBuilder setLoginBtnTextId(int loginBtnTextId) {
        // loginBtnTextId and loginBtnText are separate fields, so both can be set at once.
        this.loginBtnTextId = loginBtnTextId;
        return this;
    }

    /**
     * Login button text content
     */
    public UiSettingsBuilder setLoginBtnTextId(String loginBtnText) {
        // Despite its name, this overload writes loginBtnText, not loginBtnTextId.
        this.loginBtnText = loginBtnText;
        return this;
    }

    /**
     * Login button text color
     */
    public UiSettingsBuilder setLoginBtnTextColorId(int loginBtnTextColorId) {
        // Unlike the other text colors, this field starts at -1 rather than at an ARGB literal. As
        // 32 bits, -1 is the same value as 0xffffffff.
        this.loginBtnTextColorId = loginBtnTextColorId;
        return this;
    }

    /**
     * Navigation bar visibility
     */
    public UiSettingsBuilder setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    /**
     * Navigation bar transparency
     */
    public UiSettingsBuilder setNavTransparent(boolean navTransparent) {
        // navTransparent is the only boolean that starts true. It changes only when this setter is
        // called with false.
        this.navTransparent = navTransparent;
        return this;
    }

    /**
     * Navigation bar close button visibility
     */
    public UiSettingsBuilder setNavCloseImgHidden(boolean navCloseImgHidden) {
        this.navCloseImgHidden = navCloseImgHidden;
        return this;
    }

    /**
     * Background image resource ID
     */
    public UiSettingsBuilder setBackgroundImgId(int backgroundImgId) {
        // The resource ID and the Drawable overload fill different fields, and neither setter
        // clears the other.
        this.backgroundImgId = backgroundImgId;
        return this;
    }

    /**
     * Background image resource content
     */
    public UiSettingsBuilder setBackgroundImgId(Drawable backgroundImg) {
        // The Drawable reference is stored as given. null is accepted and matches the default.
        this.backgroundImg = backgroundImg;
        return this;
    }

    /**
     * Close on background click
     */
    public UiSettingsBuilder setBackgroundClickClose(boolean backgroundClickClose) {
        // This flag is independent of dialogBackgroundClickClose, and setting one does not change
        // the other.
        this.backgroundClickClose = backgroundClickClose;
        return this;
    }

    /**
     * Logo width
     */
    public UiSettingsBuilder setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    /**
     * Logo height
     */
    public UiSettingsBuilder setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    /**
     * Logo X-axis offset
     */
    public UiSettingsBuilder setLogoOffsetX(int logoOffsetX) {
        this.logoOffsetX = logoOffsetX;
        return this;
    }

    /**
     * Logo Y-axis offset
     */
    public UiSettingsBuilder setLogoOffsetY(int logoOffsetY) {
        this.logoOffsetY = logoOffsetY;
        return this;
    }

    /**
     * Logo visibility
     */
    public UiSettingsBuilder setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    /**
     * Mobile number X-axis offset
     */
    public UiSettingsBuilder setNumberOffsetX(int numberOffsetX) {
        this.numberOffsetX = numberOffsetX;
        return this;
    }

    /**
     * Mobile number Y-axis offset
     */
    public UiSettingsBuilder setNumberOffsetY(int numberOffsetY) {
        this.numberOffsetY = numberOffsetY;
        return this;
    }

    /**
     * Checkbox visibility
     */
    public UiSettingsBuilder setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    /**
     * Agreement description X-axis offset
     */
    public UiSettingsBuilder setAgreementOffsetX(int agreementOffsetX) {
        this.agreementOffsetX = agreementOffsetX;
        return this;
    }

    /**
     * Agreement description right X-axis offset
     */
    public UiSettingsBuilder setAgreementOffsetRightX(int agreementOffsetRightX) {
        this.agreementOffsetRightX = agreementOffsetRightX;
        return this;
    }

    /**
     * Agreement description Y-axis offset
     */
    public UiSettingsBuilder setAgreementOffsetY(int agreementOffsetY) {
        this.agreementOffsetY = agreementOffsetY;
        return this;
    }

    /**
     * Agreement description bottom Y-axis offset
     */
    public UiSettingsBuilder setAgreementOffsetBottomY(int agreementOffsetBottomY) {
        this.agreementOffsetBottomY = agreementOffsetBottomY;
        return this;
    }

    /**
     * The Seted flag is raised together with the color because the default 0xfffe7a4e is itself a
     * usable color. Only the flag separates an explicit call from the default, even when the
     * caller passes that same value. Nothing in this builder lowers the flag again.
     */
    public UiSettingsBuilder setCusAgreementColor1(int cusAgreementColor1) {
        this.cusAgreementColor1Seted = true;
        this.cusAgreementColor1 = cusAgreementColor1;
        return this;
    }

    /**
     * Same pattern as custom agreement 1. The flag turns true on any call, including one that
     * passes the default 0xfffe7a4e.
     */
    public UiSettingsBuilder setCusAgreementColor2(int cusAgreementColor2) {
        this.cusAgreementColor2Seted = true;
        this.cusAgreementColor2 = cusAgreementColor2;
        return this;
    }

    /**
     * Same pattern as custom agreement 1. The flag turns true on any call, including one that
     * passes the default 0xfffe7a4e.
     */
    public UiSettingsBuilder setCusAgreementColor3(int cusAgreementColor3) {
        this.cusAgreementColor3Seted = true;
        this.cusAgreementColor3 = cusAgreementColor3;
        return this;
    }

    /**
     * Login button text size
     */
    public UiSettingsBuilder setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    /**
     * Login button width
     */
    public UiSettingsBuilder setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    /**
     * Login button height. It is stored as given, and -1 matches the default.
     */
    public UiSettingsBuilder setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    /**
     * Login button X-axis offset. It is stored apart from loginBtnOffsetRightX, so both can hold
     * values.
     */
    public UiSettingsBuilder setLoginBtnOffsetX(int loginBtnOffsetX) {
        this.loginBtnOffsetX = loginBtnOffsetX;
        return this;
    }

    /**
     * Login button Y-axis offset. It is stored apart from loginBtnOffsetBottomY, so both can hold
     * values.
     */
    public UiSettingsBuilder setLoginBtnOffsetY(int loginBtnOffsetY) {
        this.loginBtnOffsetY = loginBtnOffsetY;
        return this;
    }

    /**
     * Slogan X-axis offset
     */
    public UiSettingsBuilder setSloganOffsetX(int sloganOffsetX) {
        this.sloganOffsetX = sloganOffsetX;
        return this;
    }

    /**
     * Slogan Y-axis offset
     */
    public UiSettingsBuilder setSloganOffsetY(int sloganOffsetY) {
        this.sloganOffsetY = sloganOffsetY;
        return this;
    }

    /**
     * Slogan bottom Y-axis offset
     */
    public UiSettingsBuilder setSloganOffsetBottomY(int sloganOffsetBottomY) {
        // This is a separate field from sloganOffsetY, and setting one does not clear the other.
        this.sloganOffsetBottomY = sloganOffsetBottomY;
        return this;
    }

    /**
     * Slogan text size
     */
    public UiSettingsBuilder setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    /**
     * Slogan text color
     */
    public UiSettingsBuilder setSloganTextColor(int sloganTextColor) {
        // Replaces the default 0xff999999. Any int is stored, and opaque ARGB colors are negative
        // ints.
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    /**
     * Slogan visibility
     */
    public UiSettingsBuilder setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    /**
     * Switch account text size
     */
    public UiSettingsBuilder setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    /**
     * Switch account text X-axis offset
     */
    public UiSettingsBuilder setSwitchAccOffsetX(int switchAccOffsetX) {
        this.switchAccOffsetX = switchAccOffsetX;
        return this;
    }

    /**
     * Switch account text Y-axis offset
     */
    public UiSettingsBuilder setSwitchAccOffsetY(int switchAccOffsetY) {
        this.switchAccOffsetY = switchAccOffsetY;
        return this;
    }

    /**
     * Switch account text resource ID
     */
    public UiSettingsBuilder setSwitchAccText(int switchAccText) {
        // switchAccText is an int field despite its name. The String overload writes
        // switchAccTextString instead.
        this.switchAccText = switchAccText;
        return this;
    }

    /**
     * Switch account text
     */
    public UiSettingsBuilder setSwitchAccText(String switchAccTextString) {
        // Fills switchAccTextString only. The int field switchAccText keeps its value.
        this.switchAccTextString = switchAccTextString;
        return this;
    }

    /**
     * Agreement text alignment left
     */
    public UiSettingsBuilder setAgreementGravityLeft(boolean agreementGravityLeft) {
        this.agreementGravityLeft = agreementGravityLeft;
        return this;
    }

    /**
     * Agreement base color
     */
    public UiSettingsBuilder setAgreementBaseTextColorId(int agreementBaseTextColorId) {
        this.agreementBaseTextColorId = agreementBaseTextColorId;
        return this;
    }

    /**
     * Agreement text size
     */
    public UiSettingsBuilder setAgreementTextSize(int agreementTextSize) {
        this.agreementTextSize = agreementTextSize;
        return this;
    }

    /**
     * Custom start Activity transition animation
     */
    public UiSettingsBuilder setStartActivityTransitionAnim(int startInAnim, int startOutAnim) {
        // The flag and both animation values are written together, so a start animation is never
        // only half set. Calling again overwrites both values, and the flag stays true.
        this.hasStartActivityAnim = true;
        this.startInAnim = startInAnim;
        this.startOutAnim = startOutAnim;
        return this;
    }

    /**
     * Custom finish Activity transition animation
     */
    public UiSettingsBuilder setFinishActivityTransitionAnim(int finishInAnim, int finishOutAnim) {
        // The flag and both animation values are written together, so a finish animation is never
        // only half set. Calling again overwrites both values, and the flag stays true.
        this.hasFinishActivityAnim = true;
        this.finishInAnim = finishInAnim;
        this.finishOutAnim = finishOutAnim;
        return this;
    }

    /**
     * Immersive theme
     */
    public UiSettingsBuilder setImmersiveTheme(boolean immersiveTheme) {
        this.immersiveTheme = immersiveTheme;
        return this;
    }

    /**
     * Black status bar text in immersive theme
     */
    public UiSettingsBuilder setImmersiveStatusTextColorBlack(boolean immersiveStatusTextColorBlack) {
        // Stored independently of immersiveTheme. This builder does not require immersiveTheme to
        // be true.
        this.immersiveStatusTextColorBlack = immersiveStatusTextColorBlack;
        return this;
    }

    /**
     * Number visibility
     */
    public UiSettingsBuilder setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        return this;
    }

    /**
     * Agreement visibility
     */
    public UiSettingsBuilder setAgreementHidden(boolean agreementHidden) {
        this.agreementHidden = agreementHidden;
        return this;
    }

    /**
     * Login button visibility
     */
    public UiSettingsBuilder setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    /**
     * Navigation bar text size. It is stored as given, and -1 matches the default.
     */
    public UiSettingsBuilder setNavTextSize(int navTextSize) {
        this.navTextSize = navTextSize;
        return this;
    }

    /**
     * Navigation bar close button width. It is stored as given, and -1 matches the default.
     */
    public UiSettingsBuilder setNavCloseImgWidth(int navCloseImgWidth) {
        this.navCloseImgWidth = navCloseImgWidth;
        return this;
    }

    /**
     * Navigation bar close button height. It is stored as given, and -1 matches the default.
     */
    public UiSettingsBuilder setNavCloseImgHeight(int navCloseImgHeight) {
        this.navCloseImgHeight = navCloseImgHeight;
        return this;
    }

    /**
     * Close button X-axis offset. It is stored apart from navCloseImgOffsetRightX, so both can be
     * set together.
     */
    public UiSettingsBuilder setNavCloseImgOffsetX(int navCloseImgOffsetX) {
        this.navCloseImgOffsetX = navCloseImgOffsetX;
        return this;
    }

    /**
     * Navigation bar close button right X-axis offset
     */
    public UiSettingsBuilder setNavCloseImgOffsetRightX(int navCloseImgOffsetRightX) {
        // Separate from navCloseImgOffsetX. Setting this does not clear the left offset.
        this.navCloseImgOffsetRightX = navCloseImgOffsetRightX;
        return this;
    }

    /**
     * Close button Y-axis offset. It is stored as given, and -1 matches the default.
     */
    public UiSettingsBuilder setNavCloseImgOffsetY(int navCloseImgOffsetY) {
        this.navCloseImgOffsetY = navCloseImgOffsetY;
        return this;
    }

    /**
     * Resource ID for agreementCmccText. The String overload of the same name writes
     * agreementCmccTextString instead, and neither overload clears the other.
     */
    public UiSettingsBuilder setAgreementCmccText(int agreementCmccText) {
        this.agreementCmccText = agreementCmccText;
        return this;
    }

    /**
     * Resource ID for agreementCuccText. The String overload of the same name writes
     * agreementCuccTextString instead.
     */
    public UiSettingsBuilder setAgreementCuccText(int agreementCuccText) {
        this.agreementCuccText = agreementCuccText;
        return this;
    }

    /**
     * Resource ID for agreementCtccText. The String overload of the same name writes
     * agreementCtccTextString instead.
     */
    public UiSettingsBuilder setAgreementCtccText(int agreementCtccText) {
        this.agreementCtccText = agreementCtccText;
        return this;
    }

    /**
     * Resource ID for the start of the agreement text. The String overload writes
     * agreementTextStartString.
     */
    public UiSettingsBuilder setAgreementTextStart(int agreementTextStart) {
        this.agreementTextStart = agreementTextStart;
        return this;
    }

    /**
     * Resource ID for the first connecting word. The String overload writes
     * agreementTextAndString1.
     */
    public UiSettingsBuilder setAgreementTextAnd1(int agreementTextAnd1) {
        this.agreementTextAnd1 = agreementTextAnd1;
        return this;
    }

    /**
     * Resource ID for the second connecting word. The String overload writes
     * agreementTextAndString2.
     */
    public UiSettingsBuilder setAgreementTextAnd2(int agreementTextAnd2) {
        this.agreementTextAnd2 = agreementTextAnd2;
        return this;
    }

    /**
     * Resource ID for the third connecting word. The String overload writes
     * agreementTextAndString3.
     */
    public UiSettingsBuilder setAgreementTextAnd3(int agreementTextAnd3) {
        this.agreementTextAnd3 = agreementTextAnd3;
        return this;
    }

    /**
     * Resource ID for the end of the agreement text. The String overload writes
     * agreementTextEndString.
     */
    public UiSettingsBuilder setAgreementTextEnd(int agreementTextEnd) {
        this.agreementTextEnd = agreementTextEnd;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementCmccText(String agreementCmccTextString) {
        // Fills only the String field. The int field agreementCmccText keeps its value.
        this.agreementCmccTextString = agreementCmccTextString;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementCuccText(String agreementCuccTextString) {
        this.agreementCuccTextString = agreementCuccTextString;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementCtccText(String agreementCtccTextString) {
        this.agreementCtccTextString = agreementCtccTextString;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementTextStart(String agreementTextStartString) {
        // Fills only the String field. The int field agreementTextStart keeps its value.
        this.agreementTextStartString = agreementTextStartString;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementTextAnd1(String agreementTextAndString1) {
        this.agreementTextAndString1 = agreementTextAndString1;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementTextAnd2(String agreementTextAndString2) {
        this.agreementTextAndString2 = agreementTextAndString2;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementTextAnd3(String agreementTextAndString3) {
        this.agreementTextAndString3 = agreementTextAndString3;
        return this;
    }

    /**
     * Agreement content string
     */
    public UiSettingsBuilder setAgreementTextEnd(String agreementTextEndString) {
        // Fills only the String field. The int field agreementTextEnd keeps its value.
        this.agreementTextEndString = agreementTextEndString;
        return this;
    }

    /**
     * Set as dialog style
     */
    public UiSettingsBuilder setDialogTheme(boolean dialogTheme) {
        // dialogTheme and dialogAlignBottom are independent flags. This builder does not require
        // one for the other.
        this.dialogTheme = dialogTheme;
        return this;
    }

    /**
     * Dialog alignment at bottom
     */
    public UiSettingsBuilder setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    /**
     * Dialog X-axis offset
     */
    public UiSettingsBuilder setDialogOffsetX(int dialogOffsetX) {
        this.dialogOffsetX = dialogOffsetX;
        return this;
    }

    /**
     * Dialog Y-axis offset
     */
    public UiSettingsBuilder setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
        return this;
    }

    /**
     * Dialog width
     */
    public UiSettingsBuilder setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    /**
     * Dialog height
     */
    public UiSettingsBuilder setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    /**
     * Dialog mask background
     */
    public UiSettingsBuilder setDialogMaskBackground(int dialogBackground) {
        // The int and Drawable overloads fill different fields, dialogBackground and
        // dialogBackgroundDrawable, and both may be set.
        this.dialogBackground = dialogBackground;
        return this;
    }

    /**
     * Dialog mask background drawable
     */
    public UiSettingsBuilder setDialogMaskBackground(Drawable dialogBackgroundDrawable) {
        // The Drawable reference is stored as given. null matches the default.
        this.dialogBackgroundDrawable = dialogBackgroundDrawable;
        return this;
    }

    /**
     * Dialog mask background click close
     */
    public UiSettingsBuilder setDialogMaskBackgroundClickClose(boolean dialogBackgroundClickClose) {
        this.dialogBackgroundClickClose = dialogBackgroundClickClose;
        return this;
    }

    /**
     * Use left-right translate animation
     */
    public UiSettingsBuilder setTranslateAnim(boolean translateAnim) {
        // The animation flags are independent. Several can be true at the same time, and this
        // builder does not choose among them.
        this.translateAnim = translateAnim;
        return this;
    }

    /**
     * Use bottom translate animation
     */
    public UiSettingsBuilder setBottomTranslateAnim(boolean bottomTranslateAnim) {
        // This flag is not cleared when translateAnim, rightTranslateAnim, zoomAnim or fadeAnim is
        // set.
        this.bottomTranslateAnim = bottomTranslateAnim;
        return this;
    }

    /**
     * Use right translate animation
     */
    public UiSettingsBuilder setRightTranslateAnim(boolean rightTranslateAnim) {
        this.rightTranslateAnim = rightTranslateAnim;
        return this;
    }

    /**
     * Use zoom animation
     */
    public UiSettingsBuilder setZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    /**
     * Use fade in animation
     */
    public UiSettingsBuilder setFadeAnim(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
        return this;
    }

    /**
     * Logo offset from bottom edge
     */
    public UiSettingsBuilder setLogoOffsetBottomY(int logoOffsetBottomY) {
        this.logoOffsetBottomY = logoOffsetBottomY;
        return this;
    }

    /**
     * Number offset from bottom edge
     */
    public UiSettingsBuilder setNumberOffsetBottomY(int numberOffsetBottomY) {
        this.numberOffsetBottomY = numberOffsetBottomY;
        return this;
    }

    /**
     * Switch account text offset from bottom edge
     */
    public UiSettingsBuilder setSwitchAccOffsetBottomY(int switchAccOffsetBottomY) {
        this.switchAccOffsetBottomY = switchAccOffsetBottomY;
        return this;
    }

    /**
     * Login button offset from bottom edge
     */
    public UiSettingsBuilder setLoginBtnOffsetBottomY(int loginBtnOffsetBottomY) {
        this.loginBtnOffsetBottomY = loginBtnOffsetBottomY;
        return this;
    }

    /**
     * Logo offset from right edge
     */
    public UiSettingsBuilder setLogoOffsetRightX(int logoOffsetRightX) {
        this.logoOffsetRightX = logoOffsetRightX;
        return this;
    }

    /**
     * Logo alignment with parent right
     */
    public UiSettingsBuilder setLogoAlignParentRight(boolean logoAlignParentRight) {
        // The alignment flag and logoOffsetRightX are separate fields. Setting one does not set or
        // clear the other.
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    /**
     * Number offset from right edge
     */
    public UiSettingsBuilder setNumberOffsetRightX(int numberOffsetRightX) {
        this.numberOffsetRightX = numberOffsetRightX;
        return this;
    }

    /**
     * Number alignment with parent right
     */
    public UiSettingsBuilder setNumberAlignParentRight(boolean numberAlignParentRight) {
        // The alignment flag and numberOffsetRightX are separate fields. Setting one does not set
        // or clear the other.
        this.numberAlignParentRight = numberAlignParentRight;
        return this;
    }

    /**
     * Switch account text offset from right edge
     */
    public UiSettingsBuilder setSwitchAccOffsetRightX(int switchAccOffsetRightX) {
        this.switchAccOffsetRightX = switchAccOffsetRightX;
        return this;
    }

    /**
     * Switch account text alignment with parent right
     */
    public UiSettingsBuilder setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    /**
     * Agreement text alignment with parent right
     */
    public UiSettingsBuilder setAgreementAlignParentRight(boolean agreementAlignParentRight) {
        // The agreement has no offset-right counterpart next to this flag. agreementOffsetRightX
        // is set on its own.
        this.agreementAlignParentRight = agreementAlignParentRight;
        return this;
    }

    /**
     * Login button offset from right edge
     */
    public UiSettingsBuilder setLoginBtnOffsetRightX(int loginBtnOffsetRightX) {
        this.loginBtnOffsetRightX = loginBtnOffsetRightX;
        return this;
    }

    /**
     * Login button alignment with parent right
     */
    public UiSettingsBuilder setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    /**
     * Slogan offset from right edge
     */
    public UiSettingsBuilder setSloganOffsetRightX(int sloganOffsetRightX) {
        this.sloganOffsetRightX = sloganOffsetRightX;
        return this;
    }

    /**
     * Slogan alignment with parent right
     */
    public UiSettingsBuilder setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    /**
     * Custom agreement text
     */
    public UiSettingsBuilder setAgreementText(SpannableString agreementText) {
        // The reference is stored as given. Passing null returns the field to its default.
        this.agreementText = agreementText;
        return this;
    }

    /**
     * The parameter uncheckHint is written to agreementUncheckHintType. That field defaults to 0
     * rather than -1, and any int is accepted.
     */
    public UiSettingsBuilder setAgreementUncheckHintType(int uncheckHint) {
        this.agreementUncheckHintType = uncheckHint;
        return this;
    }

    /**
     * Hint text shown when the agreement is unchecked
     */
    public UiSettingsBuilder setAgreementUncheckHintText(String agreementUncheckHintText) {
        // The String and int overloads fill separate fields, and neither clears the other.
        this.agreementUncheckHintText = agreementUncheckHintText;
        return this;
    }

    /**
     * Hint text resource ID shown when the agreement is unchecked
     */
    public UiSettingsBuilder setAgreementUncheckHintText(int agreementUncheckHintTextId) {
        // Fills agreementUncheckHintTextId only. agreementUncheckHintText keeps its value.
        this.agreementUncheckHintTextId = agreementUncheckHintTextId;
        return this;
    }
}
