package com.ralrarix.motorfans.burylog.carbarn;

/**
 * 车库-新能源在售车型
 */
public @interface BP_MotorNewEnergyFragment {
}
