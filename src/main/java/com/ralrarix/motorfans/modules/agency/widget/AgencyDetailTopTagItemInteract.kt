package com.ralrarix.motorfans.modules.agency.widget

/** What a tag of the dealer page's top section does when tapped (the section hands nothing on). */
interface AgencyDetailTopTagItemInteract
