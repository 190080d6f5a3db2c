package ads.nativeview

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The context native ads are inflated in, and the ad shown now.
 */
class NativeAdHolder(val context: Context) {
    var nativeAd: NativeAd? = null
}
