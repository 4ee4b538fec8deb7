package com.ralroren.fancynickname.utils

import android.app.Application

import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences

class FaceBookMain : Application() {
    override fun onCreate() {
        super.onCreate()
        SubscribePerefrences.init(this)
        adsstatus = SubscribePerefrences.readbool("status", false)!!

        // Ads are only initialised when the user has no active subscription
        if (!adsstatus) {
            MobileAds.initialize(this) {

            }

            AudienceNetworkAds.initialize(this)

        }
    }

    var adsstatus = false
}
