/*
 * Gives typed fields for eight views of the study_plan layout: the ivWordBook icon, the llSavePlan
 * layout, the pbPlan progress bar, three text views and two WheelView pickers. A static table maps
 * the view ids to slots 1 to 8, and the constructor casts each entry that mapBindings placed
 * there.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

import com.contrarywind.view.WheelView;

/**
 * Holds the views of activity_study_plan. It has no variables, so there are only view fields.
 */
public class ActivityStudyPlanBinding extends ViewOnlyBinding
{
    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivWordBook, 1);
        sViewsWithIds.put(R.id.llSavePlan, 2);
        sViewsWithIds.put(R.id.pbPlan, 3);
        // tvPlanBack is a TextView, not an ImageView, and is cast as one at slot 4.
        sViewsWithIds.put(R.id.tvPlanBack, 4);
        sViewsWithIds.put(R.id.tvPlanDay, 5);
        sViewsWithIds.put(R.id.tvWordNum, 6);
        sViewsWithIds.put(R.id.wheelEveryday, 7);
        sViewsWithIds.put(R.id.wheelReview, 8);
    }

    public final ImageView ivWordBook;
    public final LinearLayout llSavePlan;
    public final ProgressBar pbPlan;
    public final TextView tvPlanBack, tvPlanDay, tvWordNum;
    public final WheelView wheelEveryday, wheelReview;

    public ActivityStudyPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root);
        // 9 is the highest slot, 8, plus one. A view of another type at a slot makes its cast
        // throw.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        ivWordBook = (ImageView) bindings[1];
        llSavePlan = (LinearLayout) bindings[2];
        pbPlan = (ProgressBar) bindings[3];
        tvPlanBack = (TextView) bindings[4];
        tvPlanDay = (TextView) bindings[5];
        tvWordNum = (TextView) bindings[6];
        // wheelEveryday and wheelReview are the two WheelView instances, at slots 7 and 8.
        wheelEveryday = (WheelView) bindings[7];
        wheelReview = (WheelView) bindings[8];
        setRootTag(root);
    }
}
