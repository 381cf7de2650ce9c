/*
 * Binds the activity_word_sum layout to typed fields: two ImageViews, three plain Views, three
 * RelativeLayouts and a StkRecycleView. sViewsWithIds maps each id to a slot from 1 to 9,
 * mapBindings fills a 10-slot array from the inflated root, and the constructor casts each slot
 * into its field and then tags the root with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of activity_word_sum. It has no variables, so there are only view fields.
 */
public class ActivityWordSumBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMode, 1);
        sViewsWithIds.put(R.id.ivSumBack, 2);
        sViewsWithIds.put(R.id.mode1Text, 3);
        sViewsWithIds.put(R.id.mode2Text, 4);
        sViewsWithIds.put(R.id.mode3Text, 5);
        sViewsWithIds.put(R.id.rlSumMode1, 6);
        sViewsWithIds.put(R.id.rlSumMode2, 7);
        sViewsWithIds.put(R.id.rlSumMode3, 8);
        sViewsWithIds.put(R.id.sumList, 9);
    }

    public final ImageView ivMode, ivSumBack;
    /**
     * Typed only as View, so the casts accept any widget class, and a caller needing text methods
     * must cast again itself.
     */
    public final View mode1Text, mode2Text, mode3Text;
    public final RelativeLayout rlSumMode1, rlSumMode2, rlSumMode3;
    public final StkRecycleView sumList;

    public ActivityWordSumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // Size 10 is slot 0 for the root plus the nine mapped ids; a mismatched widget class makes
        // its cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        ivMode = (ImageView) bindings[1];
        ivSumBack = (ImageView) bindings[2];
        mode1Text = (View) bindings[3];
        mode2Text = (View) bindings[4];
        mode3Text = (View) bindings[5];
        rlSumMode1 = (RelativeLayout) bindings[6];
        rlSumMode2 = (RelativeLayout) bindings[7];
        rlSumMode3 = (RelativeLayout) bindings[8];
        sumList = (StkRecycleView) bindings[9];
        setRootTag(root);
    }
}
