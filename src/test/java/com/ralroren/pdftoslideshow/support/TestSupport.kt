/*
 * Gives the tests a device-like setup: one storage root emptied per test, media made with the
 * machine's ffmpeg and measured with ffprobe, PDFs drawn with PDFBox, and a media store backed by
 * in-memory SQLite. Background work runs on real threads, so waitFor alternates between running
 * the main looper and sleeping. ffmpeg and ffprobe must be on the path; tool fails the test with
 * their output if either exits non-zero.
 */
package com.ralroren.pdftoslideshow.support

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.awt.Color
import java.io.File
import java.util.concurrent.TimeUnit

/** Shared steps of the tests: a device's storage, the media store, made media files, waiting. */
object TestSupport {
    /**
     * Named with this JVM's process id, so test processes running side by side each get their own
     * root.
     */
    private val storage: File = File(System.getProperty("java.io.tmpdir"), "pdftoslideshow-device-" + ProcessHandle.current().pid())

    /** External storage as a device has it, and the ads setting ("status" true turns ads off). */
    fun device(adsOff: Boolean = false) {
        ShadowEnvironment.addExternalDir("sdcard")
        // One storage root for the whole run, as a device has: the FileProvider keeps the first
        // root it sees. Each test starts with it empty.
        storage.deleteRecursively()
        storage.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        // Written on every call, so a true left by one test never carries over to the next.
        SubscribePerefrences.init(RuntimeEnvironment.getApplication())
        SubscribePerefrences.writebool("status", adsOff)
    }

    /**
     * Runs main-looper work due now, not work scheduled for later.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until condition holds, while background work (AsyncTask, ffmpeg) goes on. */
    fun waitFor(seconds: Long = 60, condition: () -> Boolean) {
        // Each round gives the looper 50 ms of its time, checks condition, then sleeps 50 ms of
        // real time for worker threads. Condition is checked before the deadline, so the last
        // round can still pass; past the deadline, check throws "timed out".
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** The row at position of a list laid out at width x height, as a screen shows it. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int, width: Int = 1080, height: Int = 4000): android.view.View {
        // Exact measure and layout at width x height. findViewHolderForAdapterPosition gives null
        // for a row outside that area, and !! then throws; a horizontal list needs a large width,
        // a vertical one a large height.
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, exactly), android.view.View.MeasureSpec.makeMeasureSpec(height, exactly))
        list.layout(0, 0, width, height)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The VideoService that a screen binding to it gets, as the system connects it. */
    fun boundVideoService(): com.ralroren.pdftoslideshow.watermark.VideoService {
        // The created service's binder is registered for its component, so a bindService to
        // VideoService connects to this instance; call it before the screen binds.
        val service = Robolectric.buildService(com.ralroren.pdftoslideshow.watermark.VideoService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            android.content.ComponentName(RuntimeEnvironment.getApplication(), service.javaClass), service.onBind(null))
        return service
    }

    /**
     * DCIM/Pdf Slide under the current storage root, made if missing.
     */
    fun slideFolder(): File = File(
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Pdf Slide"
    ).apply { mkdirs() }

    /** Runs the machine's ffmpeg (or ffprobe) and returns its output. */
    fun tool(vararg args: String): String {
        // stderr is merged into stdout and all output is read before waitFor, so a full pipe
        // cannot stall the process; a non-zero exit throws with the output as message.
        val process = ProcessBuilder(*args).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { out }
        return out
    }

    fun video(file: File, seconds: Int = 2, color: String = "blue"): File = file.also {
        // A silent h264 clip of the given seconds at 25 fps, 320x240, in one colour; -y overwrites
        // an existing file.
        tool("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=$color:s=320x240:d=$seconds:r=25",
            "-c:v", "libx264", "-pix_fmt", "yuv420p", it.absolutePath)
    }

    fun audio(file: File): File = file.also {
        // A 2-second 440 Hz tone; the file's extension picks the format.
        tool("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", it.absolutePath)
    }

    fun picture(file: File, size: String = "64x64", color: String = "red"): File = file.also {
        // One frame; the extension picks the image format.
        tool("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=$color:s=$size:d=1", "-frames:v", "1", it.absolutePath)
    }

    fun gif(file: File): File = file.also {
        // 1 s at 5 fps gives five identical green 64x64 frames.
        tool("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=green:s=64x64:d=1:r=5", it.absolutePath)
    }

    /**
     * One codec_type line per stream, e.g. ["video"] for a clip from video.
     */
    fun streams(file: File): List<String> =
        tool("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", file.absolutePath)
            .lines().filter { it.isNotBlank() }

    /**
     * Container duration in seconds, e.g. about 2.0 for a default video.
     */
    fun duration(file: File): Double =
        tool("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.absolutePath).trim().toDouble()

    /** A PDF whose pages are filled with the given colours, one page each; a password protects it if given. */
    fun pdf(file: File, colors: List<Color>, password: String? = null): File {
        // Each page is a full Letter-size rectangle in its colour, with black "Page n" 72 points
        // from the left; use closes the document after saving.
        PDDocument().use { doc ->
            for ((i, color) in colors.withIndex()) {
                val page = PDPage(PDRectangle.LETTER)
                doc.addPage(page)
                PDPageContentStream(doc, page).use { content ->
                    content.setNonStrokingColor(color)
                    content.addRect(0f, 0f, page.mediaBox.width, page.mediaBox.height)
                    content.fill()
                    content.beginText()
                    content.setNonStrokingColor(Color.BLACK)
                    content.setFont(PDType1Font.HELVETICA, 24f)
                    content.newLineAtOffset(72f, 700f)
                    content.showText("Page ${i + 1}")
                    content.endText()
                }
            }
            if (password != null) {
                // Owner password "owner", user password as given, all permissions and a 128-bit
                // key; with no password the file is saved unencrypted.
                doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            file.parentFile?.mkdirs()
            doc.save(file)
        }
        return file
    }

    /** Installs a media store that indexes files as a device does; returns it to add files to. */
    fun mediaStore(): FakeMediaStore =
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
}

/**
 * The device's media store: one table of indexed files, queried with the callers' projection,
 * selection and sort order. "images" uris see image rows only.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    /** Every cursor handed out, to see that callers close them. */
    val cursors = ArrayList<Cursor>()

    override fun onCreate(): Boolean {
        // create(null) makes an in-memory database that lasts only as long as this provider.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, mime_type TEXT, " +
                "title TEXT, _display_name TEXT, bucket_display_name TEXT, datetaken INTEGER)"
        )
        // The view keeps rows whose mime type starts with image/, so a GIF and a PNG both show
        // there.
        db.execSQL("CREATE VIEW images AS SELECT * FROM files WHERE mime_type LIKE 'image/%'")
        return true
    }

    /**
     * Adds one row per call, so the same file indexed twice gets two rows; the bucket is the
     * parent folder's name and datetaken is the modified time.
     */
    fun index(file: File, mimeType: String): Uri {
        val values = ContentValues()
        values.put("_data", file.absolutePath)
        values.put("_size", file.length())
        values.put("mime_type", mimeType)
        values.put("title", file.nameWithoutExtension)
        values.put("_display_name", file.name)
        values.put("bucket_display_name", file.parentFile?.name)
        values.put("datetaken", file.lastModified())
        val id = db.insert("files", null, values)
        return Uri.parse("content://media/external/file/$id")
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val table = if (uri.pathSegments.contains("images")) "images" else "files"
        val id = uri.lastPathSegment?.toLongOrNull()
        return (if (id == null) db.query(table, projection, selection, selectionArgs, null, null, sortOrder)
            else db.query(table, projection, "_id = ?", arrayOf(id.toString()), null, null, sortOrder)).also { cursors.add(it) }
    }

    /**
     * Only reading works here: resolver writes return null or 0 and change nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
