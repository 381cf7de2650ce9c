/*
 * Binds the activity_trans_record layout to typed fields: three icons, a LinearLayout, three
 * RelativeLayout rows that each pair with a plain View and a TextView, and a StkRecycleView list.
 * sViewsWithIds gives each id a slot, mapBindings fills a 15-slot array from the inflated root,
 * and the constructor casts each slot into its field before tagging the root with this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of activity_trans_record. It has no variables, so there are only view fields.
 */
public class ActivityTransRecordBinding extends ViewOnlyBinding
{
    /**
     * Keys are view ids and values are indexes into the array mapBindings returns; each index must
     * be unique and lower than the size passed to it, here 15.
     */
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHisBack, 1);
        sViewsWithIds.put(R.id.ivHisDel, 2);
        sViewsWithIds.put(R.id.ivHisEdit, 3);
        sViewsWithIds.put(R.id.llNoData, 4);
        sViewsWithIds.put(R.id.rlTranOnline, 5);
        sViewsWithIds.put(R.id.rlTranPhoto, 6);
        sViewsWithIds.put(R.id.rlTranVoice, 7);
        sViewsWithIds.put(R.id.rvHisList, 8);
        sViewsWithIds.put(R.id.tranOnlineLine, 9);
        sViewsWithIds.put(R.id.tranPhotoLine, 10);
        sViewsWithIds.put(R.id.tranVoiceLine, 11);
        sViewsWithIds.put(R.id.tranOnlineText, 12);
        sViewsWithIds.put(R.id.tranPhotoText, 13);
        sViewsWithIds.put(R.id.tranVoiceText, 14);
    }

    public final ImageView ivHisBack, ivHisDel, ivHisEdit;
    public final LinearLayout llNoData;
    public final RelativeLayout rlTranOnline, rlTranPhoto, rlTranVoice;
    public final StkRecycleView rvHisList;
    /**
     * Typed as plain View, so the casts below accept any widget class the layout uses for these
     * ids, and callers get only View methods on them.
     */
    public final View tranOnlineLine, tranPhotoLine, tranVoiceLine;
    public final TextView tranOnlineText, tranPhotoText, tranVoiceText;

    public ActivityTransRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 15 slots hold the root at 0 plus the fourteen ids mapped above; adding a view means a
        // new key, a larger size and a new cast, all kept in step.
        Object[] bindings = mapBindings(bindingComponent, root, 15, null, sViewsWithIds);
        ivHisBack = (ImageView) bindings[1];
        ivHisDel = (ImageView) bindings[2];
        ivHisEdit = (ImageView) bindings[3];
        llNoData = (LinearLayout) bindings[4];
        rlTranOnline = (RelativeLayout) bindings[5];
        rlTranPhoto = (RelativeLayout) bindings[6];
        rlTranVoice = (RelativeLayout) bindings[7];
        rvHisList = (StkRecycleView) bindings[8];
        tranOnlineLine = (View) bindings[9];
        tranPhotoLine = (View) bindings[10];
        tranVoiceLine = (View) bindings[11];
        tranOnlineText = (TextView) bindings[12];
        tranPhotoText = (TextView) bindings[13];
        tranVoiceText = (TextView) bindings[14];
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding later
        // finds it from the view.
        setRootTag(root);
    }
}
