/*
 * Contract for a map host that can be cleared and whose camera state can be read and set.
 */
package app.ui;

import com.mapbox.maps.CameraState;

public interface MapViewHost {
    void clear();

    void setCamera(CameraState cameraState);

    CameraState getCamera();
}
