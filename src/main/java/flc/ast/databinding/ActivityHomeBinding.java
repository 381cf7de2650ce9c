/*
 * Gives typed fields for the home layout's page container and its six text entries, which
 * HomeActivity uses as three tabs and three links to other screens.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qao.sheng.R;

/**
 * Binding for the home screen: view references only.
 */
public class ActivityHomeBinding extends ViewOnlyBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 1 to 7 are mapped; slot 0 is never read into a field here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHomeContainer, 1);
        sViewsWithIds.put(R.id.tvHomeRecord, 2);
        sViewsWithIds.put(R.id.tvHomeFav, 3);
        sViewsWithIds.put(R.id.tvHomeWrong, 4);
        sViewsWithIds.put(R.id.tvHomeTab1, 5);
        sViewsWithIds.put(R.id.tvHomeTab2, 6);
        sViewsWithIds.put(R.id.tvHomeTab3, 7);
    }

    @NonNull
    public final FrameLayout flHomeContainer;
    @NonNull
    public final TextView tvHomeRecord, tvHomeFav, tvHomeWrong, tvHomeTab1, tvHomeTab2, tvHomeTab3;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because a constructor call must come
        // first in Java. 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // flHomeContainer is where HomeActivity adds its pages. A view of another type at any slot
        // makes its cast throw here.
        flHomeContainer = (FrameLayout) bindings[1];
        tvHomeRecord = (TextView) bindings[2];
        tvHomeFav = (TextView) bindings[3];
        tvHomeWrong = (TextView) bindings[4];
        tvHomeTab1 = (TextView) bindings[5];
        tvHomeTab2 = (TextView) bindings[6];
        tvHomeTab3 = (TextView) bindings[7];
        setRootTag(root);
    }
}
