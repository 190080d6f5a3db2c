package location

import android.location.Location
import appcodevalley.crowd.calculator.area.location.people22.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.tasks.OnSuccessListener
import simple.CrowdCalculatorAreafinder.MapsActivity

/**
 * Keeps the last known location on the map screen, then asks for the map, which becomes ready there.
 */
class LastLocationSuccessListener(private val activity: MapsActivity) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        // With no last known location there is no place to show the map at yet.
        if (location == null) return
        activity.lastLocation = location
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(activity)
    }
}
