package com.ralroren.pdftoslideshow.view

/**
 * One filter of the filter menu: its art and name, the ffmpeg filter the export applies to every
 * frame, and the colour matrix the preview draws with (null for none).
 */
class FilterModel(val imgRes: Int, val name: String, val ffmpegFilter: String, val colorMatrix: FloatArray?)
