/*
 * Empty final holder class that declares no fields or methods.
 */
package com.ralrarix.motorfans.modules.mall.detail;

public final class JDMallSkuBottomSheetDialogKt {
}
