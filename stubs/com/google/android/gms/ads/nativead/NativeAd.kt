// Stand-in for the Google Mobile Ads SDK's native ads (see ../Ads.kt): an ad is its assets, and its
// views show them; nothing is tracked.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

open class NativeAd(
    val headline: String?,
    val callToAction: String?,
    val icon: Image?,
    val body: String?,
    val starRating: Double? = null,
    val mediaContent: MediaContent? = null
) {
    open fun destroy() {}

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(nativeAd: NativeAd) }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var bodyView: View? = null
    var starRatingView: View? = null
    var ad: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) { ad = nativeAd }
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The test ad has no media, so there is nothing to scale. */
    fun setImageScaleType(scaleType: ImageView.ScaleType) {}
}
