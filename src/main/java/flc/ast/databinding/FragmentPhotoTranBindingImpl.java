/*
 * Connects the photo translation layout to FragmentPhotoTranBinding by finding three child views
 * through an id-to-slot table. It passes them, cast to their types, to the superclass constructor.
 * With no variables to bind, its dirty-flag methods only track whether a pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

public class FragmentPhotoTranBindingImpl extends FragmentPhotoTranBinding
{

    /**
     * Slots start at 1 because mapBindings stores the root LinearLayout in slot 0; the array
     * length of 4 passed below counts that root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearchWords, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.srCommonList, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentPhotoTranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPhotoTranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Argument order follows the superclass, not slot order: container is bindings[2] though
        // it is passed first.
        super(bindingComponent, root, 0
                , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Any non-zero value makes hasPendingBindings report true until executeBindings clears
            // it.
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
