// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.CameraOptions: the opened camera's options;
// nothing reads them.
package com.otaliastudios.cameraview;

public class CameraOptions {
}
