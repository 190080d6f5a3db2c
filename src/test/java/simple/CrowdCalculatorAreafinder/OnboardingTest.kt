/*
 * Robolectric tests of the screens before the map: the onboarding pager with its Next and Skip
 * buttons, the finish screen and the splash screen. Each is judged by the activity it starts next,
 * and where relevant by finishing itself and requesting an interstitial, seen as a log under the
 * InterstitialAd tag.
 */
package simple.CrowdCalculatorAreafinder

import android.os.Looper
import android.view.View
import appcodevalley.crowd.calculator.area.location.people22.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ui.OnboardingFragment

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * The !! throws if the activity started nothing.
     */
    private fun nextStarted(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    /**
     * Two Next presses reach index 2 without starting anything. The third press starts the finish
     * screen, finishes onboarding and requests an interstitial.
     */
    @Test
    fun nextWalksThePagesThenOpensTheFinishScreen() {
        val activity = Robolectric.buildActivity(OnboardingExample1Activity::class.java).setup().get()
        // The first page's fragment is found by the tag it carries once setup() has attached it,
        // and it must show the first title and an image.
        val page = activity.supportFragmentManager.findFragmentByTag("f0") as OnboardingFragment
        assertEquals(activity.getString(R.string.onboarding_title1), page.tvTitle.text.toString())
        assertNotNull(page.image.drawable)
        val next = activity.findViewById<View>(R.id.btnNext)
        next.performClick()
        next.performClick()
        assertEquals(2, activity.mViewPager.currentItem)
        assertTrue(shadowOf(activity).nextStartedActivity == null)
        next.performClick()
        assertEquals(activity_onboarding_finish::class.java.name, nextStarted(activity))
        assertTrue(activity.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isNotEmpty())
    }

    @Test
    fun skipOpensTheFinishScreenAtOnce() {
        val activity = Robolectric.buildActivity(OnboardingExample1Activity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnSkip).performClick()
        assertEquals(activity_onboarding_finish::class.java.name, nextStarted(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishScreenOpensSplash() {
        val activity = Robolectric.buildActivity(activity_onboarding_finish::class.java).setup().get()
        activity.findViewById<View>(R.id.btnGetStarted).performClick()
        assertEquals(Splash::class.java.name, nextStarted(activity))
    }

    /**
     * Start is GONE at first. Idling for DELAY_MILLIS runs the posted runnable, which shows Start
     * and hides the progress bar. Start then opens the map screen and requests an interstitial.
     */
    @Test
    fun splashShowsStartAfterTheDelayAndStartOpensTheMap() {
        val activity = Robolectric.buildActivity(Splash::class.java).setup().get()
        val start = activity.findViewById<View>(R.id.btnStart)
        assertEquals(View.GONE, start.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.DELAY_MILLIS))
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        start.performClick()
        assertEquals(MapsActivity::class.java.name, nextStarted(activity))
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isNotEmpty())
    }
}
