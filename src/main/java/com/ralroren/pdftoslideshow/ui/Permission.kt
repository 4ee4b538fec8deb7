/*
 * Keeps the user from reaching Main until the storage and microphone permissions are granted. The
 * button calls askPermissions, which may open the all-files settings screen and always requests
 * the runtime set. Results come back in onRequestPermissionsResult, and returns from settings come
 * back through onResume. Both paths call allGranted and, if it holds, openMain. A refusal shows a
 * dialog whose allow button runs the same request again.
 */
package com.ralroren.pdftoslideshow.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.DialogpermissionBinding

/**
 * Asks for what Splash checks: on Android 11 and up the microphone and all-files access, below
 * that the storage permissions and the microphone. Once all are granted it opens Main; refused, it
 * stays and says why.
 */
class Permission : AppCompatActivity() {
    /**
     * Kept so that openMain can dismiss the latest refusal dialog before the activity finishes.
     */
    private var refusedDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission)
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        findViewById<Button>(R.id.permission).setOnClickListener { askPermissions() }
    }

    override fun onResume() {
        super.onResume()
        // The all-files setting is granted on its own screen, so it is checked on each return.
        if (allGranted()) {
            openMain()
        }
    }

    private fun runtimePermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11, storage comes from all-files access, so only the microphone is
            // requested at runtime.
            arrayOf(Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        }

    /**
     * All-files access counts only from Android 11; below that, the second check is always true.
     */
    private fun allGranted(): Boolean =
        runtimePermissions().all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        } && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager())

    private fun askPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // Opens this app's all-files settings page. The runtime request below is also made
            // without waiting for that page to return.
            startActivity(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
            )
        }
        ActivityCompat.requestPermissions(this, runtimePermissions(), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) {
            return
        }
        // Checks the real state rather than only grantResults, since all-files access is not part
        // of this result.
        if (allGranted()) {
            openMain()
        } else if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            // Shown only when grantResults holds a refusal. If nothing was refused but all-files
            // access is still missing, nothing happens, and onResume opens Main once access is
            // granted. An empty grantResults shows no dialog either.
            showRefused()
        }
    }

    /** Says why the permissions are needed; allow asks again. */
    private fun showRefused() {
        // The reason is also written to the screen, so it stays visible after the dialog is
        // closed.
        findViewById<TextView>(R.id.txtinfo).text = WHY
        val dialogBinding = DialogpermissionBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.txtinfo.text = WHY
        dialogBinding.allow.setOnClickListener {
            dialog.dismiss()
            askPermissions()
        }
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.close.setOnClickListener { dialog.dismiss() }
        dialog.show()
        refusedDialog = dialog
    }

    private fun openMain() {
        refusedDialog?.dismiss()
        // finish removes this screen from the back stack, so going back from Main does not return
        // here.
        startActivity(Intent(this, Main::class.java))
        finish()
    }

    companion object {
        /**
         * Lets onRequestPermissionsResult ignore the results of any other request.
         */
        const val REQUEST_CODE = 1021
        const val WHY = "The app needs storage access to read your PDFs and save videos, and the microphone to record audio."
    }
}
