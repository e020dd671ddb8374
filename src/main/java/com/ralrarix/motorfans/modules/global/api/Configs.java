package com.ralrarix.motorfans.modules.global.api;

import androidx.annotation.IntDef;

import com.google.gson.JsonElement;
import com.meituan.android.walle.WalleChannelReader;
import com.zenderen.android.util.ApplicationContext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * The app's global settings that the server hands out (app_whole_config): ad slots, entrance
 * lists, the home "king kong" area, the wallet and insurance pages. {@link #conf} is the current
 * copy; {@link #copy(Conf)} puts a newly fetched one in place.
 */
public class Configs {

    /** The use-motor entrances (the near page's function grid); values are the server's types. */
    @IntDef({ENTRANCE_REFUEL, ENTRANCE_VIOLATION, ENTRANCE_AGENCY, ENTRANCE_RESCUE,
            ENTRANCE_COLLEGE, ENTRANCE_MALL, ENTRANCE_INSURANCE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {
    }

    public static final int ENTRANCE_REFUEL = 1;
    public static final int ENTRANCE_VIOLATION = 2;
    public static final int ENTRANCE_AGENCY = 3;
    public static final int ENTRANCE_RESCUE = 4;
    public static final int ENTRANCE_COLLEGE = 6;
    public static final int ENTRANCE_MALL = 7;
    public static final int ENTRANCE_INSURANCE = 8;

    public volatile Conf conf = new Conf();

    /** Takes a newly fetched config; null keeps the current one. */
    public void copy(Conf conf) {
        if (conf != null) this.conf = conf;
    }

    /** The channel the app was shipped through ("" when it has none). */
    public String getChannel() {
        String channel = WalleChannelReader.getChannel(ApplicationContext.getApplicationContext());
        return channel == null ? "" : channel;
    }

    /** The group that ride moments are published into (null when the config names none). */
    public com.ralrarix.motorfans.group.vo.GroupEntity getRideGroup() {
        return conf.rideGroup;
    }

    /** The JSON of app_whole_config; absent fields stay null. */
    public static class Conf {
        public List<Entrance> useMotorEntrances;
        public List<Entrance> mineEntrances;
        /** Feed ads: one ad every this many items ("0"/absent: none). */
        public String adPatchFrequency;
        public String androidAdPatchSlotID;
        /** The rewarded ad that removes feed ads. */
        public String androidAdFreeSlotID;
        public String adFreeInspireAlert;
        public String cancelInspireAlert;
        /** Slots "1".."n" of the home icon area, each {jumpType, ...}. */
        public JsonElement homeKingKongConfig;
        /** Wallet rows by key, e.g. "3": {title, money}. */
        public JsonElement myWalletConfig;
        public String insurance_product_url;
        public String insurance_order_url;
        public com.ralrarix.motorfans.group.vo.GroupEntity rideGroup;
        /** The names the server gives the motorcycle attributes (see service.MotorAttrConfig). */
        public com.ralrarix.motorfans.service.MotorAttrConfig carAttr;

        public com.ralrarix.motorfans.service.MotorAttrConfig getCarAttr() {
            return carAttr;
        }
    }

    /** One entrance of a list: its type and whether it shows. */
    public static class Entrance {
        @EntranceType
        public int type;
        public boolean display = true;

        public Entrance() {
        }

        public Entrance(int type, boolean display) {
            this.type = type;
            this.display = display;
        }
    }
}
