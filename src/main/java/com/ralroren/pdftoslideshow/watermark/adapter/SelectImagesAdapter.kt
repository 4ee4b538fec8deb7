/*
 * Drives the image picker grid in SelectImage, using the same rowvideofolders row layout as the
 * GIF picker. Each string is loaded by Glide into its cell. A tap sends that string back under
 * "filepath", copies it into Conts.selectedFilepath and closes the activity, so a caller can read
 * the choice either way.
 */
package com.ralroren.pdftoslideshow.watermark.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.watermark.screen.SelectImage
import com.ralroren.pdftoslideshow.watermark.utils.Conts

import java.util.ArrayList

/**
 * The same picker pattern as SelectGifAdapter, used for SelectImage. Each string in imagePaths
 * is shown in one cell and returned unchanged when tapped.
 */
class SelectImagesAdapter(
    var imagePaths: ArrayList<String>,
    var mContext: SelectImage
) : RecyclerView.Adapter<SelectImagesAdapter.ViewHolder>() {

    /**
     * Nested rather than inner, since it needs only the inflated item view.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageview: ImageView = itemView.findViewById(R.id.imageview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rowvideofolders, parent, false)
        return ViewHolder(view)
    }

    /**
     * Unlike SelectGifAdapter, the raw string goes to Glide without being wrapped in a file Uri,
     * and Glide resolves the string itself.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Load the image
            Glide.with(mContext)
                .load(imagePaths[position])
                .skipMemoryCache(false)  // Allow caching
                .into(holder.imageview)  // Load into ImageView

            // setResult runs before finish, because a result set after the activity has finished
            // does not reach the caller.
            holder.itemView.setOnClickListener {
                val intent = Intent()
                intent.putExtra("filepath", imagePaths[position])
                mContext.setResult(Activity.RESULT_OK, intent)
                Conts.selectedFilepath = imagePaths[position]
                mContext.finish()
            }
        }


    /**
     * An empty list gives an empty grid; no placeholder is shown here.
     */
    override fun getItemCount(): Int {
        return imagePaths.size
    }
}
