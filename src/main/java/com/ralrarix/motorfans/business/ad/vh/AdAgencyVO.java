package com.ralrarix.motorfans.business.ad.vh;

import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.cars.vo.Agency;

/**
 * A dealer shown in a dealer list because of an ad: the dealer, and the ad that placed it there.
 */
public class AdAgencyVO extends Agency {
    public AdInfoBean adInfoBean;
}
