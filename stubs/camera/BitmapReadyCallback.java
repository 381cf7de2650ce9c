// Stand-in for the camera library's bitmap callback (not served).
package camera;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapReadyCallback {

    void onBitmapReady(@Nullable Bitmap bitmap);
}
