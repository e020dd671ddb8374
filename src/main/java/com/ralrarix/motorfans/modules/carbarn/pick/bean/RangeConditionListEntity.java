package com.ralrarix.motorfans.modules.carbarn.pick.bean;

/**
 * A group of ranges of one value (price or displacement buckets).
 */
public class RangeConditionListEntity extends ConditionListEntity<RangeCondition> {
}
