/*
 * Feeds two ads in turn to a NativeAdViewPopulator that inflates the custom ad layout into a
 * frame. The first ad has every asset, and each asset view must show it. The second has only a
 * headline: it must replace the first view, destroy the first ad and hide the views it has no
 * asset for. The ready listener must have been told of both ads.
 */
package ads.nativeview

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import appcodevalley.crowd.calculator.area.location.people22.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdViewPopulatorTest {

    @Test
    fun bindsEachAdAndReleasesTheOneBefore() {
        val app = RuntimeEnvironment.getApplication()
        val frame = FrameLayout(app)
        val ready = mutableListOf<NativeAd>()
        // The listener records each ad it is told about, so the order in which ads became ready
        // can be checked at the end.
        val populator = NativeAdViewPopulator(NativeAdHolder(app), R.layout.custom_ad_splash, frame) { ready += it }
        var destroyed = false
        val icon = ColorDrawable(0xFF00897B.toInt())
        // destroy is overridden only to record that the populator released this ad.
        val full = object : NativeAd("Headline", "Install", Image(icon), "Body") {
            override fun destroy() { destroyed = true }
        }
        populator.onNativeAdLoaded(full)
        var view = frame.getChildAt(0) as NativeAdView
        assertEquals("Headline", (view.headlineView as TextView).text.toString())
        assertEquals("Install", (view.callToActionView as TextView).text.toString())
        assertEquals(icon, (view.iconView as ImageView).drawable)
        assertEquals(View.VISIBLE, view.iconView!!.visibility)
        assertEquals("Body", (view.bodyView as TextView).text.toString())
        assertEquals(full, view.ad)

        // Only a headline is given, so each optional asset view's hidden state can be checked.
        val bare = NativeAd("Other", null, null, null)
        populator.onNativeAdLoaded(bare)
        assertTrue(destroyed)
        // Still one child, so the new ad view replaced the old one rather than being added next to
        // it.
        assertEquals(1, frame.childCount)
        view = frame.getChildAt(0) as NativeAdView
        assertEquals(View.GONE, view.callToActionView!!.visibility)
        assertEquals(View.GONE, view.iconView!!.visibility)
        // The missing body is INVISIBLE, while the missing call-to-action and icon are GONE.
        assertEquals(View.INVISIBLE, view.bodyView!!.visibility)
        assertEquals(listOf(full, bare), ready)
    }
}
