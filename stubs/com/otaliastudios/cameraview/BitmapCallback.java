// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.BitmapCallback.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapCallback {

    void onBitmapReady(@Nullable Bitmap bitmap);
}
