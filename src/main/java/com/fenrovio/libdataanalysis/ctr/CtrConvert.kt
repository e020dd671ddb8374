package com.fenrovio.libdataanalysis.ctr

/** A list item that describes itself for the click-through statistics. */
interface CtrConvert {
    fun convertCtr(): CtrBuilder
}
