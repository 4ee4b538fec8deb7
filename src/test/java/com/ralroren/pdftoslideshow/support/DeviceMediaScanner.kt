package com.ralroren.pdftoslideshow.support

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** The device's media scanner: it reports each scanned file as done, as a device does. */
@Implements(MediaScannerConnection::class)
class DeviceMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>?, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            paths?.forEach { callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
        }
    }
}
