/*
 * Declares an empty interface that any type can implement as a marker.
 */
package com.ralrarix.motorfans.business.ad.vh

interface AdTTJHContainerItemInteract
