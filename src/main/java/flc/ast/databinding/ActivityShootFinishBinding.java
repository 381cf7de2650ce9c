/*
 * Gives typed fields for the shoot_finish layout: a CropImageView and an ImageViewTouch from the
 * image-edit library, plus the ivBack and ivIntoTran icons.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the views of activity_shoot_finish. It has no variables, so there are only view fields.
 */
public class ActivityShootFinishBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The two image-edit views take slots 1 and 2 and the icons take 3 and 4. Each slot must
        // match the index read in the constructor.
        sViewsWithIds.put(R.id.cropView, 1);
        sViewsWithIds.put(R.id.cutImgView, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivIntoTran, 4);
    }

    public final CropImageView cropView;
    public final ImageViewTouch cutImgView;
    public final ImageView ivBack, ivIntoTran;

    public ActivityShootFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 5 is the highest slot, 4, plus one. A view of another type at a slot makes its cast
        // below throw.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        cropView = (CropImageView) bindings[1];
        cutImgView = (ImageViewTouch) bindings[2];
        ivBack = (ImageView) bindings[3];
        ivIntoTran = (ImageView) bindings[4];
        setRootTag(root);
    }
}
