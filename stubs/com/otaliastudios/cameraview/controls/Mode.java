// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.controls.Mode: the capture mode.
package com.otaliastudios.cameraview.controls;

public enum Mode {
    PICTURE
}
