package com.ralrarix.motorfans.business.ad.vh

/**
 * A row of a motorcycle list that an ad placed there (lists draw an ad marker on such rows).
 */
interface AdCarPortItemVO2
