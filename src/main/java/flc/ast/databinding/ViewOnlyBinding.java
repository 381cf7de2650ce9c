package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity bindings: they hold view fields only, with no variables and nothing to bind.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding
{
    public ViewOnlyBinding(Object bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll()
    {
    }

    @Override
    public boolean hasPendingBindings()
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // No variables are declared, so any id is accepted and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
    }
}
