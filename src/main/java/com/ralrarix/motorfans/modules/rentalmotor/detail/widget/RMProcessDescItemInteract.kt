/*
 * Declares no members; RMProcessDescVHCreator stores it as the row binding's itemInteract.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMProcessDescItemInteract
