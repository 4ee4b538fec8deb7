/*
 * Shows the pages of an open PDF as tappable thumbnails with checkboxes in a RecyclerView. A bind
 * either loads a cached JPEG path through Glide or starts a GenerateBitmap task, which renders the
 * page with PdfiumCore off the main thread, writes a JPEG on the main thread, stores its path in
 * map and rebinds the row. A tap on the image goes through ItemClicklistener to the
 * OnPositionChaned listener and updates tempposition, while each Position's isSelected decides the
 * checkbox. updateCheckList and updateDeCheckList mark every model and set a bulk flag, which
 * stays in force until the next tap. setListener must be called before any tap, since the
 * callbacks dereference onPositionChaned with !!.
 */
package com.ralroren.pdftoslideshow.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.interfaces.OnPositionChaned
import com.ralroren.pdftoslideshow.model.Position
import com.ralroren.pdftoslideshow.ui.Selection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * All GenerateBitmap tasks render from the one pdfDocument and pdfiumCore passed in here, and the
 * task whose position equals pdfpagecount closes that document.
 */
class SelectionAdapter(
    var context: Context,
    var arrayList: ArrayList<Position>,
    var pdfiumCore: PdfiumCore,
    var pdfPath: String,
    var pdfDocument: PdfDocument,
    var pdfpagecount: Int
) :
    RecyclerView.Adapter<SelectionAdapter.MyViewHolder>() {
    /**
     * While one of these flags is true, every bind forces its row to that state and rebuilds
     * tempposition, and a tap on any image clears them.
     */
    var isselectall: Boolean = false
    var isdeselctall: Boolean = false

    var index = -1
    var datanotify: Boolean = false
    var onPositionChaned: OnPositionChaned? = null

    // Paths of the page images already rendered, keyed by adapter position
    var map = HashMap<Int, String>()
    // Positions whose render is still running, so a repeat bind starts no second one
    var rendering = HashSet<Int>()
    /**
     * Selected models as reported to the listener: added on click, removed on re-click, replaced
     * by the whole list on each bind in select-all mode and emptied in deselect-all mode.
     */
    var tempposition = ArrayList<Position>()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.demoadapter, viewGroup, false)
        )

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        if (map[position] != null) {
            Glide.with(context).load(map[position]).into(myViewHolder.imageView)
        } else if (rendering.add(position)) {
            // Rendering runs off the main thread; once the JPEG is written, its path is cached
            // under this position and the row is rebound, so whichever holder shows it then
            // loads the file.
            GenerateBitmap(position).execute()
        }
        // Every bind dismisses Selection's progress dialog if it is showing, and any exception
        // thrown here is swallowed.
        try {
            if (Selection.progressDialog!!.isShowing && Selection.progressDialog != null) {
                Selection.progressDialog!!.cancel()
            }
        } catch (e: Exception) {
        }

        // A fresh listener is set on every bind, and its callbacks use the layoutPosition passed
        // by the holder rather than the bound position, so they act on the row that was tapped.
        myViewHolder.setItemClickListener(object : ItemClicklistener {
            override fun onItemClick(position: Int) {
                onPositionChaned!!.addPosition(arrayList[position])
                tempposition.add(arrayList[position])
                arrayList[position].isSelected = true
                index = position
                datanotify = true
                // Rebinding the row makes the checkbox follow the isSelected value set just above.
                notifyItemChanged(position)

            }

            override fun onItemReClick(position: Int) {
                index = position
                arrayList[position].isSelected = false
                onPositionChaned!!.removePosition(arrayList[position])
                tempposition.remove(arrayList[position])
                datanotify = true
                notifyItemChanged(position)

            }

        })
        // Both bulk blocks run before the check below, so in those modes the checkbox ends up
        // matching the forced isSelected value.
        if (isselectall) {
            tempposition.clear()
            arrayList[position].isSelected = true
            tempposition.addAll(arrayList)
            myViewHolder.checkBox.isChecked = true
        }
        if (isdeselctall) {
            tempposition.clear()
            arrayList[position].isSelected = false
            myViewHolder.checkBox.isChecked = false
        }

        if (arrayList[position].isSelected) {
            myViewHolder.checkBox.isChecked = true

        } else {
            myViewHolder.checkBox.isChecked = false

        }
    }

    override fun getItemCount(): Int = arrayList.size
    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    fun setListener(listener: OnPositionChaned?) {
        this.onPositionChaned = listener
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var imageView: ImageView = view.findViewById(R.id.imageid)
        var checkBox: CheckBox = view.findViewById(R.id.checkbox)
        var txtcount: TextView? = null
        var selectedlayout: RelativeLayout? = null
        private var itemClickListener: ItemClicklistener? = null

        init {
            // A tap toggles the row: a selected row goes to onItemReClick and any other goes to
            // onItemClick, and a bulk flag is cleared first so later binds stop forcing state.
            imageView.setOnClickListener {
                if (arrayList[layoutPosition].isSelected) {
                    if (isselectall) {
                        isselectall = false
                    } else if (isdeselctall) {
                        isdeselctall = false
                    }
                    itemClickListener!!.onItemReClick(layoutPosition)

                } else {

                    if (isselectall) {
                        isselectall = false
                    } else if (isdeselctall) {
                        isdeselctall = false
                    }
                    itemClickListener!!.onItemClick(layoutPosition)

                }
            }
        }

        fun setItemClickListener(itemClicklistener: ItemClicklistener?) {
            this.itemClickListener = itemClicklistener
        }
    }

    interface ItemClicklistener {
        fun onItemClick(position: Int)
        fun onItemReClick(position: Int)
    }

    override fun getItemId(position: Int): Long = super.getItemId(position)

    /**
     * Rows off screen are not bound until they scroll in, so the models are marked directly and
     * notifyDataSetChanged rebinds the visible rows.
     */
    fun updateCheckList(checked: Boolean) {
        isselectall = true
        isdeselctall = false
        // Rows off screen are not bound now, so their models are marked here.
        arrayList.forEach { it.isSelected = true }
        notifyDataSetChanged()

    }

    fun updateDeCheckList(checked: Boolean) {
        isselectall = false
        isdeselctall = true
        arrayList.forEach { it.isSelected = false }
        notifyDataSetChanged();
    }

    inner class GenerateBitmap(var position: Int) :
        AsyncTask<Void, Int, Void>() {
        var bitmap: Bitmap? = null

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs on a worker thread and sizes the bitmap to the page in points, so a 612 by 792 page
         * gives a 612x792 ARGB_8888 bitmap of about 1.9 MB that the full page is rendered into.
         */
        override fun doInBackground(vararg p0: Void?): Void? {
            pdfiumCore.openPage(pdfDocument, position)

            val width: Int = pdfiumCore.getPageWidthPoint(pdfDocument, position)
            val height: Int = pdfiumCore.getPageHeightPoint(pdfDocument, position)

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            pdfiumCore.renderPageBitmap(
                pdfDocument,
                bitmap,
                position,
                0,
                0,
                width,
                height
            )
            if (position == pdfpagecount) {
                pdfiumCore.closeDocument(pdfDocument)
            }
            return null
        }

        /**
         * Runs on the main thread and writes the bitmap as a quality-100 JPEG, and the path is
         * cached in map only if opening the stream and compressing did not throw.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            var file: File? = null
            var fos: FileOutputStream? = null
            var fileImage: String? = null

            try {
                file = createImageFile(position)
                fileImage = file!!.absolutePath

                try {
                    fos = FileOutputStream(fileImage)
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    map.put(position, fileImage)
                } catch (e: Exception) {
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // If the stream was never opened, fos!! throws and the exception is swallowed, so the
            // row is not rebound and the next bind of this position starts a new render.
            try {
                fos!!.flush()
                fos.close()
                notifyItemChanged(position)
            } catch (e: Exception) {
            }
            // Clearing the flag for every outcome lets a failed render be retried on the next
            // bind.
            rendering.remove(position)
        }
    }

    /**
     * Files go in a subfolder of the app-specific external files directory, created on first use;
     * the name is the current millisecond count followed by the position.
     */
    @Throws(IOException::class)
    private fun createImageFile(position: Int): File? {
        val storageDir: File = File(context.getExternalFilesDir(null), " ")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        // The timestamp prefix gives each render its own file, so position 3 rendered at
        // millisecond count T becomes T_3.jpg, and a second render of that position adds a new
        // file.
        return File(
            storageDir.absolutePath,
            System.currentTimeMillis().toString() + "_" + position + ".jpg"
        )
    }
}
