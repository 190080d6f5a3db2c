// Stand-in for the Google Maps SDK's model classes (see ../Maps.kt). Only the members the app calls.
package com.google.android.gms.maps.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.GoogleMap

/**
 * Keeps both values as given, unlike the Maps SDK's LatLng, which clamps latitude to ±90 and wraps
 * longitude into -180..180.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeDouble(latitude); dest.writeDouble(longitude) }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(source: Parcel) = LatLng(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
        }
    }
}

class Marker(private val map: GoogleMap, val position: LatLng, var title: String?) {
    fun remove() { map.markers.remove(this) }
}

class MarkerOptions {
    internal var at: LatLng? = null
    internal var text: String? = null
    fun position(latLng: LatLng) = apply { at = latLng }
    fun title(title: String?) = apply { text = title }
}

class Polygon(private val map: GoogleMap, val points: List<LatLng>) {
    fun remove() { map.polygons.remove(this) }
}

class PolygonOptions {
    internal val points = mutableListOf<LatLng>()
    fun addAll(corners: Iterable<LatLng>) = apply { points += corners }
}
