/*
 * Tests the Pdf screen, which lists PDFs from the media store index. Each test builds an index,
 * opens the screen, and waits for the adapter, which appears only after the list has loaded in the
 * background. The tests cover sorting, row text, filtering by search, the refusal to open a
 * password-protected file, handling documents returned from a picker, and the empty state. A tap
 * that is allowed opens Selection with the file's absolute path in the "path" extra.
 */
package com.ralroren.pdftoslideshow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralroren.pdftoslideshow.adapter.PdfAdapter
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.Pdf
import com.ralroren.pdftoslideshow.ui.Selection
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfTest {
    private lateinit var docs: File

    @Before
    fun setUp() {
        TestSupport.device()
        // The PDFs are written to the public Documents directory, which is also the path the
        // screen must pass on.
        docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    }

    private fun open(): Pdf {
        val pdf = Robolectric.buildActivity(Pdf::class.java).setup().get()
        // pdfListAdapter stays null until the background load finishes, so every test goes through
        // this wait before touching the list.
        TestSupport.waitFor { pdf.pdfListAdapter != null }
        return pdf
    }

    @Test
    fun listsIndexedPdfsByNameSearchesAndOpensSelection() {
        val store = TestSupport.mediaStore()
        store.index(TestSupport.pdf(File(docs, "cherry.pdf"), listOf(Color.RED)), "application/pdf")
        store.index(TestSupport.pdf(File(docs, "apple.pdf"), listOf(Color.RED), password = "secret"), "application/pdf")
        store.index(TestSupport.pdf(File(docs, "Banana.pdf"), listOf(Color.RED, Color.GREEN, Color.BLUE)), "application/pdf")
        // A PNG is indexed too, to show that only application/pdf entries reach the list.
        store.index(TestSupport.picture(File(docs, "photo.png")), "image/png")

        val pdf = open()
        // The order apple, Banana, cherry is case-insensitive; a plain string sort would put
        // "Banana" first, since capitals sort before lower case.
        assertEquals(listOf("apple.pdf", "Banana.pdf", "cherry.pdf"), pdf.pdflistModel.map { it.name })
        val first = TestSupport.row(pdf.binding.pdflisting, 1)
        assertEquals("Banana.pdf", first.findViewById<TextView>(R.id.title).text)
        // The size cell shows the model's own size string, so the formatting is checked against
        // the model rather than a fixed value.
        assertEquals(pdf.pdflistModel[1].size, first.findViewById<TextView>(R.id.size).text)
        assertEquals(View.GONE, pdf.binding.emptylayout.visibility)

        // Filtering publishes its results asynchronously, so the number of onChanged calls marks
        // how many filter passes have landed.
        var published = 0
        pdf.pdfListAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                published++
            }
        })
        pdf.binding.search.performClick()
        assertEquals(View.VISIBLE, pdf.binding.searchlayout.visibility)
        // "BAN" must match "Banana.pdf" whatever the case, leaving one row.
        pdf.binding.searchpdf.setQuery("BAN", false)
        TestSupport.waitFor { published == 1 }
        assertEquals(1, pdf.pdfListAdapter!!.itemCount)
        assertEquals("Banana.pdf", (pdf.pdfListAdapter as PdfAdapter).arrayListFilter[0].name)
        // An empty query must bring back all three rows on the second publish.
        pdf.binding.searchpdf.setQuery("", false)
        TestSupport.waitFor { published == 2 }
        assertEquals(3, pdf.pdfListAdapter!!.itemCount)

        // Row 0 is apple.pdf, which is password protected, so the tap must give a toast and open
        // nothing.
        TestSupport.row(pdf.binding.pdflisting, 0).findViewById<View>(R.id.mainview).performClick()
        assertEquals("Protected File Can't Extract", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(pdf).nextStartedActivity)

        TestSupport.row(pdf.binding.pdflisting, 1).findViewById<View>(R.id.mainview).performClick()
        val next = shadowOf(pdf).nextStartedActivity
        assertEquals(Selection::class.java.name, next.component!!.className)
        assertEquals(File(docs, "Banana.pdf").absolutePath, next.getStringExtra("path"))
    }

    @Test
    fun aPickedDocumentOpensSelectionAndOneWithNoFileGivesAToast() {
        TestSupport.mediaStore()
        val pdf = open()
        val picked = TestSupport.pdf(File(docs, "picked.pdf"), listOf(Color.RED))
        // The first URI is a file URI to a real PDF; the second names a provider that does not
        // exist, so it cannot be opened and must end in the "File Can't Open" toast.
        for (uri in listOf(Uri.fromFile(picked), Uri.parse("content://gone.provider/document/7"))) {
            val request = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
            pdf.startActivityForResult(request, 101)
            shadowOf(pdf).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        }
        assertEquals("File Can't Open", ShadowToast.getTextOfLatestToast())
        // The recorded starts include the picker requests themselves, so the list is drained in
        // full and only Selection intents are compared.
        val started = generateSequence { shadowOf(pdf).nextStartedActivity }.toList()
        val selections = started.filter { it.component?.className == Selection::class.java.name }
        assertEquals(listOf(picked.absolutePath), selections.map { it.getStringExtra("path") })
    }

    @Test
    fun showsTheEmptyStateWhenNoPdfIsIndexed() {
        TestSupport.mediaStore()
        val pdf = open()
        assertEquals(View.VISIBLE, pdf.binding.emptylayout.visibility)
        assertEquals(View.GONE, pdf.binding.pdflisting.visibility)
    }
}
