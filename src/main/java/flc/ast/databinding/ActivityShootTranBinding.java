/*
 * Gives typed fields for nine views of the shoot_tran layout: four icons, the rlCopy row, and the
 * pairs tvLeftTx/tvLeftResult and tvRightTx/tvRightResult. A static table maps the ids to slots,
 * and the constructor casts each entry that mapBindings placed there.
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
 * Holds the views of activity_shoot_tran. It has no variables, so there are only view fields.
 */
public class ActivityShootTranBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the name order of the ids. The constructor reuses these numbers, so
        // the table and the casts must be edited together.
        sViewsWithIds.put(R.id.ivChangeRL, 1);
        sViewsWithIds.put(R.id.ivPlayText, 2);
        sViewsWithIds.put(R.id.ivTranBack, 3);
        sViewsWithIds.put(R.id.ivTranCollect, 4);
        sViewsWithIds.put(R.id.rlCopy, 5);
        sViewsWithIds.put(R.id.tvLeftResult, 6);
        sViewsWithIds.put(R.id.tvLeftTx, 7);
        sViewsWithIds.put(R.id.tvRightResult, 8);
        sViewsWithIds.put(R.id.tvRightTx, 9);
    }

    public final ImageView ivChangeRL, ivPlayText, ivTranBack, ivTranCollect;
    public final RelativeLayout rlCopy;
    public final TextView tvLeftResult, tvLeftTx, tvRightResult, tvRightTx;

    public ActivityShootTranBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 10 is the highest slot, 9, plus one, since the array is indexed by slot; null maps no
        // included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        ivChangeRL = (ImageView) bindings[1];
        ivPlayText = (ImageView) bindings[2];
        ivTranBack = (ImageView) bindings[3];
        ivTranCollect = (ImageView) bindings[4];
        rlCopy = (RelativeLayout) bindings[5];
        // tvLeftResult and tvLeftTx sit at slots 6 and 7, and the right pair sits at 8 and 9. A
        // view of another type at any of these slots makes its cast throw.
        tvLeftResult = (TextView) bindings[6];
        tvLeftTx = (TextView) bindings[7];
        tvRightResult = (TextView) bindings[8];
        tvRightTx = (TextView) bindings[9];
        setRootTag(root);
    }
}
