// Stand-in for Google Maps (com.google.android.gms:play-services-maps): camera moves, recorded by
// the stand-in GoogleMap.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLngBounds

/** A camera move that fits bounds with padding (pixels) around them. */
class CameraUpdate internal constructor(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate(bounds, padding)
}
