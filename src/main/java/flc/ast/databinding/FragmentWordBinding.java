/*
 * Abstract holder for the word-page views: a concrete subclass locates each view and passes it to
 * the constructor, which forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores the views in final fields. The fields mix LinearLayout, ImageView,
 * RoundImageView, SeekBar and TextView types, and each argument must match its field's type.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Holds the views of the word layout. It has no variables, so there are only view fields.
 */
public abstract class FragmentWordBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout GoLearn;

    @NonNull
    public final ImageView ivPlayRead;

    @NonNull
    public final RoundImageView ivReadImg;

    @NonNull
    public final SeekBar sbWord1;

    @NonNull
    public final TextView tvComProgress;

    /**
     * Typed as ImageView, so the subclass must pass an ImageView for this argument.
     */
    @NonNull
    public final ImageView tvDetails;

    @NonNull
    public final TextView tvEditPlan, tvNeedLearn, tvNeedReview, tvReadCh, tvReadEn, tvWordNum;

    /**
     * _localFieldCount is the number of observed fields; the implementation passes 0.
     */
    public FragmentWordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout GoLearn, ImageView ivPlayRead, RoundImageView ivReadImg, SeekBar sbWord1
            , TextView tvComProgress, ImageView tvDetails, TextView tvEditPlan, TextView tvNeedLearn
            , TextView tvNeedReview, TextView tvReadCh, TextView tvReadEn, TextView tvWordNum
    )
    {
        // ViewDataBinding gets only the component, root and count; the views are stored as given,
        // with no null check despite the @NonNull marks.
        super(_bindingComponent, _root, _localFieldCount);
        this.GoLearn = GoLearn;
        this.ivPlayRead = ivPlayRead;
        this.ivReadImg = ivReadImg;
        this.sbWord1 = sbWord1;
        this.tvComProgress = tvComProgress;
        this.tvDetails = tvDetails;
        this.tvEditPlan = tvEditPlan;
        this.tvNeedLearn = tvNeedLearn;
        this.tvNeedReview = tvNeedReview;
        this.tvReadCh = tvReadCh;
        this.tvReadEn = tvReadEn;
        this.tvWordNum = tvWordNum;
    }
}
