/*
 * Lets an item report whether it can collapse and whether it is collapsed.
 */
package com.ralrarix.motorfans.common.base.collapsed;

public interface Collapsible {

    boolean isCollapsed();

    boolean supportCollapse();
}
