/*
 * Gives the related motor models row its callbacks by reusing CarRecommendItemVH2.ItemInteract,
 * adding no members.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.cars.vovh.CarRecommendItemVH2

interface SrRelatedMotorModelsItemInteract:CarRecommendItemVH2.ItemInteract
