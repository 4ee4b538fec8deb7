/*
 * Shows a launch screen for three seconds, then opens the main screen if the needed permissions
 * are already granted, or the permission screen if not. While the timer runs, it connects to
 * Google Play Billing, queries the user's subscriptions and stores the outcome as the "status"
 * boolean in SubscribePerefrences, which other screens read to decide whether to show ads. The
 * billing query and the timer run independently, so navigation never waits for the query result.
 */
package com.ralroren.pdftoslideshow.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences

class Splash : AppCompatActivity() {
    /**
     * Holds the most recently built billing client; each subscription check replaces it with a new
     * one.
     */
    var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        // The draws-system-bar-backgrounds flag is what lets the status bar colour set below take
        // effect.
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor =
                ResourcesCompat.getColor(this@Splash.resources, R.color.purple_200, null)
        }

        // Must run before checkSubscription, whose callbacks write through SubscribePerefrences.
        SubscribePerefrences.init(this)

        // check if the user is already subscribed or not through google play payment
        checkSubscription()

        //Show this screen for 3 seconds and then go to the main screen
        Handler().postDelayed({
            // After the delay, whichever activity starts, finish() removes the splash so Back does
            // not return to it.
            if (CheckingPermissionIsEnabledOrNot()) {
                val homeIntent = Intent(this, Main::class.java)
                startActivity(homeIntent)
                finish()
            } else {
                val homeIntent = Intent(this, Permission::class.java)
                startActivity(homeIntent)
                finish()
            }
        }, 3000)
    }

    /**
     * On API 30 and above, returns true only when RECORD_AUDIO is granted and the app holds
     * all-files access. Below that, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE and RECORD_AUDIO
     * must all be granted. Any single missing grant yields false.
     */
    fun CheckingPermissionIsEnabledOrNot(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val writeExternalStoragePermission: Int = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            )
            // isExternalStorageManager exists only from API 30, which is why it sits inside the
            // version branch.
            val manageallfilesaccess = Environment.isExternalStorageManager()
            writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED && manageallfilesaccess == true
        } else {
            val writeExternalStoragePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val readExternalStoragePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val recordAudioPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            )
            writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED && readExternalStoragePermission == PackageManager.PERMISSION_GRANTED && recordAudioPermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Connects to Play Billing and, once setup reports OK, asks for the subscription purchases the
     * user owns. If setup or the query fails, nothing is written, so the stored status keeps its
     * previous value. The purchases-updated listener is empty, so this client only reads existing
     * purchases.
     */
    private fun checkSubscription() {
        val client = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list -> }
            .build()
        billingClient = client
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    client.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS,
                        PurchasesResponseListener { billingResult2, purchases ->
                            if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                                var i = 0
                                // Status becomes true, and the loop stops, at the first PURCHASED
                                // entry whose first product id is sliding1, sliding2 or sliding3.
                                // Every other entry writes false, so a later match still overrides
                                // an earlier false. Example: [pending sliding1, purchased other,
                                // purchased sliding2] writes false, false, then true and stops. An
                                // empty list writes nothing.
                                for (purchase: Purchase in purchases) {
                                    // Checked before the product id, so a pending sliding
                                    // subscription never counts as active.
                                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                        SubscribePerefrences.writebool("status", false)
                                    } else if (purchase.skus.get(0) == "sliding1") {
                                        Log.e("sliding1", "" + purchase.toString())
                                        SubscribePerefrences.writebool("status", true)
                                        break
                                    } else if (purchase.skus.get(0) == "sliding2") {
                                        Log.e("sliding2", "" + purchase.toString())
                                        SubscribePerefrences.writebool(
                                            "status",
                                            true
                                        )
                                        break
                                    } else if (purchase.skus.get(0) == "sliding3") {
                                        Log.e("sliding3", "" + purchase.toString())
                                        SubscribePerefrences.writebool(
                                            "status",
                                            true
                                        )
                                        break
                                    } else {
                                        SubscribePerefrences.writebool("status", false)
                                    }
                                    i++
                                }
                            }
                        })
                }
            }

            // Only logs; no reconnection is attempted, so a drop before setup leaves the status
            // unchanged.
            override fun onBillingServiceDisconnected() {
                Log.e("SubTest", "Disconnect")
            }
        })
    }

    /**
     * Treats any PURCHASED subscription as active regardless of product id. Unlike
     * checkSubscription, it writes false when the list is empty or has no purchased entry. It also
     * replaces billingClient.
     */
    fun checkSubscription1() {

        val client = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list -> }
            .build()
        billingClient = client

        billingClient!!.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.SUBS)
                    client.queryPurchasesAsync(
                        params.build()
                    ) { billingResult1, purchases ->
                        if (billingResult1.responseCode ==
                            BillingClient.BillingResponseCode.OK
                        ) {
                            Log.e("testOffer", "" + purchases.size + " size")
                            // A single purchased entry is enough; the loop below only logs each
                            // purchase's JSON and index.
                            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                                SubscribePerefrences.writebool("status", true)

                                var i = 0
                                for (purchase in purchases) {

                                    Log.e("testOffer", purchase.originalJson)
                                    Log.e("testOffer", " index" + i)
                                    i++
                                }

                            } else {
                                Log.e("testOffer", "No Purchase size")
                                SubscribePerefrences.writebool("status", false)

                            }

                        }
                    }
                }
            }
        })

    }
}
