/*
 * Gives typed fields for five views of the favourites layout: the back, edit and delete icons, the
 * list, and a no-favourites layout. The static table gives each view id a slot, and the
 * constructor casts the entries that mapBindings placed at those slots.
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
 * Holds the views of activity_favorites. It has no variables, so there are only view fields.
 */
public class ActivityFavoritesBinding extends ViewOnlyBinding
{
    /**
     * The slot numbers here must equal the indexes the constructor reads each field from.
     */
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFavBack, 1);
        sViewsWithIds.put(R.id.ivFavEdit, 2);
        sViewsWithIds.put(R.id.ivFavDel, 3);
        sViewsWithIds.put(R.id.favList, 4);
        sViewsWithIds.put(R.id.noFavLayout, 5);
    }

    /**
     * If the layout has a view of another type at one of these slots, its cast throws when the
     * binding is built.
     */
    public final ImageView ivFavBack, ivFavEdit, ivFavDel;
    public final StkRecycleView favList;
    public final LinearLayout noFavLayout;

    public ActivityFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // The count 6 is the highest slot, 5, plus one, because the returned array is indexed by
        // slot; null maps no included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        ivFavBack = (ImageView) bindings[1];
        ivFavEdit = (ImageView) bindings[2];
        ivFavDel = (ImageView) bindings[3];
        favList = (StkRecycleView) bindings[4];
        noFavLayout = (LinearLayout) bindings[5];
        setRootTag(root);
    }
}
