package com.ralrarix.motorfans.modules.carbarn.pick.vo;

import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition;

import java.io.Serializable;

/**
 * An id condition as a choice of the type pickers (ranking tabs, the sale drawer).
 */
public class IdConditionWrapper implements Serializable {
    private final IdCondition condition;

    public IdConditionWrapper(IdCondition condition) {
        this.condition = condition;
    }

    public static IdConditionWrapper goodType(int id, String name) {
        return new IdConditionWrapper(IdCondition.goodType(id, name));
    }

    public IdCondition getCondition() {
        return condition;
    }

    public int getId() {
        return condition.getId();
    }

    public String getDisplayText() {
        return condition.getDisplayText();
    }
}
