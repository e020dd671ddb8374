package com.fenrovio

import android.view.ViewGroup

/** What an aggregated ad request needs: the slot id and, for a splash ad, the view it shows in. */
class AdInfoRequest(
    var codeId: String? = null,
    var gdtAdContainer: ViewGroup? = null
)
