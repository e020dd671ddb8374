package com.ralrarix.motorfans.modules.carbarn.home.vh

import com.fenrovio.libdataanalysis.ctr.CtrConvert

/** A car card row of the car lists; it names its own click-through item. */
interface MotorCardVO : CtrConvert
