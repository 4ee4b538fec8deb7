/*
 * Tests Selection, which renders each page of a PDF to a picture, tracks which pages are checked,
 * and on next saves the checked pages for VideoEdit. Pages are filled with solid colours, so each
 * rendered or saved picture can be identified by its dominant channel. Rendering runs in the
 * background: the tests wait on the adapter's map of page index to picture path, and RecyclerView
 * rows are laid out through TestSupport.row at a chosen size. The cases covered are selection
 * across off-screen rows, holders recycled before their page renders, unreadable or unwritable
 * input, and the order of the export.
 */
package com.ralroren.pdftoslideshow

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralroren.pdftoslideshow.adapter.SelectionAdapter
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.Selection
import com.ralroren.pdftoslideshow.ui.VideoEdit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    /** The colour at the middle of an image file, as one of red, green, blue. */
    private fun dominant(path: String): String = colorOf(BitmapFactory.decodeFile(path))

    /**
     * Samples only the centre pixel and returns the channel with the highest value, so a solid red
     * page, with red at 255 and the rest near 0, gives "red".
     */
    private fun colorOf(bitmap: android.graphics.Bitmap): String {
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        val channels = mapOf("red" to Color.red(pixel), "green" to Color.green(pixel), "blue" to Color.blue(pixel))
        return channels.maxByOrNull { it.value }!!.key
    }

    private fun open(file: File): Selection {
        val intent = Intent(RuntimeEnvironment.getApplication(), Selection::class.java).putExtra("path", file.absolutePath)
        return Robolectric.buildActivity(Selection::class.java, intent).setup().get()
    }

    private fun document(name: String, colors: List<java.awt.Color>) =
        TestSupport.pdf(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name), colors)

    /** The row at position once the list, 300 px high, has scrolled to it. */
    private fun scrolledTo(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        return TestSupport.row(list, position, 1080, 300)
    }

    @Test
    fun selectAllOnALongDocumentMarksTheRowsOffScreenToo() {
        TestSupport.device()
        val selection = open(document("long.pdf", List(30) { java.awt.Color.WHITE }))
        TestSupport.waitFor { selection.selectionadapter != null }
        val list = selection.binding.pagesrecycler
        scrolledTo(list, 29).findViewById<View>(R.id.imageid).performClick()
        assertEquals("29/30 Page Selected", selection.binding.selectpagecount.text)

        scrolledTo(list, 0)
        selection.binding.selectdeselect.performClick()
        assertEquals("30/30 Page Selected", selection.binding.selectpagecount.text)
        scrolledTo(list, 0).findViewById<View>(R.id.imageid).performClick()
        assertEquals("29/30 Page Selected", selection.binding.selectpagecount.text)
        assertTrue(scrolledTo(list, 29).findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
    }

    @Test
    fun aHolderRecycledBeforeItsPageIsRenderedKeepsShowingItsNewRow() {
        TestSupport.device()
        val selection = open(document("halves.pdf", List(60) { if (it < 30) java.awt.Color.RED else java.awt.Color.BLUE }))
        TestSupport.waitFor { selection.selectionadapter?.map?.containsKey(0) == true }
        val adapter = selection.selectionadapter!!
        // A holder is bound twice to the last page, far off screen, then recycled to the first
        // page before the last page is rendered.
        val holder = adapter.createViewHolder(selection.binding.pagesrecycler, 0)
        (selection.binding.root as android.view.ViewGroup).addView(holder.itemView)
        adapter.bindViewHolder(holder, 59)
        adapter.bindViewHolder(holder, 59)
        adapter.bindViewHolder(holder, 0)
        // Waits until page 59 has rendered, then idles about three more seconds so that any late
        // result for that page has time to reach the holder.
        TestSupport.waitFor { adapter.map.containsKey(59) && holder.imageView.drawable != null }
        repeat(30) {
            Thread.sleep(100)
            TestSupport.idle()
        }
        // The holder must still show page 0's red picture after page 59's render has finished.
        assertEquals("red", colorOf((holder.imageView.drawable as BitmapDrawable).bitmap))
        // One picture a rendered page: the repeat bind rendered nothing more.
        assertEquals(adapter.map.size, File(selection.getExternalFilesDir(null), " ").listFiles()!!.size)
    }

    @Test
    fun aPdfThatCannotBeOpenedOrPagesThatCannotBeSavedEndWithoutTheEditor() {
        TestSupport.device()
        val broken = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "broken.pdf")
        broken.parentFile!!.mkdirs()
        // Text in place of PDF content makes the document unreadable.
        broken.writeText("not a pdf")
        val unreadable = open(broken)
        // The screen must still close its progress dialog and report zero pages.
        TestSupport.waitFor(10) { !Selection.progressDialog!!.isShowing }
        assertEquals("0/0 Page Selected", unreadable.binding.selectpagecount.text)

        val selection = open(document("two.pdf", listOf(java.awt.Color.RED, java.awt.Color.BLUE)))
        TestSupport.waitFor { selection.selectionadapter != null }
        // Where the first page's picture goes, a folder stands, so the file cannot be written.
        File(selection.getExternalFilesDir("convertimages"), "picture000.jpg").mkdirs()
        selection.binding.next.performClick()
        TestSupport.waitFor(10) { ShadowToast.getTextOfLatestToast() == "Pages Can't Be Saved" }
        assertEquals(null, shadowOf(selection).peekNextStartedActivity())
        assertFalse(selection.fetchpagedialog!!.isShowing)
    }

    @Test
    fun rendersThePagesTogglesThemAndExportsThePickedOnesInOrder() {
        TestSupport.device()
        val file = TestSupport.pdf(
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "three.pdf"),
            listOf(java.awt.Color.RED, java.awt.Color.GREEN, java.awt.Color.BLUE)
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), Selection::class.java).putExtra("path", file.absolutePath)
        val selection = Robolectric.buildActivity(Selection::class.java, intent).setup().get()
        val binding = selection.binding
        TestSupport.waitFor { selection.selectionadapter != null }
        assertEquals("3/3 Page Selected", binding.selectpagecount.text)
        val adapter = binding.pagesrecycler.adapter as SelectionAdapter
        (0..2).forEach { TestSupport.row(binding.pagesrecycler, it) }
        TestSupport.waitFor { adapter.map.size == 3 }
        assertEquals(listOf("red", "green", "blue"), (0..2).map { dominant(adapter.map[it]!!) })

        TestSupport.row(binding.pagesrecycler, 1).findViewById<View>(R.id.imageid).performClick()
        assertEquals("2/3 Page Selected", binding.selectpagecount.text)
        assertFalse(TestSupport.row(binding.pagesrecycler, 1).findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)

        binding.selectdeselect.performClick()
        assertTrue(binding.selectdeselect.isChecked)
        assertEquals("3/3 Page Selected", binding.selectpagecount.text)
        assertTrue(TestSupport.row(binding.pagesrecycler, 1).findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        binding.selectdeselect.performClick()
        assertEquals("0/3 Page Selected", binding.selectpagecount.text)
        assertFalse(TestSupport.row(binding.pagesrecycler, 0).findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)

        binding.next.performClick()
        // With every page cleared, next refuses with a toast and starts nothing.
        assertEquals("Select Page for Slide Share", ShadowToast.getTextOfLatestToast())

        // Page 2 is picked before page 0, and the export follows that order: blue, then red.
        TestSupport.row(binding.pagesrecycler, 2).findViewById<View>(R.id.imageid).performClick()
        TestSupport.row(binding.pagesrecycler, 0).findViewById<View>(R.id.imageid).performClick()
        assertEquals("2/3 Page Selected", binding.selectpagecount.text)
        binding.next.performClick()
        TestSupport.waitFor { shadowOf(selection).peekNextStartedActivity() != null }
        assertEquals(VideoEdit::class.java.name, shadowOf(selection).nextStartedActivity.component!!.className)
        // The saved paths go into the static imagesPathList, which VideoEdit reads.
        assertEquals(2, Selection.imagesPathList.size)
        assertEquals(listOf("blue", "red"), Selection.imagesPathList.map { dominant(it) })
    }
}
