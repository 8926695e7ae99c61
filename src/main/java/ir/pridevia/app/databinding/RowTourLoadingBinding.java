/*
 * Creates the row_tour_loading row's binding, either by inflating its layout or by wrapping an
 * existing view from it. The component-free overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one. Those overloads give the layout id to
 * ViewDataBinding.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

/**
 * Binding for the round loading row. It has no variables and no view references.
 */
public abstract class RowTourLoadingBinding extends ViewDataBinding {
    protected RowTourLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The count is handed to ViewDataBinding, which allocates one observer slot per local
        // field.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RowTourLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowTourLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates row_tour_loading and can attach to root when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<RowTourLoadingBinding>inflateInternal(inflater, R.layout.row_tour_loading, root, attachToRoot, component);
    }

    @NonNull
    public static RowTourLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowTourLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the row comes back detached and without its
        // root layout params from the XML. The caller must add it to a parent.
        return androidx.databinding.ViewDataBinding.<RowTourLoadingBinding>inflateInternal(inflater, R.layout.row_tour_loading, null, false, component);
    }

    public static RowTourLoadingBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component, so the deprecated overload below does the lookup.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowTourLoadingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Only valid for views inflated from row_tour_loading.
        return (RowTourLoadingBinding) bind(component, view, R.layout.row_tour_loading);
    }

}
