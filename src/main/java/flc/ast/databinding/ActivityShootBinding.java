/*
 * Gives typed fields for the shoot layout: a CameraView and five image views, read from slots 1 to
 * 6 that the static table gives their ids.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import com.otaliastudios.cameraview.CameraView;

/**
 * Holds the views of activity_shoot. It has no variables, so there are only view fields.
 */
public class ActivityShootBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The slots do not follow the name order of the ids; ivSwitch comes last, at slot 6.
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivInvert, 2);
        sViewsWithIds.put(R.id.ivShoot, 3);
        sViewsWithIds.put(R.id.ivShootBack, 4);
        sViewsWithIds.put(R.id.rvAlbumImg, 5);
        sViewsWithIds.put(R.id.ivSwitch, 6);
    }

    public final CameraView cameraView;
    /**
     * rvAlbumImg is declared and cast as an ImageView. A view of another type at its slot would
     * make the cast throw.
     */
    public final ImageView ivInvert, ivShoot, ivShootBack, rvAlbumImg, ivSwitch;

    public ActivityShootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 7 is the highest slot, 6, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        cameraView = (CameraView) bindings[1];
        ivInvert = (ImageView) bindings[2];
        ivShoot = (ImageView) bindings[3];
        ivShootBack = (ImageView) bindings[4];
        rvAlbumImg = (ImageView) bindings[5];
        ivSwitch = (ImageView) bindings[6];
        setRootTag(root);
    }
}
