/*
 * Empty implementation of DetailDecorationItemInteract; every member keeps its interface default.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd

import com.ralrarix.motorfans.modules.mall.detail.vh.DetailDecorationItemInteract

internal class DetailDecorationInteract : DetailDecorationItemInteract
