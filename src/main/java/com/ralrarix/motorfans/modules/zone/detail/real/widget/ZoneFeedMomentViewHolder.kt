package com.ralrarix.motorfans.modules.zone.detail.real.widget

import com.ralrarix.motorfans.databinding.AppVhBaseFeedMomentBinding
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentViewHolder

/** A zone's moment card (ZoneFeedMomentVHCreator); the pages that list a zone's moments extend it. */
open class ZoneFeedMomentViewHolder(binding: AppVhBaseFeedMomentBinding) : BaseFeedMomentViewHolder(binding)
