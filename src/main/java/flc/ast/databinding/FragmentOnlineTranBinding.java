/*
 * Abstract holder for the online-translation views: a concrete subclass finds the views and passes
 * them to the constructor, which hands the binding component, root and observed-field count to
 * ViewDataBinding and stores each view in a final field. There is no id table or lookup here;
 * every view arrives as an argument in the order the constructor lists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the online-translation layout. It has no variables, so there are only view
 * fields.
 */
public abstract class FragmentOnlineTranBinding extends ViewDataBinding
{
    @NonNull
    public final EditText etOnlineText;

    @NonNull
    public final ImageView ivOnlineChange, ivOnlineClear, ivOnlineCollect, ivOnlineCopy, ivOnlineFav,
            ivOnlinePlay;

    @NonNull
    public final LinearLayout llPhotoTrans, llVoiceTran;

    @NonNull
    public final TextView tvOnlineLeft, tvOnlineResult, tvOnlineRight, tvOnlineTran;

    /**
     * _localFieldCount is the number of observed fields; the implementation passes 0.
     */
    public FragmentOnlineTranBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etOnlineText, ImageView ivOnlineChange, ImageView ivOnlineClear
            , ImageView ivOnlineCollect, ImageView ivOnlineCopy, ImageView ivOnlineFav
            , ImageView ivOnlinePlay, LinearLayout llPhotoTrans, LinearLayout llVoiceTran
            , TextView tvOnlineLeft, TextView tvOnlineResult, TextView tvOnlineRight, TextView tvOnlineTran
    )
    {
        // Only the component, root and count go to ViewDataBinding; the views that follow are
        // stored without any lookup or check.
        super(_bindingComponent, _root, _localFieldCount);
        this.etOnlineText = etOnlineText;
        this.ivOnlineChange = ivOnlineChange;
        this.ivOnlineClear = ivOnlineClear;
        this.ivOnlineCollect = ivOnlineCollect;
        this.ivOnlineCopy = ivOnlineCopy;
        this.ivOnlineFav = ivOnlineFav;
        this.ivOnlinePlay = ivOnlinePlay;
        this.llPhotoTrans = llPhotoTrans;
        this.llVoiceTran = llVoiceTran;
        this.tvOnlineLeft = tvOnlineLeft;
        this.tvOnlineResult = tvOnlineResult;
        this.tvOnlineRight = tvOnlineRight;
        this.tvOnlineTran = tvOnlineTran;
    }
}
