/*
 * Connects the word-study layout to FragmentWordBinding. A static table assigns each of twelve
 * child views a slot, and mapBindings collects thirteen views with the NestedScrollView root in
 * slot 0. The private constructor casts them into the superclass fields. No variables or
 * observable fields are bound, so the pending-binding state in mDirtyFlags is the only thing these
 * methods change.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

public class FragmentWordBindingImpl extends FragmentWordBinding
{

    /**
     * Example: R.id.sbWord1 maps to 4, so the SeekBar comes out of bindings[4]; a slot whose view
     * does not match the cast below would fail with a ClassCastException at construction.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDetails, 1);
        sViewsWithIds.put(R.id.tvWordNum, 2);
        sViewsWithIds.put(R.id.tvComProgress, 3);
        sViewsWithIds.put(R.id.sbWord1, 4);
        sViewsWithIds.put(R.id.tvEditPlan, 5);
        sViewsWithIds.put(R.id.tvNeedLearn, 6);
        sViewsWithIds.put(R.id.tvNeedReview, 7);
        sViewsWithIds.put(R.id.GoLearn, 8);
        sViewsWithIds.put(R.id.ivPlayRead, 9);
        sViewsWithIds.put(R.id.ivReadImg, 10);
        sViewsWithIds.put(R.id.tvReadEn, 11);
        sViewsWithIds.put(R.id.tvReadCh, 12);
    }

    public long mDirtyFlags = -1L;

    public FragmentWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Views are passed in the superclass parameter order, starting with the GoLearn
        // LinearLayout from slot 8 and the ImageView from slot 9.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (stark.common.basic.view.RoundImageView) bindings[10]
                , (android.widget.SeekBar) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
        );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a first pass is scheduled as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }
}
