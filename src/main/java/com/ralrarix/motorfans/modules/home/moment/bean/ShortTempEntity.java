/*
 * Adds a Gson-filled topic list, null when absent, to SimpleResult.
 */
package com.ralrarix.motorfans.modules.home.moment.bean;

import com.ralrarix.motorfans.entity.SimpleResult;

import java.util.List;

public class ShortTempEntity extends SimpleResult {
    public List<ShortTopicEntity> data;
}
