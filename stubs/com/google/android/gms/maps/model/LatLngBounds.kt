// Stand-in for Google Maps (com.google.android.gms:play-services-maps): a latitude/longitude
// rectangle given by its south-west and north-east corners (public final fields).
package com.google.android.gms.maps.model

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    override fun equals(other: Any?): Boolean =
        other is LatLngBounds && other.southwest == southwest && other.northeast == northeast
    override fun hashCode(): Int = 31 * southwest.hashCode() + northeast.hashCode()
    override fun toString(): String = "LatLngBounds{southwest=$southwest, northeast=$northeast}"
}
