/*
 * Content uris are resolved by asking the provider for one row. An existing file named by that
 * row's data column is preferred. Otherwise the content is streamed into a cache file named after
 * the display name or the uri's last segment.
 */
package com.ralroren.pdftoslideshow.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.net.URISyntaxException

/**
 * Turns a uri from a picker into a file path that FFmpeg and PdfReader can open.
 */
object PathUtil {
    /**
     * A file uri gives its path. A content uri gives the file the media store names for it, or,
     * when the provider names none, a copy of its content in the app's cache.
     */
    @Throws(URISyntaxException::class)
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        // Any scheme other than file or content is rejected with a URISyntaxException that carries
        // the uri text.
        if (!"content".equals(uri.scheme, ignoreCase = true)) {
            throw URISyntaxException(uri.toString(), "Not a file or content uri")
        }
        val resolver = context.contentResolver
        var displayName: String? = null
        // use closes the cursor whether the lookup returns early or not; only the first row is
        // read.
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (dataIndex >= 0) {
                    val data = cursor.getString(dataIndex)
                    // The data column is used only when the file it names exists on disk;
                    // otherwise the content is copied.
                    if (data != null && File(data).exists()) {
                        return data
                    }
                }
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) {
                    displayName = cursor.getString(nameIndex)
                }
            }
        }
        // A provider that opens no stream makes the whole lookup return null.
        val input = resolver.openInputStream(uri) ?: return null
        // The name is the display name if the provider gave one, else the uri's last segment after
        // its last slash, else "picked". A cache file of the same name is overwritten.
        val copy = File(context.cacheDir, displayName ?: (uri.lastPathSegment ?: "picked").substringAfterLast('/'))
        // use closes both streams, even if the copy throws.
        input.use { source -> copy.outputStream().use { source.copyTo(it) } }
        return copy.absolutePath
    }
}
