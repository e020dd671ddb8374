package com.ralrarix.motorfans.modules.usedmotor.search.widget

import com.ralrarix.motorfans.databinding.AppVhSearchConditionsBinding

/** The page fills the conditions row each time it binds (e.g. moves its widget into binding.container). */
interface SearchConditionsItemInteract {
    fun decor(binding: AppVhSearchConditionsBinding)
}
