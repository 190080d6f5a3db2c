// Stand-in for the Google Maps SDK (a renderer, not rebuilt here): the map keeps what the app puts
// on it, its camera, listeners and UI flags, and draws nothing. Only the members the app calls.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class GoogleMap {
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    var camera: CameraUpdate? = null
    val markers = mutableListOf<Marker>()
    val polygons = mutableListOf<Polygon>()
    var clickListener: OnMapClickListener? = null
    var longClickListener: OnMapLongClickListener? = null

    fun moveCamera(update: CameraUpdate) { camera = update }
    fun animateCamera(update: CameraUpdate) = moveCamera(update)
    fun setOnMapClickListener(listener: OnMapClickListener?) { clickListener = listener }
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { longClickListener = listener }
    fun addMarker(options: MarkerOptions) = Marker(this, options.at!!, options.text).also { markers += it }
    fun addPolygon(options: PolygonOptions) = Polygon(this, options.points.toList()).also { polygons += it }
    fun clear() {
        markers.clear()
        polygons.clear()
    }

    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(point: LatLng) }
}

class UiSettings {
    var isCompassEnabled = false
    var isMyLocationButtonEnabled = false
    var isZoomControlsEnabled = false
    var isMapToolbarEnabled = true
}

fun interface OnMapReadyCallback { fun onMapReady(googleMap: GoogleMap) }

class CameraUpdate(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

/** Shows a plain view in place of the map and hands its one map to each callback. */
class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
        View(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)
}
