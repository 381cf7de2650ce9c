/*
 * Binds the activity_voice_tran layout to typed fields: three ImageViews, a FrameLayout, a
 * RelativeLayout, four TextViews and three plain Views. The static table maps each id to a slot,
 * the constructor lets mapBindings fill a 13-slot array from the inflated root, casts each slot
 * into its field and finally tags the root with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

/**
 * Holds the views of activity_voice_tran. It has no variables, so there are only view fields.
 */
public class ActivityVoiceTranBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChangeRL, 1);
        sViewsWithIds.put(R.id.ivTranBack, 2);
        sViewsWithIds.put(R.id.ivVoiceStart, 3);
        sViewsWithIds.put(R.id.layoutWave, 4);
        sViewsWithIds.put(R.id.rlCopy, 5);
        sViewsWithIds.put(R.id.tvLeftTx, 6);
        sViewsWithIds.put(R.id.tvRightTx, 7);
        sViewsWithIds.put(R.id.tvTranResult, 8);
        sViewsWithIds.put(R.id.tvVoiceTip, 9);
        sViewsWithIds.put(R.id.waveIdle, 10);
        sViewsWithIds.put(R.id.waveRun1, 11);
        sViewsWithIds.put(R.id.waveRun2, 12);
    }

    public final ImageView ivChangeRL, ivTranBack, ivVoiceStart;
    public final FrameLayout layoutWave;
    public final RelativeLayout rlCopy;
    public final TextView tvLeftTx, tvRightTx, tvTranResult, tvVoiceTip;
    public final View waveIdle, waveRun1, waveRun2;

    public ActivityVoiceTranBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 13 is the root slot plus the twelve slots above; a slot number of 13 or more would fall
        // outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
        // Each cast throws ClassCastException if the layout puts a different widget class behind
        // that id, so field types must follow the layout.
        ivChangeRL = (ImageView) bindings[1];
        ivTranBack = (ImageView) bindings[2];
        ivVoiceStart = (ImageView) bindings[3];
        layoutWave = (FrameLayout) bindings[4];
        rlCopy = (RelativeLayout) bindings[5];
        tvLeftTx = (TextView) bindings[6];
        tvRightTx = (TextView) bindings[7];
        tvTranResult = (TextView) bindings[8];
        tvVoiceTip = (TextView) bindings[9];
        // These three are typed as View, so any widget class in the layout fits them.
        waveIdle = (View) bindings[10];
        waveRun1 = (View) bindings[11];
        waveRun2 = (View) bindings[12];
        setRootTag(root);
    }
}
