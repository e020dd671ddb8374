/*
 * Declares two source-only annotation types that restrict category values: Category allows
 * thirteen int codes, 50 through 62, and Name allows thirteen string labels with the same member
 * names. Lint can then flag an annotated int or String that is not one of the listed constants.
 */
package com.ralrarix.motorfans.cars;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public @interface MotorVideoCategory {
    /**
     * The order of this list need not follow the numbers: CATEGORY_CUSHION is listed before
     * CATEGORY_FUEL_TANK though its value, 55, is above 54.
     */
    @IntDef({
            Category.CATEGORY_APPEARANCE,
            Category.CATEGORY_DASHBOARD,
            Category.CATEGORY_HANDLEBAR,
            Category.CATEGORY_HEADLIGHTS,
            Category.CATEGORY_CUSHION,
            Category.CATEGORY_FUEL_TANK,
            Category.CATEGORY_ENGINE,
            Category.CATEGORY_TRANSMISSION,
            Category.CATEGORY_BEFORE_SUSPENSION,
            Category.CATEGORY_REAR_CUSHION,
            Category.CATEGORY_BRAKE,
            Category.CATEGORY_FRONT_WHEEL,
            Category.CATEGORY_REAR_WHEEL

    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Category {

        // Codes are contiguous from 50; a new one also has to join the IntDef list above, or lint
        // rejects it where Category is required.
        int CATEGORY_APPEARANCE = 50;
        int CATEGORY_DASHBOARD = 51;
        int CATEGORY_HANDLEBAR = 52;
        int CATEGORY_HEADLIGHTS = 53;
        int CATEGORY_FUEL_TANK = 54;
        int CATEGORY_CUSHION = 55;
        int CATEGORY_ENGINE = 56;
        int CATEGORY_TRANSMISSION = 57;
        int CATEGORY_BEFORE_SUSPENSION = 58;
        int CATEGORY_REAR_CUSHION = 59;
        int CATEGORY_BRAKE = 60;
        int CATEGORY_FRONT_WHEEL = 61;
        int CATEGORY_REAR_WHEEL = 62;

    }

    /**
     * Neither annotation survives compilation, so nothing checks these values at run time.
     */
    @StringDef({
            Name.CATEGORY_APPEARANCE,
            Name.CATEGORY_BEFORE_SUSPENSION,
            Name.CATEGORY_REAR_CUSHION,
            Name.CATEGORY_CUSHION,
            Name.CATEGORY_BRAKE,
            Name.CATEGORY_FRONT_WHEEL,
            Name.CATEGORY_REAR_WHEEL,
            Name.CATEGORY_FUEL_TANK,
            Name.CATEGORY_ENGINE,
            Name.CATEGORY_TRANSMISSION,
            Name.CATEGORY_DASHBOARD,
            Name.CATEGORY_HANDLEBAR,
            Name.CATEGORY_HEADLIGHTS
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Name {
        String CATEGORY_APPEARANCE = "外观";
        String CATEGORY_BEFORE_SUSPENSION= "前减震";
        String CATEGORY_REAR_CUSHION = "后减震";
        String CATEGORY_CUSHION = "坐垫";
        String CATEGORY_BRAKE = "制动";
        String CATEGORY_FRONT_WHEEL= "前轮";
        String CATEGORY_REAR_WHEEL = "后轮";
        String CATEGORY_FUEL_TANK = "油箱";
        String CATEGORY_ENGINE = "发动机";
        String CATEGORY_TRANSMISSION = "传动及变速";
        String CATEGORY_DASHBOARD = "仪表盘";
        String CATEGORY_HANDLEBAR = "手把";
        String CATEGORY_HEADLIGHTS = "车灯";
    }
}
