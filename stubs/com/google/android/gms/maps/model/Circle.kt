// Stand-in for Google Maps (com.google.android.gms:play-services-maps): circle options and the
// circle a map draws from them; the stand-in map only records them.
package com.google.android.gms.maps.model

class CircleOptions {
    var center: LatLng? = null
        private set
    var radius: Double = 0.0
        private set
    var strokeColor: Int = 0xFF000000.toInt()
        private set
    var fillColor: Int = 0
        private set

    fun center(center: LatLng): CircleOptions = apply { this.center = center }
    fun radius(radius: Double): CircleOptions = apply { this.radius = radius }
    fun strokeColor(color: Int): CircleOptions = apply { strokeColor = color }
    fun fillColor(color: Int): CircleOptions = apply { fillColor = color }
}

class Circle internal constructor(options: CircleOptions) {
    val center: LatLng? = options.center
    val radius: Double = options.radius
    val strokeColor: Int = options.strokeColor
    val fillColor: Int = options.fillColor
}
