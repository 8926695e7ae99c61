/*
 * Creates the news ad row's binding, either by inflating its layout or by wrapping a view inflated
 * from it earlier. Each overload without a component fills in DataBindingUtil's default component.
 * It then calls the deprecated overload that takes one, which passes the layout id on to
 * ViewDataBinding.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

/**
 * Binding for the news ad row. It has no variables and no view references.
 */
public abstract class RowNewsAdBinding extends ViewDataBinding {
    protected RowNewsAdBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // ViewDataBinding sizes its table of field observers by _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RowNewsAdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowNewsAdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates row_news_ad and can attach to root when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<RowNewsAdBinding>inflateInternal(inflater, R.layout.row_news_ad, root, attachToRoot, component);
    }

    @NonNull
    public static RowNewsAdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the view comes back detached for the caller to attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowNewsAdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With root null, LayoutInflater ignores the layout params of the layout's root element.
        return androidx.databinding.ViewDataBinding.<RowNewsAdBinding>inflateInternal(inflater, R.layout.row_news_ad, null, false, component);
    }

    public static RowNewsAdBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowNewsAdBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Only valid for views inflated from row_news_ad.
        return (RowNewsAdBinding) bind(component, view, R.layout.row_news_ad);
    }

}
