/*
 * Empty interface declaring no methods, so implementers need provide nothing.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMLicensePlateItemInteract
