// Camera stand-in (see CameraView) for the camera library's focus state; the stand-in camera never focuses.
package com.otaliastudios.cameraview;

public class FocusState {
}
