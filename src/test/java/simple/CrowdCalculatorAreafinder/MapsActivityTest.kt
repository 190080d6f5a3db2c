/*
 * Robolectric tests of the map screen. Before each test, fine location is granted, a last known
 * GPS fix is set, and MapsActivity is built with the main looper drained so the map is ready.
 * Tests then act as a user would: they call the map's long-click listener, click buttons or drawer
 * items, and read back the newest dialog, toast or started intent. They cover drawing and area
 * labels, the area and crowd dialogs, clearing, help, back, the permission flow, and the rate and
 * exit items.
 */
package simple.CrowdCalculatorAreafinder

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import appcodevalley.crowd.calculator.area.location.people22.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import ui.AreaPolygonManager

@RunWith(RobolectricTestRunner::class)
class MapsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The controller is kept so that a test can drive later lifecycle steps, such as pause.
     */
    private lateinit var controller: ActivityController<MapsActivity>
    private lateinit var activity: MapsActivity

    // A square of 0.001° a side on the equator
    private val square = listOf(LatLng(0.0, 0.0), LatLng(0.0, 0.001), LatLng(0.001, 0.001), LatLng(0.001, 0.0))

    /**
     * Sets the fix that the shadowed LocationManager reports as last known for GPS, stamped with
     * the current time.
     */
    private fun locate(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /**
     * Runs every task queued on the main looper, such as map-ready callbacks and work posted by
     * clicks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends each corner to the long-click listener that AreaPolygonManager set on the map, as a
     * long press would. The !! throws if the map was never made ready.
     */
    private fun draw(corners: List<LatLng>) = corners.forEach { activity.map.longClickListener!!.onMapLongClick(it) }

    /**
     * Each click is followed by idle, so anything it posts has run before the test checks the
     * result.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The cast throws if the newest dialog is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The !! throws for a dialog with no message view, such as the crowd-level list.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * A select_item log line counts only if it carries item_id set to the given id.
     */
    private fun selectItemLogged(itemId: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("select_item") && it.msg.contains("item_id=$itemId") }

    /**
     * Permission and last location are set before the activity is built, because setup() runs
     * onCreate and onResume straight away.
     */
    @Before
    fun start() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        locate(51.5, -0.12)
        controller = Robolectric.buildActivity(MapsActivity::class.java).setup()
        activity = controller.get()
        // Draining the looper lets the location callback call getMapAsync and the map become
        // ready, so map and areaPolygon are set when each test starts.
        idle()
    }

    /**
     * The camera is at the fixed last location, drawing mode is on, the frame holds one test ad,
     * and the stopped shimmer shows that the ad-ready listener ran.
     */
    @Test
    fun startMakesTheMapReadyAtTheLastLocationWithAnAd() {
        assertEquals(LatLng(51.5, -0.12), activity.map.camera!!.target)
        assertTrue(activity.areaPolygon!!.isClicked)
        assertEquals(AreaPolygonManager.MapState.DRAWING_AREA, activity.areaPolygon!!.mapState)
        val frame = activity.findViewById<FrameLayout>(R.id.frame2)
        assertEquals(1, frame.childCount)
        assertEquals("Test Ad", ((frame.getChildAt(0) as NativeAdView).headlineView as TextView).text.toString())
        assertFalse(activity.findViewById<ShimmerFrameLayout>(R.id.shimmerEffect).isShimmerStarted)
    }

    /**
     * With permission denied, a second activity asks for fine and coarse location with code 101
     * and leaves lastLocation null. It shows the map at the LatLng passed in the intent instead.
     */
    @Test
    fun startAsksForLocationWhenNoneIsGranted() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        val target = LatLng(40.4, -3.7)
        val intent = Intent(app, MapsActivity::class.java).putExtra("EXTRA_LAT_LNG", target)
        val second = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        idle()
        val request = shadowOf(second).lastRequestedPermission
        assertEquals(101, request.requestCode)
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // Not read before the answer: the location is not the app's yet
        assertNull(second.lastLocation)
        // The assert right after expects getMapAsync to have called back by then.
        var shown: LatLng? = null
        (second.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { shown = it.camera!!.target }
        assertEquals(target, shown)
    }

    /**
     * Two corners add no shape, and the third draws a triangle. The label keeps two decimals, so
     * the parsed area can differ from areaOf by up to 0.005.
     */
    @Test
    fun threeLongPressesDrawAShapeLabelledWithItsArea() {
        draw(square.take(2))
        assertTrue(activity.areaPolygon!!.polygons.isEmpty())
        draw(square.take(3).drop(2))
        val manager = activity.areaPolygon!!
        assertEquals(square.take(3), activity.map.polygons.single().points)
        // A title such as "12.34 Sqm" splits at the space and parses to 12.34.
        val area = manager.areaLabels.single().second.title!!.split(" ")[0].toDouble()
        assertEquals(AreaPolygonManager.areaOf(square.take(3)), area, 0.005)
    }

    /**
     * Before any shape exists, the button only toasts, though it still logs its event. After the
     * square is drawn, the number is read from between the message's fixed prefix and suffix.
     */
    @Test
    fun calculateAreaShowsTheAreaAndBackOpensAFreshMap() {
        click(R.id.btnCalArea)
        assertEquals("Draw Marker", ShadowToast.getTextOfLatestToast())
        assertTrue(selectItemLogged("btnCalArea"))
        draw(square)
        click(R.id.btnCalArea)
        val dialog = latestDialog()
        val shown = message(dialog).removePrefix("Total covered area is =").removeSuffix(" Sqm").toDouble()
        // R² · Δλ · sin(Δφ) on the equator, in square metres
        val radians = Math.toRadians(0.001)
        // 0.001° is about 1.745e-5 rad, and R times that is about 111.2 m, so the expected area is
        // about 111.2² ≈ 12,364 m².
        assertEquals(AreaPolygonManager.EARTH_RADIUS * AreaPolygonManager.EARTH_RADIUS * radians * Math.sin(radians), shown, 0.01)
        assertEquals(shown, activity.totalArea, 0.0)
        // The positive button must start a fresh MapsActivity and request an interstitial, which
        // the test sees as a log under the InterstitialAd tag.
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(MapsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isNotEmpty())
    }

    /**
     * Choosing row 2, High, uses density 4, so the square's estimate is round(about 12,364 × 4),
     * which is near 49,457.
     */
    @Test
    fun crowdLevelEstimatesTheHeadCount() {
        click(R.id.btnCrowd)
        assertEquals("Draw Marker", ShadowToast.getTextOfLatestToast())
        assertTrue(selectItemLogged("btnCrowd"))
        draw(square)
        click(R.id.btnCrowd)
        val levels = latestDialog()
        assertEquals(3, levels.listView.adapter.count)
        // Position 2 reaches the dialog's item listener as which = 2.
        levels.listView.performItemClick(null, 2, 2)
        idle()
        val estimate = latestDialog()
        val expected = Math.round(AreaPolygonManager.areaOf(square) * 4)
        assertEquals("Estimated crowd is =$expected people", message(estimate))
        estimate.getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(estimate.isShowing)
    }

    /**
     * Clearing after an area was computed must empty the map and every AreaPolygonManager list,
     * reset shapeCount and totalArea, and request an interstitial. Afterwards the area button acts
     * as though nothing was drawn.
     */
    @Test
    fun clearEmptiesTheMapAndEveryList() {
        draw(square)
        click(R.id.btnCalArea)
        // The area dialog is closed without its positive button, which would start a new screen.
        latestDialog().dismiss()
        click(R.id.removeMarker)
        val manager = activity.areaPolygon!!
        assertTrue(activity.map.markers.isEmpty() && activity.map.polygons.isEmpty())
        assertTrue(manager.polygons.isEmpty() && manager.markers.isEmpty() && manager.points.isEmpty())
        assertEquals(0, manager.shapeCount)
        assertEquals(0.0, activity.totalArea, 0.0)
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isNotEmpty())
        click(R.id.btnCalArea)
        assertEquals("Draw Marker", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun helpShowsItsTextWithABackButton() {
        click(R.id.help)
        val dialog = latestDialog()
        assertTrue(message(dialog).startsWith("Kindly mark the corners"))
        assertEquals("Back", dialog.getButton(BUTTON_POSITIVE).text.toString())
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    /**
     * Back only shows a confirmation, and the activity keeps running until it is answered.
     */
    @Test
    fun backAsksBeforeLeaving() {
        activity.onBackPressed()
        assertEquals("Are you sure to exit", message(latestDialog()))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun permissionResultToastsAndReadsTheLocationAgainAndPauseStops() {
        locate(48.85, 2.35)
        // 0 is PERMISSION_GRANTED, so the activity toasts, reads the new fix and moves the camera
        // there.
        activity.onRequestPermissionsResult(101, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(0))
        idle()
        assertEquals("Permission Done", ShadowToast.getTextOfLatestToast())
        assertEquals(48.85, activity.lastLocation!!.latitude, 0.0)
        assertEquals(LatLng(48.85, 2.35), activity.map.camera!!.target)
        // A refusal is not asked again
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(101, arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        // No request is expected here, and none was made earlier because setup granted the
        // permission. pause() at the end only checks that pausing runs.
        assertNull(shadowOf(activity).lastRequestedPermission)
        controller.pause()
    }

    /**
     * Opens the drawer through its icon, then selects the item as a tap would, expecting the
     * navigation view's item listener to open a dialog.
     */
    private fun openDrawerItem(id: Int): AlertDialog {
        click(R.id.navIcon)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer1)
        // Robolectric draws nothing, so the drawer's slide is stepped here as each frame would.
        repeat(10) {
            drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Ten steps of 50 ms give the slide 500 ms to finish opening.
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        activity.findViewById<NavigationView>(R.id.nav_view1).menu.performIdentifierAction(id, 0)
        idle()
        return latestDialog()
    }

    /**
     * Sets the stars and presses Submit, then returns the dialog so callers can check whether it
     * stayed open.
     */
    private fun rate(stars: Float): AlertDialog {
        val dialog = openDrawerItem(R.id.nav_rate)
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = stars
        dialog.getButton(BUTTON_POSITIVE).performClick()
        return dialog
    }

    /**
     * Zero stars keeps the dialog open with a toast. Three stars closes it and starts a chooser.
     * Five stars opens a store page whose address ends with this app's package id.
     */
    @Test
    fun rateUsAsksForStarsThenMailsOrOpensTheStore() {
        assertTrue(rate(0f).isShowing)
        assertEquals("Please Select Stars to rate", ShadowToast.getTextOfLatestToast())
        assertFalse(rate(3f).isShowing)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        rate(5f)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=" + activity.packageName))
    }

    @Test
    fun exitFinishesTheApp() {
        val dialog = openDrawerItem(R.id.nav_exit)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(dialog.isShowing)
    }
}
