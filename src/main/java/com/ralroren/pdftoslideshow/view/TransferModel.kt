package com.ralroren.pdftoslideshow.view

/**
 * One transition of the transition menu: its art and name, and the ffmpeg xfade transition that
 * joins two pages in the export.
 */
class TransferModel(val imgRes: Int, val name: String, val xfade: String)
