package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import java.util.Locale;

/**
 * A condition that is a range of a value (price, displacement, height...); a null bound leaves
 * that side open.
 */
public class RangeCondition extends BaseCondition {
    private Integer min;
    private Integer max;
    /** The unit the text shows after the numbers ("cc", "mm"...), "" for prices. */
    private String unit = "";

    public RangeCondition() {
    }

    public RangeCondition(RangeCondition other) {
        super(other);
        this.min = other.min;
        this.max = other.max;
        this.unit = other.unit;
    }

    /** The key of the range [min, max] of a value, e.g. "price_10000_20000", "volume__50". */
    public static String rangeKey(String name, Integer min, Integer max) {
        return name + "_" + (min == null ? "" : min) + "_" + (max == null ? "" : max);
    }

    private static RangeCondition of(int groupIndex, String key, Integer min, Integer max, String unit) {
        RangeCondition condition = new RangeCondition();
        condition.groupIndex = groupIndex;
        condition.key = key;
        condition.min = min;
        condition.max = max;
        condition.unit = unit;
        return condition;
    }

    /** A price range in yuan. */
    public static RangeCondition price(String key, Integer min, Integer max) {
        return of(Group.PRICE, key, min, max, "");
    }

    /** A displacement range in cc. */
    public static RangeCondition volume(String key, Integer min, Integer max) {
        return of(Group.VOLUME, key, min, max, "cc");
    }

    /** A seat height range in mm. */
    public static RangeCondition height(String key, Integer min, Integer max) {
        return of(Group.HEIGHT, key, min, max, "mm");
    }

    /** A battery capacity range in Wh. */
    public static RangeCondition capacityFactor(String key, Integer min, Integer max) {
        return of(Group.CAPACITY_FACTOR, key, min, max, "Wh");
    }

    /** A range (endurance) in km. */
    public static RangeCondition endurance(String key, Integer min, Integer max) {
        return of(Group.ENDURANCE, key, min, max, "km");
    }

    /** A top speed range in km/h. */
    public static RangeCondition speed(String key, Integer min, Integer max) {
        return of(Group.SPEED, key, min, max, "km/h");
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    /** Whether a bound is set. */
    public boolean hasSelected() {
        return min != null || max != null;
    }

    @Override
    protected String makeDisplayText() {
        String from = format(min);
        String to = format(max);
        if ((min == null || min == 0) && max == null) return "不限";
        if (min == null || min == 0) return to + "以下";
        if (max == null) return from + "以上";
        return from + "-" + to;
    }

    private String format(Integer value) {
        if (value == null) return "";
        if (groupIndex == Group.PRICE) {
            if (value >= 10000) {
                float wan = value / 10000f;
                String number = wan == (int) wan ? String.valueOf((int) wan) : String.format(Locale.ROOT, "%.1f", wan);
                return number + "万";
            }
            return value + "元";
        }
        return value + unit;
    }
}
