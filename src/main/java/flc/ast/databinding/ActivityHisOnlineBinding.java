/*
 * Gives typed fields for nine views of the his_online layout: four icons, the rlCopyHis1 row, and
 * four text views (tvLeftContent, tvLeftTxHis1, tvRightContent, tvRightTxHis1). A static table
 * maps the view ids to slots 1 to 9 in the name order of the ids. The constructor casts each entry
 * that mapBindings placed at its slot.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

/**
 * Holds the views of activity_his_online. It has no variables, so there are only view fields.
 */
public class ActivityHisOnlineBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChangeRLHis1, 1);
        sViewsWithIds.put(R.id.ivHis1Back, 2);
        sViewsWithIds.put(R.id.ivPlayTextHis1, 3);
        sViewsWithIds.put(R.id.ivTranCollHis1, 4);
        sViewsWithIds.put(R.id.rlCopyHis1, 5);
        sViewsWithIds.put(R.id.tvLeftContent, 6);
        sViewsWithIds.put(R.id.tvLeftTxHis1, 7);
        sViewsWithIds.put(R.id.tvRightContent, 8);
        sViewsWithIds.put(R.id.tvRightTxHis1, 9);
    }

    public final ImageView ivChangeRLHis1, ivHis1Back, ivPlayTextHis1, ivTranCollHis1;
    public final RelativeLayout rlCopyHis1;
    public final TextView tvLeftContent, tvLeftTxHis1, tvRightContent, tvRightTxHis1;

    public ActivityHisOnlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 10 is the highest slot, 9, plus one, since the returned array is indexed by slot; null
        // maps no included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        // If the layout has a view of another type at one of these slots, that cast throws while
        // the binding is built.
        ivChangeRLHis1 = (ImageView) bindings[1];
        ivHis1Back = (ImageView) bindings[2];
        ivPlayTextHis1 = (ImageView) bindings[3];
        ivTranCollHis1 = (ImageView) bindings[4];
        rlCopyHis1 = (RelativeLayout) bindings[5];
        tvLeftContent = (TextView) bindings[6];
        tvLeftTxHis1 = (TextView) bindings[7];
        tvRightContent = (TextView) bindings[8];
        tvRightTxHis1 = (TextView) bindings[9];
        // Tags the root with this binding only after every field has been assigned.
        setRootTag(root);
    }
}
