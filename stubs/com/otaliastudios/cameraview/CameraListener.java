// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.CameraListener.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

/**
 * Interface here; the library's is an abstract class.
 */
public interface CameraListener {

    void onCameraOpened(@NonNull CameraOptions options);

    void onInitFinished();

    void onCameraError(@NonNull CameraException error);

    void onPictureTaken(@NonNull PictureResult result);

    void onSessionStarting();

    void onFocusChanged(@NonNull FocusState state);

    void onRecorderFailed();
}
