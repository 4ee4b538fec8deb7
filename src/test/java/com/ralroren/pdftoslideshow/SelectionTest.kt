package com.ralroren.pdftoslideshow

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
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
    private fun dominant(path: String): String {
        val bitmap = BitmapFactory.decodeFile(path)
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        val channels = mapOf("red" to Color.red(pixel), "green" to Color.green(pixel), "blue" to Color.blue(pixel))
        return channels.maxByOrNull { it.value }!!.key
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
        assertEquals("Select Page for Slide Share", ShadowToast.getTextOfLatestToast())

        TestSupport.row(binding.pagesrecycler, 2).findViewById<View>(R.id.imageid).performClick()
        TestSupport.row(binding.pagesrecycler, 0).findViewById<View>(R.id.imageid).performClick()
        assertEquals("2/3 Page Selected", binding.selectpagecount.text)
        binding.next.performClick()
        TestSupport.waitFor { shadowOf(selection).peekNextStartedActivity() != null }
        assertEquals(VideoEdit::class.java.name, shadowOf(selection).nextStartedActivity.component!!.className)
        assertEquals(2, Selection.imagesPathList.size)
        assertEquals(listOf("blue", "red"), Selection.imagesPathList.map { dominant(it) })
    }
}
