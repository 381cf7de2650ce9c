/*
 * Gives typed fields for the album layout's back icon and image grid, which SelPicActivity wires
 * up in its initView.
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
 * Holds the views of activity_sel_pic. It has no variables, so there are only view fields.
 */
public class ActivitySelPicBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelPicBack, 1);
        sViewsWithIds.put(R.id.rvSelPic, 2);
    }

    public final ImageView ivSelPicBack;
    public final StkRecycleView rvSelPic;

    public ActivitySelPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 3 is the highest slot, 2, plus one; the returned array is indexed by slot.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ivSelPicBack = (ImageView) bindings[1];
        // rvSelPic is cast to StkRecycleView. SelPicActivity gives it a three-column
        // GridLayoutManager and a PicAdapter.
        rvSelPic = (StkRecycleView) bindings[2];
        setRootTag(root);
    }
}
