package com.ralrarix.motorfans.modules.global.dao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** The app-wide scope for database work started where no page scope is at hand (one failure does not cancel the rest). */
fun getDefaultScope(): CoroutineScope = defaultScope
