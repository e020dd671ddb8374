package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import java.util.List;

/**
 * A group of choices given by id (types, usages, states...).
 */
public class IdConditionListEntity extends ConditionListEntity<IdCondition> {
    public IdConditionListEntity() {
    }

    public IdConditionListEntity(int groupIndex, List<IdCondition> list) {
        super(groupIndex, list);
    }
}
