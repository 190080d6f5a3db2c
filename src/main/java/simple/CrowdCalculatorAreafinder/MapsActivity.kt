/*
 * Runs the main map screen. onCreate sets up the views, a native ad, the navigation drawer and the
 * toolbar buttons, then asks for location permission or reads the last known location. When the
 * GoogleMap arrives in onMapReady, it turns on the map controls, centres the camera on
 * lastLocation and builds an AreaPolygonManager with a fresh drawing session. showTotalArea reads
 * area figures from the manager's marker labels into totalArea and shows them in a dialog, and
 * onCleared sets totalArea back to zero.
 */
package simple.CrowdCalculatorAreafinder

import ads.AdHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import appcodevalley.crowd.calculator.area.location.people22.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import location.LastLocationSuccessListener
import navigation.NavigationMenuListener
import ui.AreaPolygonManager
import ui.CalculateAreaClickListener
import ui.ClearMapsClickListener
import ui.CrowdLevelClickListener
import ui.DismissDialogListener
import ui.HelpClickListener
import ui.MapsClearedCallback
import ui.OpenMapsAfterAdListener
import ui.ReopenMapsAfterAdListener
import ui.SelectionClearedListener

class MapsActivity : AppCompatActivity(), OnMapReadyCallback, MapsClearedCallback,
    SelectionClearedListener {

    /**
     * Holds views by resource id so that findViewCached calls findViewById only until a view has
     * been found once; a lookup that returns null is not stored.
     */
    private val viewCache = mutableMapOf<Int, View>()
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Holds the figure that showTotalArea last parsed from a label. It starts at 0.0 and onCleared
     * sets it back to 0.0.
     */
    var totalArea = 0.0
    lateinit var map: GoogleMap
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * onMapReady reads this with !!, so it must be non-null before the map becomes ready.
     */
    var lastLocation: Location? = null
    /**
     * Exposes areaPolygon as a plain public field to Java callers. It stays null until onMapReady
     * builds the manager.
     */
    @JvmField
    var areaPolygon: AreaPolygonManager? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var locationCallback: LocationCallback


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        firebaseAnalytics = Firebase.analytics
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Runs only when the launching intent carries a LatLng under EXTRA_LAT_LNG. The cast on
        // the next line expects that exact type.
        if (intent.extras != null && intent.extras!!.containsKey("EXTRA_LAT_LNG")) {
            val location = intent.extras!!["EXTRA_LAT_LNG"] as LatLng
            (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
                it.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 60f))
            }
        }
        fetchLastLocation()
        val shimmer = findViewCached(R.id.shimmerEffect) as ShimmerFrameLayout?
        val frame = findViewCached(R.id.frame2) as FrameLayout
        AdHelper.loadNativeAd(
            this,
            shimmer,
            frame,
            R.layout.custom_ad_splash,
            getString(R.string.admob_native_ad_id_splash)
        )
        // This object overrides no callbacks. The field keeps one instance so that onPause can
        // pass the same object to removeLocationUpdates.
        locationCallback = object : LocationCallback() {
        }
        val removeMarker = findViewCached(R.id.removeMarker) as AppCompatImageView
        removeMarker.setOnClickListener(ClearMapsClickListener(this))

        // The toggle is linked to drawer1 and added as that drawer's listener. syncState then
        // makes its indicator match the drawer's current open or closed state.
        toggle =
            ActionBarDrawerToggle(
                this,
                findViewCached(R.id.drawer1) as? DrawerLayout,
                R.string.open,
                R.string.close
            )
        (findViewCached(R.id.drawer1) as DrawerLayout).addDrawerListener(toggle)
        toggle.syncState()
        val navView = findViewCached(R.id.nav_view1) as NavigationView
        navView.setNavigationItemSelectedListener(NavigationMenuListener(this))

        val menuItem = findViewCached(R.id.navIcon) as AppCompatImageView
        // The drawer opens from the start edge, which is the left side in left-to-right layouts.
        // The !! fails if drawer1 is not a DrawerLayout.
        menuItem.setOnClickListener {
            (findViewCached(R.id.drawer1) as? DrawerLayout)!!.openDrawer(
                Gravity.START
            )
        }
        val help = findViewCached(R.id.help) as ImageView
        help.setOnClickListener(HelpClickListener(this))

        val calculateArea = findViewCached(R.id.btnCalArea) as AppCompatImageView
        calculateArea.setOnClickListener(CalculateAreaClickListener(this))

        val setCrowdLevel = findViewCached(R.id.btnCrowd) as AppCompatImageView
        setCrowdLevel.setOnClickListener(CrowdLevelClickListener(this))
    }

    /**
     * Lint's missing-permission check is suppressed for the isMyLocationEnabled call below.
     */
    @SuppressLint("PotentialBehaviorOverride", "MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap


        map.uiSettings.isCompassEnabled = true
        map.uiSettings.isMyLocationButtonEnabled = true
        map.isMyLocationEnabled = true
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isMapToolbarEnabled = false

        areaPolygon = AreaPolygonManager(map, this)
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lastLocation!!.latitude,
                    lastLocation!!.longitude
                ), 60f
            )
        )
        areaPolygon?.let {
            it.selectionClearedListener = this
            it.mapsClearedCallback = this
            it.mapState = AreaPolygonManager.MapState.DRAWING_AREA
            // Start a fresh drawing session unless one is already active
            if (!it.isClicked || !it.isVisible) {
                it.polygon?.remove()
                it.polygon = null
                it.points.clear()
                for (marker in it.markers) marker.remove()
                it.markers.clear()
                it.isClicked = true
                it.isVisible = true
                // This removes any map click listener, so taps on the map do nothing until a new
                // listener is set.
                it.map.setOnMapClickListener(null)
            }
        }
        // Reads the labels right after setup. The dialog appears only if the manager already has
        // areaLabels at this point.
        showTotalArea(AreaPolygonManager.MapState.DRAWING_AREA)
    }

    override fun onBackPressed() {
        // super is never called, so Back never closes the screen directly. Leaving happens only
        // through ReopenMapsAfterAdListener on "yes", while "Cancel" uses the shared
        // DismissDialogListener instance.
        AlertDialog.Builder(this).apply {
            setTitle("Alert!")
            setMessage("Are you sure to exit")
            setPositiveButton(
                "yes",
                ReopenMapsAfterAdListener(this@MapsActivity)
            )
            setNegativeButton("Cancel", DismissDialogListener.instance)

        }.show()
    }

    override fun onResume() {
        super.onResume()

    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Toast.makeText(
            this@MapsActivity,
            "Permission Done", Toast.LENGTH_SHORT
        ).show()
        // The toast shows on every permission result; the location is read again only once granted.
        if (PackageManager.PERMISSION_GRANTED in grantResults) fetchLastLocation()
    }

    override fun onPause() {
        super.onPause()
        // Stops any updates registered with locationCallback whenever the activity leaves the
        // foreground.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle handles the home item first. Every other item falls through to the
        // default handling.
        return if (toggle.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(
            item
        )
    }
    /**
     * Returns null when the id is not found in the current layout. The callers' non-null casts
     * then throw.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun fetchLastLocation() {
        // A permission request is made only when both fine and coarse are missing, and it asks for
        // both with request code 101, since fine alone is ignored for apps targeting Android 12+.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 101
            )
            // The location is read once the answer comes, in onRequestPermissionsResult.
            return
        }
        // This listener runs only when the lastLocation task succeeds. Its handling of the result
        // lives in LastLocationSuccessListener.
        fusedLocationClient.lastLocation.addOnSuccessListener(
            LastLocationSuccessListener(this)
        )
    }

    fun showTotalArea(currentMapState: AreaPolygonManager.MapState) {
        when (currentMapState) {
            AreaPolygonManager.MapState.DRAWING_AREA -> {
                // Only DRAWING_AREA reads labels; every other state does nothing. The lambda
                // parameter shadows the field of the same name.
                areaPolygon?.let { areaPolygon ->
                    areaPolygon.areaLabels?.let { polygon ->
                        for (area in polygon) {
                            // Each entry's second value must be a Marker whose title starts with a
                            // number followed by a space. For example, a title of "125.5 sqm"
                            // splits into ["125.5", "sqm"], giving 125.5.
                            val area = (area.second as Marker).title!!.split(" ")
                            val totalArea = area[0].toDouble()
                            // Each label overwrites the field, so after the loop it holds the last
                            // label's figure. Each label also opens its own dialog.
                            totalArea.also { this.totalArea = it }
                            AlertDialog.Builder(this).apply {
                                setMessage("Total covered area is =$totalArea Sqm")
                                // "Back" hands the dialog result to OpenMapsAfterAdListener rather
                                // than simply dismissing the dialog.
                                setPositiveButton(
                                    "Back",
                                    OpenMapsAfterAdListener(this@MapsActivity)
                                )
                            }.show()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onSelectionCleared() {

    }

    override fun onCleared() {
        // Resets the stored figure so that no area from before the clear remains in totalArea.
        totalArea = 0.0
    }

}
