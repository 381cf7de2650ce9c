// Stand-in for the maker's image editor crop frame view (not served): a frame over the image; a drag moves the
// frame's nearest corner, within the area first given to setCropRect.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /** The smallest frame side, in pixels. */
    private static final float MIN_SIDE = 40;
    private final Paint mPaint = new Paint();
    private final RectF mCropRect = new RectF();
    private final RectF mLimit = new RectF();
    private boolean mLeft, mTop;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    public void setCropRect(RectF rect) {
        mCropRect.set(rect);
        mLimit.set(rect);
        invalidate();
    }

    /** A copy of the frame, in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mCropRect, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(mLimit.left, Math.min(mLimit.right, event.getX()));
        float y = Math.max(mLimit.top, Math.min(mLimit.bottom, event.getY()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLeft = x < mCropRect.centerX();
            mTop = y < mCropRect.centerY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mLeft) mCropRect.left = Math.min(x, mCropRect.right - MIN_SIDE);
            else mCropRect.right = Math.max(x, mCropRect.left + MIN_SIDE);
            if (mTop) mCropRect.top = Math.min(y, mCropRect.bottom - MIN_SIDE);
            else mCropRect.bottom = Math.max(y, mCropRect.top + MIN_SIDE);
            invalidate();
        }
        return true;
    }
}
