// Stand-in for com.otaliastudios.cameraview.CameraView (a camera device, not served): the picture it takes is
// the image file named by the system property "cameraview.picture", else a blank (black) frame of the view's size.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import camera.CameraCallback;
import controls.CaptureMode;
import controls.FlashMode;
import controls.LensFacing;
import size.ImageSize;
import size.SizeRule;

public class CameraView extends FrameLayout {

    /** The listeners told of what the camera does. */
    public final List<CameraCallback> r = new CopyOnWriteArrayList<>();
    private LifecycleOwner mOwner;
    private SizeRule mPictureSize;
    private FlashMode mFlash = FlashMode.OFF;
    private LensFacing mFacing = LensFacing.BACK;
    private volatile boolean mTaking;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera is open while owner is resumed. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        mOwner = owner;
    }

    public void setMode(CaptureMode mode) {
        // Pictures are the only mode this camera has.
    }

    public void setPictureSize(SizeRule rule) {
        mPictureSize = rule;
    }

    public void setFlash(FlashMode flash) {
        mFlash = flash;
    }

    public LensFacing getFacing() {
        return mFacing;
    }

    public void setFacing(LensFacing facing) {
        mFacing = facing;
    }

    /** Whether a picture is being taken. */
    public boolean e() {
        return mTaking;
    }

    /**
     * Takes a picture in the background and tells the listeners on the main thread. The sizes offered are the
     * source's own and the source scaled to the view's width; the first one the picture-size rule accepts is
     * taken, else the source's own. Nothing happens while the camera is closed.
     */
    public void i() {
        if (mOwner == null || !mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        mTaking = true;
        int viewWidth = getWidth(), viewHeight = getHeight();
        new Thread(() -> {
            String file = System.getProperty("cameraview.picture");
            Bitmap source = file == null ? null : BitmapFactory.decodeFile(file);
            if (source == null) source = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
            ImageSize own = new ImageSize(source.getWidth(), source.getHeight());
            ImageSize fitted = new ImageSize(viewWidth, Math.round(own.height * viewWidth / (float) own.width));
            ImageSize size = mPictureSize.accepts(own) || !mPictureSize.accepts(fitted) ? own : fitted;
            i_2 result = new i_2(Bitmap.createScaledBitmap(source, size.width, size.height, true));
            post(() -> {
                mTaking = false;
                for (CameraCallback callback : r) {
                    callback.onPictureTaken(result);
                }
            });
        }).start();
    }
}
