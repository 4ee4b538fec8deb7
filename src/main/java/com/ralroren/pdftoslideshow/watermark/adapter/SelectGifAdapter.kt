/*
 * Backs the GIF picker grid. SelectGif builds the list of paths and passes itself in as the
 * context. Each bound cell loads its file through Glide. A tap reports the path twice, through the
 * activity result and through Conts.selectedFilepath, and then finishes the activity.
 */
package com.ralroren.pdftoslideshow.watermark.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.watermark.screen.SelectGif
import com.ralroren.pdftoslideshow.watermark.utils.Conts

import java.io.File
import java.util.ArrayList

/**
 * Grid of GIF thumbnails, one per path in gifPaths. Tapping a cell returns that path to whoever
 * started SelectGif and closes the screen.
 */
class SelectGifAdapter(
    var gifPaths: ArrayList<String>,
    var context: SelectGif
) : RecyclerView.Adapter<SelectGifAdapter.ViewHolder>() {

    /**
     * Declared inner, unlike the holder in SelectImagesAdapter, although it reads nothing from the
     * adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var gifview: ImageView = itemView.findViewById<ImageView>(R.id.imageview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rowvideofolders, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The path is wrapped in a file Uri, so each entry must be a local filesystem path, such
        // as the MediaStore DATA values that SelectGif collects.
        Glide.with(context).load(Uri.fromFile(File(gifPaths[position]))).into(holder.gifview)

        // The result is set before finish, so the caller receives RESULT_OK with the path under
        // the "filepath" extra.
        holder.itemView.setOnClickListener {
            val intent = Intent()
            intent.putExtra("filepath", gifPaths[position])
            context.setResult(Activity.RESULT_OK, intent)
            Conts.selectedFilepath = gifPaths[position]
            context.finish()
        }
    }

    override fun getItemCount(): Int {
        return gifPaths.size
    }
}
