/*
 * Shows three subscription plans and sells the chosen one through the Play Billing library.
 * onCreate fills the labels, wires each price view to choosePlan, then connects a BillingClient.
 * Once connected, it fetches subscription details for PLANS into skuDetails and onto the price
 * views. subscribe launches a purchase only for a plan whose details have arrived. The client's
 * listener, onPurchasesUpdated, records the subscription and closes the screen, and the connection
 * is ended in onDestroy.
 */
package com.ralroren.pdftoslideshow.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences

/**
 * The subscription plans sliding1, sliding2 and sliding3 with the prices billing returns. Subscribe
 * starts billing's purchase flow for the chosen plan; a completed purchase turns ads off.
 */
class Payment : AppCompatActivity() {
    var billingClient: BillingClient? = null
    /**
     * Starts on the first plan, matching the highlight that choosePlan(0) sets in onCreate.
     */
    var selectedPlan = PLANS[0]
    /**
     * Filled only by the details query and keyed by SKU id; a plan missing here cannot be bought
     * yet.
     */
    val skuDetails = HashMap<String, SkuDetails>()
    private lateinit var planViews: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment)
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        SubscribePerefrences.init(this)

        findViewById<TextView>(R.id.title).setText(R.string.pay1)
        findViewById<TextView>(R.id.txtinfo).setText(R.string.pay2)
        findViewById<TextView>(R.id.detail1).text = getString(R.string.pay3) + " - " + getString(R.string.pay4)
        findViewById<TextView>(R.id.detail2).text = getString(R.string.pay5) + " - " + getString(R.string.pay6)
        findViewById<TextView>(R.id.detail3).text = getString(R.string.pay7) + " - " + getString(R.string.pay8)
        planViews = listOf(R.id.price1, R.id.price2, R.id.price3).map { findViewById<TextView>(it) }
        // Each price view shows the pay9 text until the query replaces it with the real price, and
        // its index in planViews is the plan's index in PLANS.
        planViews.forEachIndexed { i, view ->
            view.setText(R.string.pay9)
            view.setOnClickListener { choosePlan(i) }
        }
        choosePlan(0)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        val subscribe = findViewById<AppCompatButton>(R.id.subcribe)
        subscribe.setText(R.string.pay10)
        subscribe.setOnClickListener { subscribe() }

        // Pending purchases must be enabled before build. The listener receives every purchase
        // result, including those that follow launchBillingFlow.
        val client = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Details are queried only after a successful setup; otherwise the price views
                // keep their placeholder and subscribe finds no details.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = SkuDetailsParams.newBuilder()
                        .setSkusList(PLANS)
                        .setType(BillingClient.SkuType.SUBS)
                        .build()
                    client.querySkuDetailsAsync(params) { result, list ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                            for (details in list) {
                                skuDetails[details.sku] = details
                                // Maps the SKU back to its view: details for sliding2 give index 1
                                // and set price2, while an unknown SKU gives -1 and is skipped.
                                val index = PLANS.indexOf(details.sku)
                                if (index >= 0) {
                                    planViews[index].text = details.price
                                }
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun choosePlan(index: Int) {
        selectedPlan = PLANS[index]
        planViews.forEachIndexed { i, view ->
            view.setBackgroundColor(
                ResourcesCompat.getColor(resources, if (i == index) R.color.purple_200 else R.color.white, null)
            )
        }
    }

    private fun subscribe() {
        val details = skuDetails[selectedPlan]
        // Details are absent until the query has answered, or when it failed, so the user gets the
        // pay9 message instead of a purchase.
        if (details == null) {
            Toast.makeText(this, getString(R.string.pay9), Toast.LENGTH_SHORT).show()
            return
        }
        billingClient!!.launchBillingFlow(
            this,
            BillingFlowParams.newBuilder().setSkuDetails(details).build()
        )
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            return
        }
        // Counts a purchase only when it is fully PURCHASED and covers one of these plans; a
        // pending purchase leaves the screen open.
        val bought = purchases.any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.skus.any { it in PLANS }
        }
        if (bought) {
            // Stored under the key status through SubscribePerefrences, which onCreate initialised
            // before any purchase could arrive.
            SubscribePerefrences.writebool("status", true)
            Toast.makeText(this, getString(R.string.pay12), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        // Null-checked because the client is null only until onCreate builds it.
        billingClient?.endConnection()
        super.onDestroy()
    }

    companion object {
        val PLANS = listOf("sliding1", "sliding2", "sliding3")
    }
}
