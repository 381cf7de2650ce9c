/*
 * Gives typed fields for the 41 views of the go_learn layout: the four RlQue rows with their ivQue
 * icons and tvQue labels, a spelling input and list, three mode containers, tips and collect
 * icons, and several counters and word texts. A static table maps each view id to a slot.
 * mapBindings fills an array at those slots, and the constructor casts every entry into its field.
 * The table, the casts and the count passed to mapBindings must change together.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
 * Holds the views of activity_go_learn. It has no variables, so there are only view fields.
 */
public class ActivityGoLearnBinding extends ViewOnlyBinding
{
    /**
     * Keys are view ids and values are slots 1 to 41, listed in the name order of the ids. Each
     * slot must equal the index its field is read from in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The four RlQue rows take slots 1 to 4, while their ivQue icons sit at 9 to 12 and their
        // tvQue labels at 30 to 33, so each A to D set is spread across the table.
        sViewsWithIds.put(R.id.RlQueA, 1);
        sViewsWithIds.put(R.id.RlQueB, 2);
        sViewsWithIds.put(R.id.RlQueC, 3);
        sViewsWithIds.put(R.id.RlQueD, 4);
        sViewsWithIds.put(R.id.etSpell, 5);
        sViewsWithIds.put(R.id.ivLearnBack, 6);
        sViewsWithIds.put(R.id.ivLearnSet, 7);
        sViewsWithIds.put(R.id.ivPlayHear, 8);
        sViewsWithIds.put(R.id.ivQueA, 9);
        sViewsWithIds.put(R.id.ivQueB, 10);
        sViewsWithIds.put(R.id.ivQueC, 11);
        sViewsWithIds.put(R.id.ivQueD, 12);
        sViewsWithIds.put(R.id.ivTips, 13);
        // ivWordColl, ivWordColl2 and ivWordColl3 are three separate views at slots 14 to 16, one
        // for each numbered id.
        sViewsWithIds.put(R.id.ivWordColl, 14);
        sViewsWithIds.put(R.id.ivWordColl2, 15);
        sViewsWithIds.put(R.id.ivWordColl3, 16);
        sViewsWithIds.put(R.id.llKnow, 17);
        sViewsWithIds.put(R.id.llMode1, 18);
        sViewsWithIds.put(R.id.llMode2, 19);
        sViewsWithIds.put(R.id.llMode3, 20);
        sViewsWithIds.put(R.id.llNoKnow, 21);
        sViewsWithIds.put(R.id.llShowMean, 22);
        sViewsWithIds.put(R.id.llTips, 23);
        sViewsWithIds.put(R.id.llYesKnow, 24);
        // rvSpell at slot 25 is the only list here, and etSpell at slot 5 is the only text input.
        sViewsWithIds.put(R.id.rvSpell, 25);
        sViewsWithIds.put(R.id.tvCompleteNum, 26);
        sViewsWithIds.put(R.id.tvLearnNum, 27);
        sViewsWithIds.put(R.id.tvLearnTime, 28);
        sViewsWithIds.put(R.id.tvLookMean, 29);
        sViewsWithIds.put(R.id.tvQueA, 30);
        sViewsWithIds.put(R.id.tvQueB, 31);
        sViewsWithIds.put(R.id.tvQueC, 32);
        sViewsWithIds.put(R.id.tvQueD, 33);
        sViewsWithIds.put(R.id.tvReviewNum, 34);
        sViewsWithIds.put(R.id.tvTips, 35);
        sViewsWithIds.put(R.id.tvWodeAP, 36);
        sViewsWithIds.put(R.id.tvWodeBP, 37);
        sViewsWithIds.put(R.id.tvWord, 38);
        sViewsWithIds.put(R.id.tvWord2, 39);
        sViewsWithIds.put(R.id.tvWord3Play, 40);
        sViewsWithIds.put(R.id.tvWordMean, 41);
    }

    /**
     * Fields are grouped by type rather than by slot, so their declaration order says nothing
     * about slot numbers.
     */
    public final RelativeLayout RlQueA, RlQueB, RlQueC, RlQueD;
    public final EditText etSpell;
    public final ImageView ivLearnBack, ivLearnSet, ivPlayHear, ivQueA, ivQueB, ivQueC, ivQueD,
            ivTips, ivWordColl, ivWordColl2, ivWordColl3;
    public final LinearLayout llKnow, llMode1, llMode2, llMode3, llNoKnow, llShowMean, llTips,
            llYesKnow;
    public final StkRecycleView rvSpell;
    public final TextView tvCompleteNum, tvLearnNum, tvLearnTime, tvLookMean, tvQueA, tvQueB,
            tvQueC, tvQueD, tvReviewNum, tvTips, tvWodeAP, tvWodeBP, tvWord, tvWord2, tvWord3Play,
            tvWordMean;

    public ActivityGoLearnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 42 is the highest slot, 41, plus one. A new view needs a new slot, a field, a cast at
        // that index and this count raised.
        Object[] bindings = mapBindings(bindingComponent, root, 42, null, sViewsWithIds);
        // Each cast reads the slot given to that id in the table. A layout view of another type at
        // that slot makes the cast throw while the binding is built.
        RlQueA = (RelativeLayout) bindings[1];
        RlQueB = (RelativeLayout) bindings[2];
        RlQueC = (RelativeLayout) bindings[3];
        RlQueD = (RelativeLayout) bindings[4];
        etSpell = (EditText) bindings[5];
        ivLearnBack = (ImageView) bindings[6];
        ivLearnSet = (ImageView) bindings[7];
        ivPlayHear = (ImageView) bindings[8];
        ivQueA = (ImageView) bindings[9];
        ivQueB = (ImageView) bindings[10];
        ivQueC = (ImageView) bindings[11];
        ivQueD = (ImageView) bindings[12];
        ivTips = (ImageView) bindings[13];
        ivWordColl = (ImageView) bindings[14];
        ivWordColl2 = (ImageView) bindings[15];
        ivWordColl3 = (ImageView) bindings[16];
        llKnow = (LinearLayout) bindings[17];
        llMode1 = (LinearLayout) bindings[18];
        llMode2 = (LinearLayout) bindings[19];
        llMode3 = (LinearLayout) bindings[20];
        llNoKnow = (LinearLayout) bindings[21];
        llShowMean = (LinearLayout) bindings[22];
        llTips = (LinearLayout) bindings[23];
        llYesKnow = (LinearLayout) bindings[24];
        rvSpell = (StkRecycleView) bindings[25];
        // The 16 TextViews fill slots 26 to 41 in the same order as their ids in the table.
        tvCompleteNum = (TextView) bindings[26];
        tvLearnNum = (TextView) bindings[27];
        tvLearnTime = (TextView) bindings[28];
        tvLookMean = (TextView) bindings[29];
        tvQueA = (TextView) bindings[30];
        tvQueB = (TextView) bindings[31];
        tvQueC = (TextView) bindings[32];
        tvQueD = (TextView) bindings[33];
        tvReviewNum = (TextView) bindings[34];
        tvTips = (TextView) bindings[35];
        tvWodeAP = (TextView) bindings[36];
        tvWodeBP = (TextView) bindings[37];
        tvWord = (TextView) bindings[38];
        tvWord2 = (TextView) bindings[39];
        tvWord3Play = (TextView) bindings[40];
        tvWordMean = (TextView) bindings[41];
        setRootTag(root);
    }
}
