/*
 * Gives typed fields for three views of the search_word layout: a back icon, a text input and a
 * list, each read from the slot the static table gives its id.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of activity_search_word. It has no variables, so there are only view fields.
 */
public class ActivitySearchWordBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBack, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.searchList, 3);
    }

    public final ImageView searchBack;
    public final EditText searchInput;
    public final StkRecycleView searchList;

    public ActivitySearchWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 4 is the highest slot, 3, plus one, as the array is indexed by slot; null maps no
        // included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        // These casts throw if the layout has another view type at one of the slots.
        searchBack = (ImageView) bindings[1];
        searchInput = (EditText) bindings[2];
        searchList = (StkRecycleView) bindings[3];
        setRootTag(root);
    }
}
