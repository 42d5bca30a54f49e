// Stand-in for Google Maps (com.google.android.gms:play-services-maps): a map view that renders
// nothing (an empty FrameLayout). getMapAsync hands its GoogleMap to the callback on the main
// Looper; the lifecycle calls are accepted and the last one is kept.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The map this view shows (test-readable). */
    val map = GoogleMap()

    /** Name of the last lifecycle call ("onCreate", "onResume", ...). */
    var lifecycleState: String? = null
        private set

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) { lifecycleState = "onCreate" }
    fun onStart() { lifecycleState = "onStart" }
    fun onResume() { lifecycleState = "onResume" }
    fun onPause() { lifecycleState = "onPause" }
    fun onStop() { lifecycleState = "onStop" }
    fun onDestroy() { lifecycleState = "onDestroy" }
    fun onLowMemory() {}
}
