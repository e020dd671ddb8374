package com.ralrarix.motorfans.modules.global.decoration

/** Tells a StaggerDecoration which adapter positions keep no insets (e.g. full-width rows). */
interface StaggerDecorationIgnore {
    fun ignore(position: Int): Boolean
}
