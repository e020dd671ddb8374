/*
 * Empty interface; the section view holder creator passes it into the binding's itemInteract.
 */
package com.ralrarix.motorfans.net.widget

interface NetDiagnoSectionItemInteract {

}
