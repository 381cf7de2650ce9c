/*
 * Binds the online translation screen's layout to the fields of FragmentOnlineTranBinding. The
 * static id table gives each of thirteen child views a slot, and mapBindings fills an array of
 * fourteen views from the root. The private constructor then hands the typed views to the
 * superclass. There are no bound variables or observed fields, so a binding pass only clears the
 * dirty flag, which invalidateAll, hasPendingBindings and executeBindings share under the instance
 * lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

public class FragmentOnlineTranBindingImpl extends FragmentOnlineTranBinding
{

    /**
     * Maps a view id to its slot in the bindings array; for example R.id.etOnlineText maps to 5,
     * so the EditText arrives as bindings[5]. Slot 0 is left for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOnlineFav, 1);
        sViewsWithIds.put(R.id.tvOnlineLeft, 2);
        sViewsWithIds.put(R.id.ivOnlineChange, 3);
        sViewsWithIds.put(R.id.tvOnlineRight, 4);
        sViewsWithIds.put(R.id.etOnlineText, 5);
        sViewsWithIds.put(R.id.ivOnlineClear, 6);
        sViewsWithIds.put(R.id.tvOnlineTran, 7);
        sViewsWithIds.put(R.id.tvOnlineResult, 8);
        sViewsWithIds.put(R.id.ivOnlinePlay, 9);
        sViewsWithIds.put(R.id.ivOnlineCollect, 10);
        sViewsWithIds.put(R.id.ivOnlineCopy, 11);
        sViewsWithIds.put(R.id.llPhotoTrans, 12);
        sViewsWithIds.put(R.id.llVoiceTran, 13);
    }

    /**
     * Starts at -1 (all bits set) and is reset to 1 by invalidateAll in the constructor; 0 means
     * nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentOnlineTranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The count of 14 is the thirteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentOnlineTranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first pass runs.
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
