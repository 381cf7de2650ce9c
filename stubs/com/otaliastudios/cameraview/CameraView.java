// Stand-in for com.otaliastudios.cameraview.CameraView (a camera device; the library is served, but it needs Google's
// play-services-tasks, which is not): the picture it takes is the image file named by the system property
// "cameraview.picture", else a blank (black) frame of the view's size.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraView extends FrameLayout {

    /** The listeners told of what the camera does. */
    private final List<CameraListener> mListeners = new CopyOnWriteArrayList<>();
    private LifecycleOwner mOwner;
    private SizeSelector mPictureSize;
    private Flash mFlash = Flash.OFF;
    private Facing mFacing = Facing.BACK;
    private volatile boolean mTaking;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera is open while owner is resumed. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        mOwner = owner;
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
    }

    public void setMode(Mode mode) {
        // Pictures are the only mode this camera has.
    }

    public void setPictureSize(SizeSelector selector) {
        mPictureSize = selector;
    }

    public void setFlash(Flash flash) {
        mFlash = flash;
    }

    public Facing getFacing() {
        return mFacing;
    }

    public void setFacing(Facing facing) {
        mFacing = facing;
    }

    /** Whether a picture is being taken. */
    public boolean isTakingPicture() {
        return mTaking;
    }

    /**
     * Takes a picture in the background and tells the listeners on the main thread. The sizes offered are the
     * source's own and the source scaled to the view's width; the first one the picture-size selector keeps is
     * taken, else the source's own. Nothing happens while the camera is closed.
     */
    public void takePicture() {
        if (mOwner == null || !mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        mTaking = true;
        int viewWidth = getWidth(), viewHeight = getHeight();
        new Thread(() -> {
            String file = System.getProperty("cameraview.picture");
            Bitmap source = file == null ? null : BitmapFactory.decodeFile(file);
            if (source == null) source = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
            Size own = new Size(source.getWidth(), source.getHeight());
            Size fitted = new Size(viewWidth, Math.round(own.getHeight() * viewWidth / (float) own.getWidth()));
            List<Size> kept = mPictureSize.select(Arrays.asList(own, fitted));
            Size size = kept.isEmpty() ? own : kept.get(0);
            PictureResult result = new PictureResult(Bitmap.createScaledBitmap(source, size.getWidth(), size.getHeight(), true));
            post(() -> {
                mTaking = false;
                for (CameraListener listener : mListeners) {
                    listener.onPictureTaken(result);
                }
            });
        }).start();
    }
}
