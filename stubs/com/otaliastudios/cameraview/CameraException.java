// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.CameraException; the stand-in camera never
// fails.
package com.otaliastudios.cameraview;

public class CameraException extends Exception {
}
