package com.ralrarix.motorfans.modules.usedmotor.search.widget

/** The line above the other cities' motorcycles takes no taps. */
interface UserSearchRecommendCityItemInteract
