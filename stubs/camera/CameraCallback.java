// Stand-in for the camera library's camera listener (not served).
package camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.i_2;
import com.otaliastudios.cameraview.j_2;

public interface CameraCallback {

    void onCameraOpened(@NonNull CameraInfo options);

    void onInitFinished();

    void onCameraError(@NonNull j_2 error);

    void onPictureTaken(@NonNull i_2 result);

    void onSessionStarting();

    void onFocusChanged(@NonNull FocusState state);

    void onRecorderFailed();
}
