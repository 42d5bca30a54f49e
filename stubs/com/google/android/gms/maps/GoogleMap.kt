// Stand-in for Google Maps (com.google.android.gms:play-services-maps): the map a MapView hands
// out. Draws nothing; records the circles on it and the last camera move (test-readable).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions

class GoogleMap internal constructor() {

    /** Circles currently on the map. */
    val circles: MutableList<Circle> = mutableListOf()

    /** The last camera move asked for, or null before the first. */
    var cameraUpdate: CameraUpdate? = null
        private set

    fun addCircle(options: CircleOptions): Circle = Circle(options).also { circles.add(it) }

    fun clear() {
        circles.clear()
    }

    fun animateCamera(update: CameraUpdate) {
        cameraUpdate = update
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
