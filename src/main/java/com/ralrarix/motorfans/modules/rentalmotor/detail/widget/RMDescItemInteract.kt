/*
 * Empty interface with no methods, handed to the description row binding as itemInteract.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMDescItemInteract
