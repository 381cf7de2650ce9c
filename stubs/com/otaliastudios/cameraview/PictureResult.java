// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.PictureResult: the picture taken and its size.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.size.Size;

public class PictureResult {

    private final Size mSize;
    private final Bitmap mPicture;

    PictureResult(Bitmap picture) {
        mPicture = picture;
        mSize = new Size(picture.getWidth(), picture.getHeight());
    }

    public Size getSize() {
        return mSize;
    }

    /**
     * Hands the picture to callback, scaled down (keeping its shape) to at most maxWidth x maxHeight.
     */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        int width = mSize.getWidth(), height = mSize.getHeight();
        float scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
        callback.onBitmapReady(scale == 1f ? mPicture : Bitmap.createScaledBitmap(mPicture,
                Math.round(width * scale), Math.round(height * scale), true));
    }
}
