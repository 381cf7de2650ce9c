// Stand-in for com.otaliastudios.cameraview's picture result (not served): the picture taken and its size b.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import camera.BitmapReadyCallback;
import size.ImageSize;

public class i_2 {

    public final ImageSize b;
    private final Bitmap mPicture;

    i_2(Bitmap picture) {
        mPicture = picture;
        b = new ImageSize(picture.getWidth(), picture.getHeight());
    }

    /**
     * Hands the picture to callback, scaled down (keeping its shape) to at most maxWidth x maxHeight.
     */
    public void a(int maxWidth, int maxHeight, BitmapReadyCallback callback) {
        float scale = Math.min(1f, Math.min(maxWidth / (float) b.width, maxHeight / (float) b.height));
        callback.onBitmapReady(scale == 1f ? mPicture : Bitmap.createScaledBitmap(mPicture,
                Math.round(b.width * scale), Math.round(b.height * scale), true));
    }
}
