/*
 * A single process-wide mutable value that any screen can read or overwrite; it lasts only as long
 * as the process.
 */
package com.ralroren.pdftoslideshow.watermark.utils

/**
 * Values shared between the watermark screens: the GIF or picture last picked in SelectGif or
 * SelectImage, empty while none is picked.
 */
object Conts {
    var selectedFilepath: String? = ""
}
