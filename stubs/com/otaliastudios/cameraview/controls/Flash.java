// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.controls.Flash: the flash modes.
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF, TORCH
}
