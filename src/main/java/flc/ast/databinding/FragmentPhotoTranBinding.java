/*
 * Declares the view references the photo translation layout exposes: an event container, the
 * search-words row and a recycler list, each final and set once by the constructor from views a
 * subclass has already found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPhotoTranBinding extends ViewDataBinding
{
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final LinearLayout llSearchWords;

    @NonNull
    public final StkRecycleView srCommonList;

    public FragmentPhotoTranBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container container, LinearLayout llSearchWords, StkRecycleView srCommonList
    )
    {
        // The superclass receives the root view and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.llSearchWords = llSearchWords;
        this.srCommonList = srCommonList;
    }
}
