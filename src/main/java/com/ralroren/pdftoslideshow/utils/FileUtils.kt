/*
 * Forwards to PathUtil.getPath unchanged, so callers get the same path, copy or exception.
 */
package com.ralroren.pdftoslideshow.utils

import android.content.Context
import android.net.Uri

/**
 * File helpers for the audio screen; the uri to path work is PathUtil's.
 */
object FileUtils {
    fun getPath(context: Context, uri: Uri): String? = PathUtil.getPath(context, uri)
}
