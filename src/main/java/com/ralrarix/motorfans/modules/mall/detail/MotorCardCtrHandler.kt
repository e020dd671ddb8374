package com.ralrarix.motorfans.modules.mall.detail

import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrDataHandler
import com.ralrarix.motorfans.modules.carbarn.home.vh.MotorCardVO

/** Car cards shown in a good's detail count as the page's car recommendations. */
class MotorCardCtrHandler : CtrDataHandler<MotorCardVO>() {
    override fun handle(ctrBuilder: CtrBuilder, data: MotorCardVO?) {
        if (ctrBuilder.realityType.isNullOrEmpty()) {
            ctrBuilder.setRealityType("car")
        }
        ctrBuilder.setTag("mall_detail")
    }
}
