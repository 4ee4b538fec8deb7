/*
 * Finds the launcher activity through the package manager and builds each screen it reaches,
 * printing the screen's class and visible texts rather than asserting anything. After three
 * seconds of main-looper time, the launcher's next started activity is opened. If that is the
 * permission screen, the button is tapped and the recorded request is answered as granted before
 * the following screen is opened.
 */
package com.ralroren.pdftoslideshow.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.ui.Permission
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * Starts the app under Robolectric as a first launch on a device would: the manifest's launcher,
 * each screen it reaches printed with its texts, the permissions granted as the user would.
 * Run with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        ShadowEnvironment.addExternalDir("sdcard")
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first activity matching the launcher intent; its class is set on that same
        // intent, which open builds.
        val launcher = app.packageManager.queryIntentActivities(launch, 0)[0].activityInfo.name
        var screen: Activity = open(launch.setClassName(app, launcher))
        // Lets delayed work run; if the launcher started nothing by then, nextStartedActivity is
        // null and open throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        screen = open(shadowOf(screen).nextStartedActivity)
        if (screen is Permission) {
            println("(the user taps the button and allows the permissions)")
            screen.findViewById<Button>(R.id.permission).performClick()
            // The request just made supplies the code and the permission list; the app shadow
            // grants the permissions first, so later checks agree with the granted result.
            val asked = shadowOf(screen).lastRequestedPermission
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            open(shadowOf(screen).nextStartedActivity)
        }
    }

    private fun open(intent: Intent): Activity {
        // The class named by the intent's component; a null component throws.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs posted work so the printed texts are those after start-up.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${type.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        return activity
    }

    /**
     * Depth-first: an invisible view hides its whole subtree, Buttons count as TextViews, and
     * blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
