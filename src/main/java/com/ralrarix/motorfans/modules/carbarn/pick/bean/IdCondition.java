/*
 * Holds one id-and-name choice of a filter group. Each static factory takes its group index from
 * BaseCondition.Group and builds the key from a prefix and the id. The copy constructor duplicates
 * the base fields, then the id and the name. The chip text comes from the name.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.bean;

/**
 * A condition that is one choice of a list: a type, a brand, a usage... given by its id and name.
 */
public class IdCondition extends BaseCondition {
    private int id;
    private String name;

    public IdCondition() {
    }

    /**
     * The fields are a boolean and strings, so a copy's selection can change without touching the
     * original.
     */
    public IdCondition(IdCondition other) {
        super(other);
        this.id = other.id;
        this.name = other.name;
    }

    /**
     * The key is prefix, underscore, id. For example, brand(12, name) gets the key "brand_12" in
     * group 10. selected stays false and displayName null, so the chip shows the name.
     */
    private static IdCondition of(int groupIndex, String prefix, int id, String name) {
        IdCondition condition = new IdCondition();
        condition.groupIndex = groupIndex;
        condition.key = prefix + "_" + id;
        condition.id = id;
        condition.name = name;
        return condition;
    }

    public static IdCondition goodType(int id, String name) {
        return of(Group.GOOD_TYPE, "goodType", id, name);
    }

    public static IdCondition usage(int id, String name) {
        return of(Group.USAGE, "usage", id, name);
    }

    public static IdCondition cylindar(int id, String name) {
        return of(Group.CYLINDER, "cylinder", id, name);
    }

    public static IdCondition coolDown(int id, String name) {
        return of(Group.COOL_DOWN, "coolDown", id, name);
    }

    public static IdCondition status(int id, String name) {
        return of(Group.STATUS, "status", id, name);
    }

    public static IdCondition productType(int id, String name) {
        return of(Group.PRODUCT_TYPE, "productType", id, name);
    }

    public static IdCondition abs(int id, String name) {
        return of(Group.ABS, "abs", id, name);
    }

    public static IdCondition brand(int id, String name) {
        return of(Group.BRAND, "brand", id, name);
    }

    public static IdCondition env(int id, String name) {
        return of(Group.ENV, "env", id, name);
    }

    public static IdCondition energyType(int id, String name) {
        return of(Group.ENERGY_TYPE, "energyType", id, name);
    }

    public static IdCondition voltage(int id, String name) {
        return of(Group.VOLTAGE, "voltage", id, name);
    }

    public static IdCondition batteryType(int id, String name) {
        return of(Group.BATTERY_TYPE, "batteryType", id, name);
    }

    /** A single motor model, by its id (goodId). */
    public static IdCondition carModel(int goodId, String name) {
        // The goodId becomes the id, so the key is "carModel_" followed by the goodId.
        return of(Group.CAR_MODEL, "carModel", goodId, name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    protected String makeDisplayText() {
        // A null name gives empty chip text rather than null. getDisplayText reaches this only
        // when displayName is empty.
        return name == null ? "" : name;
    }
}
