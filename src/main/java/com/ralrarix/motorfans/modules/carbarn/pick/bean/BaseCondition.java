package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

import java.io.Serializable;

/**
 * A filter condition of the car pickers (type, price, displacement, brand...). Its group (see
 * {@link Group}) says what it filters; its key says which choice of the group it is, so two
 * conditions with the same group and key are the same choice.
 */
public abstract class BaseCondition implements ConditionVO, Serializable {

    /** The groups of conditions. */
    public interface Group {
        int GOOD_TYPE = 0;
        int USAGE = 1;
        int PRICE = 2;
        int VOLUME = 3;
        int CYLINDER = 4;
        int COOL_DOWN = 5;
        int HEIGHT = 6;
        int STATUS = 7;
        int PRODUCT_TYPE = 8;
        int ABS = 9;
        int BRAND = 10;
        int ENV = 12;
        int ENERGY_TYPE = 13;
        int VOLTAGE = 14;
        int BATTERY_TYPE = 15;
        int CAPACITY_FACTOR = 16;
        int ENDURANCE = 17;
        int SPEED = 18;
        int CAR_MODEL = 19;
    }

    protected String key;
    protected int groupIndex;
    protected boolean selected;
    /** Text to show instead of the one the condition makes of itself. */
    protected String displayName;

    protected BaseCondition() {
    }

    protected BaseCondition(BaseCondition other) {
        this.key = other.key;
        this.groupIndex = other.groupIndex;
        this.selected = other.selected;
        this.displayName = other.displayName;
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean hasSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayText() {
        return TextUtils.isEmpty(displayName) ? makeDisplayText() : displayName;
    }

    /** The text the condition makes of its own values. */
    protected abstract String makeDisplayText();

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> vh) {
        vh.setData(this);
    }
}
