/*
 * Creates the match loading row's binding, either by inflating its layout or by wrapping a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one. Those deprecated overloads hand the layout
 * id to ViewDataBinding.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

/**
 * Binding for the match loading row. It has no variables and no view references.
 */
public abstract class RowMatchLoadingBinding extends ViewDataBinding {
    protected RowMatchLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of field
        // observers by it.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RowMatchLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowMatchLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates row_match_loading and can attach to root when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<RowMatchLoadingBinding>inflateInternal(inflater, R.layout.row_match_loading, root, attachToRoot, component);
    }

    @NonNull
    public static RowMatchLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the view to a parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowMatchLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the layout params of the layout's root element are not applied.
        return androidx.databinding.ViewDataBinding.<RowMatchLoadingBinding>inflateInternal(inflater, R.layout.row_match_loading, null, false, component);
    }

    public static RowMatchLoadingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMatchLoadingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Only valid for views inflated from row_match_loading.
        return (RowMatchLoadingBinding) bind(component, view, R.layout.row_match_loading);
    }

}
