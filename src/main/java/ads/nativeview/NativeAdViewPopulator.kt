/*
 * Shows a native ad from the Google Mobile Ads SDK inside a given frame once the ad has loaded. On
 * each load it destroys the ad the holder kept before and stores the new one in the holder. It
 * then inflates the layout from the holder's context, binds and fills its asset views, and hides
 * views whose asset is missing. Last, it replaces the frame's content with the new view and tells
 * the optional listener.
 */
package ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import appcodevalley.crowd.calculator.area.location.people22.R

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import listeners.AdReadyListener

class NativeAdViewPopulator(
    val owner: NativeAdHolder,
    val layoutId: Int,
    val frameLayout: FrameLayout,
    val listener: AdReadyListener?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        owner.apply {
            // Inside with, names like headline and body read the ad's assets, and this@apply tells
            // the holder's nativeAd field apart from the parameter.
            with(nativeAd) {
                // Release the previously shown ad before keeping the new one
                this@apply.nativeAd?.destroy()

                // Keeping the ad in the holder is what lets the next load destroy it at the line
                // above.
                this@apply.nativeAd = nativeAd

                val inflater = this@apply.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The cast throws if the layout's root is not a NativeAdView, and inflating with
                // no parent leaves the frame to supply layout params on addView.
                val nativeAdView = inflater.inflate(layoutId, null) as NativeAdView

                nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
                nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
                nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
                nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
                nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_advertiser)

                if (nativeAdView.mediaView != null) {
                    nativeAdView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                }

                if (mediaContent == null) {
                    nativeAdView.mediaView?.visibility = View.GONE
                }

                if (headline != null) {
                    (nativeAdView.headlineView as TextView).text = headline
                }

                if (callToAction == null) {
                    (nativeAdView.callToActionView)?.visibility = View.GONE
                } else {
                    (nativeAdView.callToActionView)?.visibility = View.VISIBLE
                    (nativeAdView.callToActionView as TextView).text = callToAction
                }

                // The icon image is read from the ad's icon
                if (icon != null) {
                    (nativeAdView.iconView)?.visibility = View.VISIBLE
                    (nativeAdView.iconView as ImageView).setImageDrawable(icon?.drawable)
                } else {
                    (nativeAdView.iconView)?.visibility = View.GONE
                }

                if (starRating == null) {
                    (nativeAdView.starRatingView)?.visibility = View.GONE
                }

                // A missing body uses INVISIBLE, so its space stays in the layout, unlike the GONE
                // used for other missing assets.
                if (body == null) {
                    (nativeAdView.bodyView)?.visibility = View.INVISIBLE
                } else {
                    (nativeAdView.bodyView)?.visibility = View.VISIBLE
                    (nativeAdView.bodyView as TextView).text = body
                }

                // This comes after the asset views are bound, so the ad is registered with a fully
                // set-up view.
                nativeAdView.setNativeAd(nativeAd)
                // Clearing first makes the frame hold only the newest ad view.
                frameLayout.removeAllViews()
                frameLayout.addView(nativeAdView)

                // This passes the holder's field, which is the same ad stored above.
                listener?.onAdReady(this@apply.nativeAd!!)
            }
        }
    }
}
