/*
 * Declares an empty marker interface with no members, so implementers gain no methods.
 */
package com.ralrarix.motorfans.ui.widget

interface IObservableVO {
}
