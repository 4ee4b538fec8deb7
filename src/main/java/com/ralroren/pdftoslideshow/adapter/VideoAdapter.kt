/*
 * Adapter that shows a list of video file paths as rows with a thumbnail, file name, size and
 * duration. Each row can share the file through a FileProvider content URI, delete it after a
 * confirmation dialog and a media rescan, or open it in Play. onBindViewHolder decodes the
 * thumbnail and reads the duration on the thread that binds the row, so each bind opens the video
 * file twice. After a delete, the list is reloaded only when the host context is Created.
 */
package com.ralroren.pdftoslideshow.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.ui.Created
import com.ralroren.pdftoslideshow.ui.Play

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * arrayList holds file paths, and a row's position indexes into it. The same context is used to
 * start the share, delete and play actions.
 */
class VideoAdapter(var arrayList: ArrayList<String>,var context: Context):
    RecyclerView.Adapter<VideoAdapter.ViewHolder>() {

    var check:Boolean=false
    var path= ArrayList<String>()
    var selectedPath: String? = null
    var mypath: File? = null
    var alertDialog: AlertDialog? = null
    var dialogView: View? = null
    var videoViewWrapper: FrameLayout?=null
    var videoView: VideoView? = null
    var cancelActionButton: TextView? = null



    /**
     * Looks up every child view once when the row is created. If an id is missing from
     * R.layout.videoadapter, the view is null and assigning it to these non-null properties
     * throws.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        var imageView: ImageView = itemView.findViewById(R.id.imageView)
        var hideLayout:RelativeLayout=itemView.findViewById(R.id.hideLayout)
        var mainlayout:RelativeLayout=itemView.findViewById(R.id.mainlayout)
        var name: TextView =itemView.findViewById(R.id.name)
        var size: TextView =itemView.findViewById(R.id.size)
        var time: TextView =itemView.findViewById(R.id.time)
        var share: ImageView =itemView.findViewById(R.id.share)
        var delete: ImageView =itemView.findViewById(R.id.delete)


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.videoadapter, parent, false)
        return ViewHolder(view)
    }


    /**
     * createVideoThumbnail returns null when no frame can be extracted. Passing that null clears
     * the image, so a recycled row does not keep the previous video's thumbnail.
     */
    fun setThubnails(paths: String, image: ImageView) {
        val bMap: Bitmap? = ThumbnailUtils.createVideoThumbnail(paths, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND)
        image.setImageBitmap(bMap)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val path = arrayList[position]
        setThubnails(path, holder.imageView)
        // Takes the text after the last "/", so "/sdcard/a/b.mp4" gives "b.mp4". With no slash,
        // lastIndexOf returns -1 and the whole path is shown.
        val filename: String = path.substring(path.lastIndexOf("/") + 1)
        holder.name.text = filename
        val file = File(path)
        val file_size: String = getFileSize(file)
        holder.size.text = file_size
        val videoTime = videoTime(path)
        holder.time.text = videoTime


        // The path is read from arrayList again at click time, using the position captured when
        // the row was bound. Any exception, such as getUriForFile rejecting a file outside the
        // provider's configured paths, is swallowed.
        holder.share.setOnClickListener {
            try {
                val path=arrayList[position]
                val shareFile = File(path)
                val shareUri = FileProvider.getUriForFile(context, "com.ralroren.pdftoslideshow.provider", shareFile)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM,shareUri)
                intent.type = "video/*"
                // Lets the receiving app read the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, "Video Share"))
            } catch (e: Exception) {
            }
        }
        holder.delete.setOnClickListener {

            val builder= AlertDialog.Builder(context)
            builder.setTitle("Delete")
            builder.setMessage("Are you sure you want to delete ?")
            builder.setPositiveButton("Yes"){ dialog, which ->

                try {

                    val path=arrayList[position]
                    val shareFile = File(path)
                    // Success is reported only when the file is really gone.
                    if (shareFile.exists() && shareFile.delete()) {
                        Toast.makeText(context, "File deleted Successfully", Toast.LENGTH_SHORT).show()
                        // The list is refreshed only when the host is Created. With any other
                        // host, the deleted file's row stays visible.
                        if (context is Created) {
                            (context as Created).refreshVideoList()
                        }
                    }
                    // Rescans the deleted file, so the media store drops its entry.
                    MediaScannerConnection.scanFile(context,
                        arrayOf(shareFile.absolutePath), null,
                        MediaScannerConnection.OnScanCompletedListener { path, uri ->
                            Log.e("ExternalStorage", "Scanned $path:")
                            Log.e("ExternalStorage", "-> uri=$uri")
                        })
                } catch (e: Exception) {
                }
            }
            // "No" passes a null listener, so the dialog just closes and nothing is deleted.
            builder.setNegativeButton("No", null)
            builder.show()
        }

        holder.mainlayout.setOnClickListener {
            // The static flag is set before Play starts, and Play receives the path under the
            // extra key "paths".
            Created.showstatus = true
            val pp = Intent(context, Play::class.java)
            pp.putExtra("paths", arrayList[position])
            context.startActivity(pp)

        }
    }



    fun videoTime(path: String): String {
        var dur=""
        try {
            val uri = Uri.parse(path)
            // MediaPlayer.create returns null when the file cannot be opened. Reading duration
            // then throws, and the catch below returns the zero text.
            val mp = MediaPlayer.create(context, uri)
            val duration = mp.duration
            mp.release()
            // Converts milliseconds to whole minutes plus the leftover seconds. For example,
            // 125000 ms gives 2 min and 125 - 120 = 5 sec.
            dur=String.format("%d min, %d sec",
                TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(duration.toLong())))

        }catch (e: Exception){
            dur="0 min, 0 sec"
        }
        return dur

    }
    fun getFileSize(finalFile: File): String {
        var file_size = ""
        if (finalFile.isFile) {
            // Sizes are rounded to two decimals by multiplying by 100, rounding, then dividing.
            // For example, 1536 bytes gives 1.5KB and 2621440 bytes gives 2.5MB. Below 1024, the
            // Double is printed as is, so 512 bytes shows as "512.0B".
            val file_length = finalFile.length().toDouble()
            file_size = if (file_length < 1024) {
                file_length.toString() + "B"
            } else if (file_length > 1024 && file_length < 1024 * 1024) {
                (Math.round(file_length / 1024 * 100.0) / 100.0).toString() + "KB"
            } else {
                (Math.round(file_length / (1024 * 1024) * 100.0) / 100.0).toString() + "MB"
            }
        } else {
            // Directories and missing paths fail isFile and show "Unknown".
            file_size = "Unknown"
        }
        return file_size
    }
    override fun getItemCount(): Int {
        return  arrayList.size
    }
}
