/*
 * Gives typed fields for nine views of the his_photo layout: five icons including the ivPhotoHis2
 * image, the rlCopyHis2 row, and three text views. A static table maps the view ids to slots 1 to
 * 9 in the name order of the ids. The constructor casts each entry that mapBindings placed at its
 * slot.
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
 * Holds the views of activity_his_photo. It has no variables, so there are only view fields.
 */
public class ActivityHisPhotoBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Because slots follow id names, the five ImageViews fill 1 to 5, the row fills 6 and the
        // TextViews fill 7 to 9.
        sViewsWithIds.put(R.id.ivChangeRLHis2, 1);
        sViewsWithIds.put(R.id.ivHis2Back, 2);
        sViewsWithIds.put(R.id.ivPhotoHis2, 3);
        sViewsWithIds.put(R.id.ivPlayTextHis2, 4);
        sViewsWithIds.put(R.id.ivTranCollHis2, 5);
        sViewsWithIds.put(R.id.rlCopyHis2, 6);
        sViewsWithIds.put(R.id.tvLeftTxHis2, 7);
        sViewsWithIds.put(R.id.tvRightTxHis2, 8);
        sViewsWithIds.put(R.id.tvTranResultHis2, 9);
    }

    public final ImageView ivChangeRLHis2, ivHis2Back, ivPhotoHis2, ivPlayTextHis2, ivTranCollHis2;
    public final RelativeLayout rlCopyHis2;
    public final TextView tvLeftTxHis2, tvRightTxHis2, tvTranResultHis2;

    public ActivityHisPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 10 is the highest slot, 9, plus one, as the returned array is indexed by slot; null maps
        // no included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        // If the layout has a view of another type at one of these slots, that cast throws while
        // the binding is built.
        ivChangeRLHis2 = (ImageView) bindings[1];
        ivHis2Back = (ImageView) bindings[2];
        ivPhotoHis2 = (ImageView) bindings[3];
        ivPlayTextHis2 = (ImageView) bindings[4];
        ivTranCollHis2 = (ImageView) bindings[5];
        rlCopyHis2 = (RelativeLayout) bindings[6];
        tvLeftTxHis2 = (TextView) bindings[7];
        tvRightTxHis2 = (TextView) bindings[8];
        tvTranResultHis2 = (TextView) bindings[9];
        setRootTag(root);
    }
}
