// Camera stand-in (see CameraView) for com.otaliastudios.cameraview.size.Size: a picture size in pixels.
package com.otaliastudios.cameraview.size;

public class Size {

    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
