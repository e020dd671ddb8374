package com.ralrarix.motorfans.modules.newcar.sub

/**
 * The filter conditions chosen on a new-car sale list; they narrow the list's request model.
 */
class NcConditionsDataSet(val requestModel: NcRequestModel)
