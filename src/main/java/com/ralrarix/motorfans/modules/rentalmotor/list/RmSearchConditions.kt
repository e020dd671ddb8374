package com.ralrarix.motorfans.modules.rentalmotor.list

import android.content.Context
import com.ralrarix.motorfans.modules.carbarn.filter.vh.MoreConditionVH
import com.ralrarix.motorfans.modules.newcar.sub.NcSearchConditions

/**
 * The used motorcycles' chosen conditions as a line of chips with "清空" (the sale lists' widget
 * over the used-motor condition set): a tap on a chip goes to the interact, "清空" drops them all
 * and then calls onClearAll.
 */
class RmSearchConditions(context: Context,
                         conditions: RentalConditionsDataSet,
                         itemInteract: MoreConditionVH.ItemInteract,
                         onClearAll: () -> Unit) :
        NcSearchConditions(context, { conditions.realDataSet.data.toList() }, conditions::addObserver,
                conditions::clearData, itemInteract, onClearAll)
