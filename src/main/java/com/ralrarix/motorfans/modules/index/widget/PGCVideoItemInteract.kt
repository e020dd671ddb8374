package com.ralrarix.motorfans.modules.index.widget

/** What the host does with an editors' (PGC) video row's taps and playing. */
interface PGCVideoItemInteract
