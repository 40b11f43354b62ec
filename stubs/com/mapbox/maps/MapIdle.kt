// Stand-in for the map SDK's map-idle event (the map SDK is not served).
package com.mapbox.maps

class MapIdle
