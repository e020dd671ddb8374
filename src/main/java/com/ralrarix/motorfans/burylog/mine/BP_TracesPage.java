package com.ralrarix.motorfans.burylog.mine;

/**
 * 我的轨迹页 (the riding records page, TracesActivity): marks the page whose statistics points it reports.
 */
public @interface BP_TracesPage {
}
