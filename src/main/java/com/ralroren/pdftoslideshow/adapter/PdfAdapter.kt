package com.ralroren.pdftoslideshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.itextpdf.text.pdf.PdfReader
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.model.PdfModel
import com.ralroren.pdftoslideshow.ui.Pdf

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

class PdfAdapter(var context: Context, var arrayList: ArrayList<PdfModel>) :
    RecyclerView.Adapter<PdfAdapter.MyViewHolder>(), Filterable {
    var arrayListFilter:ArrayList<PdfModel> = ArrayList()
    init {
        arrayListFilter=arrayList

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.pdfadapter, viewGroup, false))
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        val pdfModel = arrayListFilter[position]
        myViewHolder.name.text = pdfModel.name
        myViewHolder.size.text = pdfModel.size
        myViewHolder.date.text = pdfModel.date
        myViewHolder.setClickListener(object : ItemClick {
            override fun onItemClick(position: Int) {
                try {

                    val pdfModel1 = arrayListFilter[position]


                    val filePathextract = File(pdfModel1.path)
                    val reader = PdfReader(filePathextract.absolutePath)
                    val encrypted = reader.isEncrypted
                    reader.close()
                    if (encrypted) {
                        Toast.makeText(context,"Protected File Can't Extract",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    if (context is Pdf) {
                        (context as Pdf).show(pdfModel1.path)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(context,"Protected File Can't Extract",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        })
    }

    override fun getItemCount() = arrayListFilter.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                // This runs on the filter thread, so the list that the adapter reads is only
                // swapped in publishResults, on the main thread.
                val matches: ArrayList<PdfModel>
                if (charString.isEmpty()) {
                    matches = arrayList
                } else {
                    val filteredList = ArrayList<PdfModel>()
                    for (pdfListModal in arrayList) {
                        if (pdfListModal.name.toLowerCase(Locale.ROOT).contains(charString.toLowerCase(Locale.ROOT))) {
                            filteredList.add(pdfListModal)
                        }
                    }
                    matches = filteredList

                }
                val filterResults = FilterResults()
                filterResults.values = matches
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                arrayListFilter = filterResults?.values as ArrayList<PdfModel>
                notifyDataSetChanged()
            }
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var size: TextView = view.findViewById(R.id.size)
        var date: TextView = view.findViewById(R.id.date)
        var name: TextView = view.findViewById(R.id.title)
        var icon: ImageView = view.findViewById(R.id.icon)

        var mainview: RelativeLayout = view.findViewById(R.id.mainview)
        var itemClick: ItemClick? = null

        fun setClickListener(itemClick: ItemClick) {
            this.itemClick = itemClick
        }

        init {
            view.findViewById<View>(R.id.mainview)
                .setOnClickListener {
                    itemClick!!.onItemClick(
                        layoutPosition
                    )
                }

            view.findViewById<View>(R.id.mainview)
                .setOnLongClickListener { true }
        }
    }

    interface ItemClick {
        fun onItemClick(position: Int)
    }
}
