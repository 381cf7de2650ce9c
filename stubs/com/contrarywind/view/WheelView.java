// Stand-in for com.contrarywind's WheelView (Android-PickerView, not served): a wheel of text
// items; a vertical drag or fling turns it, and the item in the middle is the current one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends View {

    /** FILL: the dividers span the view; WRAP: the middle item's text. */
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    /** How far the items are dragged from their rest places. */
    private float offset;
    private float lineSpacingMultiplier = 1.6f;
    private int dividerColor = Color.LTGRAY;
    private int textColorCenter = Color.BLACK;
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18f);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset -= distanceY;
                invalidate();
                return true;
            }

            // The library animates a fling with inertia; here the offset jumps by a quarter of the
            // velocity at once, and the release that follows snaps to the nearest item.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // runs on for a quarter second at the fling's speed
                offset += velocityY / 4;
                return true;
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the field as set, unchecked; the library clamps the selected item into the adapter's
     * range.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    /** The item at position index, wrapped round on a cyclic wheel; -1 past the ends. */
    private int itemAt(int index) {
        int count = count();
        if (cyclic && count > 0) {
            return (index % count + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // stops on the item nearest the middle
            int index = currentItem - Math.round(offset / itemHeight());
            if (!cyclic) {
                index = Math.max(0, Math.min(count() - 1, index));
            }
            index = itemAt(index);
            offset = 0;
            if (index >= 0 && index != currentItem) {
                currentItem = index;
                // Called at once on release; the library posts its call after a short delay, once
                // the wheel has settled.
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float x = getWidth() / 2f;
        float middle = getHeight() / 2f;
        int span = (int) ((middle + Math.abs(offset)) / h) + 1;
        for (int k = -span; k <= span; k++) {
            int index = itemAt(currentItem + k);
            if (index >= 0) {
                float y = middle + k * h + offset;
                paint.setColor(Math.abs(y - middle) < h / 2 ? textColorCenter : Color.GRAY);
                canvas.drawText(String.valueOf(adapter.getItem(index)), x, y - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
        float half = x;
        int current = itemAt(currentItem);
        if (dividerType == DividerType.WRAP && current >= 0) {
            half = paint.measureText(String.valueOf(adapter.getItem(current))) / 2 + h / 4;
        }
        paint.setColor(dividerColor);
        canvas.drawLine(x - half, middle - h / 2, x + half, middle - h / 2, paint);
        canvas.drawLine(x - half, middle + h / 2, x + half, middle + h / 2, paint);
    }
}
