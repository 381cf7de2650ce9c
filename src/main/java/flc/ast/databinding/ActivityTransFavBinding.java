/*
 * Binds the activity_trans_fav layout to typed view fields: the static table gives each view id a
 * slot, the constructor has mapBindings fill a slot array from the inflated root, then casts slots
 * 1 to 4 into the fields and tags the root with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of activity_trans_fav. It has no variables, so there are only view fields.
 */
public class ActivityTransFavBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFavBack, 1);
        sViewsWithIds.put(R.id.ivFavDel, 2);
        sViewsWithIds.put(R.id.ivFavEdit, 3);
        sViewsWithIds.put(R.id.rvFavList, 4);
    }

    public final ImageView ivFavBack, ivFavDel, ivFavEdit;
    public final StkRecycleView rvFavList;

    public ActivityTransFavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // The size 5 must exceed the highest slot in sViewsWithIds (4); a slot whose id isn't
        // found in the tree stays null, and so does its field.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        ivFavBack = (ImageView) bindings[1];
        ivFavDel = (ImageView) bindings[2];
        ivFavEdit = (ImageView) bindings[3];
        rvFavList = (StkRecycleView) bindings[4];
        setRootTag(root);
    }
}
