/*
 * Wraps the User Messaging Platform's ConsentInformation. gatherConsent requests an update, shows
 * the consent form when one is required, and reports the outcome through one listener.
 * canRequestAds and isPrivacyOptionsRequired read the current state afresh on every access.
 * getInstance creates the single instance lazily with double-checked locking.
 */
package com.ralroren.xpsfileviewer.utils

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent for ads through the User Messaging Platform. One instance serves the
 * whole process, so the consent state is read from one place.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    /**
     * Obtained once, from the context given to the first getInstance call; later contexts are
     * ignored.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Called once consent gathering ends, with the error if it failed. */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /** True once consent allows ad requests. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** True when the menu must offer the privacy options form. */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent information, then shows the consent form if one is required. The listener
     * gets the first error, or null when consent is known.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        val params = ConsentRequestParameters.Builder().build()
        // A failed info update passes its error straight to the listener. A successful one passes
        // on what the form step reports, which is null when no form was needed or it closed
        // without error.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            }
        )
    }

    /** Shows the privacy options form, for the menu's privacy options item. */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
