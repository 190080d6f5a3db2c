package listeners

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Told once a native ad is bound and shown.
 */
fun interface AdReadyListener {
    fun onAdReady(nativeAd: NativeAd)
}
