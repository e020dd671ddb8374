/*
 * Declares an annotation type with no members, so it carries no event codes.
 */
package com.ralrarix.motorfans.burylog.mine;

public @interface BP_RecordPage {
}
