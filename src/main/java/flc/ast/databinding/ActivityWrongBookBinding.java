/*
 * Binds the activity_wrong_book layout to typed fields: three ImageViews, a LinearLayout and a
 * StkRecycleView. The static table maps each id to a slot, mapBindings fills a 6-slot array from
 * the inflated root, and the constructor casts slots 1 to 5 into the fields before tagging the
 * root with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of activity_wrong_book. It has no variables, so there are only view fields.
 */
public class ActivityWrongBookBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivWrongBack, 1);
        sViewsWithIds.put(R.id.ivWrongDel, 2);
        sViewsWithIds.put(R.id.ivWrongEdit, 3);
        sViewsWithIds.put(R.id.noWrongLayout, 4);
        sViewsWithIds.put(R.id.wrongList, 5);
    }

    public final ImageView ivWrongBack, ivWrongDel, ivWrongEdit;
    public final LinearLayout noWrongLayout;
    public final StkRecycleView wrongList;

    public ActivityWrongBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 6 slots: the root at 0 and the five mapped ids; an id absent from the layout leaves a
        // null field.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        ivWrongBack = (ImageView) bindings[1];
        ivWrongDel = (ImageView) bindings[2];
        ivWrongEdit = (ImageView) bindings[3];
        noWrongLayout = (LinearLayout) bindings[4];
        wrongList = (StkRecycleView) bindings[5];
        setRootTag(root);
    }
}
