/*
 * Marker interface that declares no members.
 */
package com.ralrarix.motorfans.business.ad.vh

interface AdJuHeContainerItemInteract
