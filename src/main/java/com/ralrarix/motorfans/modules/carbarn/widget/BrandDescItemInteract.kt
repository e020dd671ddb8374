package com.ralrarix.motorfans.modules.carbarn.widget

/**
 * Interact of the model header row above a model's dealers; the row has no action of its own.
 */
interface BrandDescItemInteract
