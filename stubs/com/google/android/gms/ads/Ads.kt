// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the loader answers at once
// with a test ad of its own. Only the members the app calls.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** An ad's main video or image; the test ad has none. */
interface MediaContent

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdLoader private constructor(private val listener: NativeAd.OnNativeAdLoadedListener?) {
    fun loadAd(request: AdRequest) {
        listener?.onNativeAdLoaded(NativeAd("Test Ad", "Install", null, "Test advertiser"))
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }
        fun build() = AdLoader(listener)
    }
}
