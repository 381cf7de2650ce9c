// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.controls.Facing: the lens facing.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
