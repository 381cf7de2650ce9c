/*
 * Binds the activity_word_library layout to typed fields: an ImageView, three LinearLayouts, a
 * StkRecycleView list and three plain Views. The static table maps ids to slots 1 to 8,
 * mapBindings fills a 9-slot array from the inflated root, and the constructor casts each slot
 * into its field before tagging the root with this binding.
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
 * Holds the views of activity_word_library. It has no variables, so there are only view fields.
 */
public class ActivityWordLibraryBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivWordBack, 1);
        sViewsWithIds.put(R.id.llAllWord, 2);
        sViewsWithIds.put(R.id.llLearnWord, 3);
        sViewsWithIds.put(R.id.llNoWord, 4);
        sViewsWithIds.put(R.id.rvWordList, 5);
        sViewsWithIds.put(R.id.vAllWord, 6);
        sViewsWithIds.put(R.id.vLearnWord, 7);
        sViewsWithIds.put(R.id.vNoWord, 8);
    }

    public final ImageView ivWordBack;
    public final LinearLayout llAllWord, llLearnWord, llNoWord;
    public final StkRecycleView rvWordList;
    public final View vAllWord, vLearnWord, vNoWord;

    public ActivityWordLibraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 9 covers the root at slot 0 and the eight mapped ids; an id missing from the tree leaves
        // its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        ivWordBack = (ImageView) bindings[1];
        llAllWord = (LinearLayout) bindings[2];
        llLearnWord = (LinearLayout) bindings[3];
        llNoWord = (LinearLayout) bindings[4];
        rvWordList = (StkRecycleView) bindings[5];
        // Plain View fields accept whatever widget class the layout uses for these ids.
        vAllWord = (View) bindings[6];
        vLearnWord = (View) bindings[7];
        vNoWord = (View) bindings[8];
        setRootTag(root);
    }
}
