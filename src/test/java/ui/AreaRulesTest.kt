/*
 * Checks AreaPolygonManager's spherical area, its long-click drawing of one polygon with corner
 * markers and an area label on the stub map, and the ShapeTypes integer codes with their name
 * lookups.
 */
package ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AreaRulesTest {

    @Test
    fun areaIsTheSphericalAreaWhicheverWayTheCornersRun() {
        // One eighth of the sphere: from the equator at 0° and 90° east up to the pole
        val r = AreaPolygonManager.EARTH_RADIUS
        val octant = listOf(LatLng(0.0, 0.0), LatLng(0.0, 90.0), LatLng(90.0, 0.0))
        // The octant is 4πr²/8 = πr²/2, matched to within 1.0, and the reversed list must give the
        // same value, so the order of the corners does not change the result.
        assertEquals(PI * r * r / 2, AreaPolygonManager.areaOf(octant), 1.0)
        assertEquals(PI * r * r / 2, AreaPolygonManager.areaOf(octant.reversed()), 1.0)
    }

    @Test
    fun aFourthCornerRedrawsTheOneShape() {
        val map = GoogleMap()
        val manager = AreaPolygonManager(map, null)
        val corners = listOf(LatLng(0.0, 0.0), LatLng(0.0, 0.001), LatLng(0.001, 0.001), LatLng(0.001, 0.0))
        corners.take(3).forEach { map.longClickListener!!.onMapLongClick(it) }
        map.longClickListener!!.onMapLongClick(corners[3])
        // Only the manager's current polygon stays on the map, so any shape drawn from fewer
        // corners must be gone.
        assertEquals(listOf(manager.polygon), map.polygons)
        assertEquals(corners, manager.polygons.single().first)
        // The second element is the average of the corners: (0 + 0 + 0.001 + 0.001) / 4 = 0.0005
        // for both latitude and longitude.
        assertEquals(LatLng(0.0005, 0.0005), manager.polygons.single().second)
        assertEquals(manager.polygon, manager.areaLabels.single().first)
        // four corners and one label
        assertEquals(5, map.markers.size)
        val title = manager.areaLabels.single().second.title!!
        assertEquals(AreaPolygonManager.areaOf(corners), title.removeSuffix(" Sqm").toDouble(), 0.005)
    }

    @Test
    fun shapeTypesNameParseAndList() {
        assertArrayEquals(intArrayOf(1, 2), ShapeTypes.values())
        // Code 3 is no shape type, and its name comes back as the string "null" rather than as
        // null.
        assertEquals(listOf("POLYGON", "POLYLINE", "null"), listOf(1, 2, 3).map { ShapeTypes.nameOf(it) })
        ShapeTypes.values().forEach { assertEquals(it, ShapeTypes.valueOf(ShapeTypes.nameOf(it))) }
        assertThrows(IllegalArgumentException::class.java) { ShapeTypes.valueOf("CIRCLE") }
        assertThrows(NullPointerException::class.java) { ShapeTypes.valueOf(null) }
    }
}
