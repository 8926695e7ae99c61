/*
 * Base type for the match header row: exposes one TextView, tv, and offers inflate and bind
 * factories for row_match_header. Overloads without a component use DataBindingUtil's default, and
 * every inflate path ends in inflateInternal with this layout id. No bindable variable is
 * declared, so callers set the header text on tv directly.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public abstract class RowMatchHeaderBinding extends ViewDataBinding {
    /**
     * The only view exposed; callers write the header text here themselves.
     */
    @NonNull
    public final android.widget.TextView tv;

    protected RowMatchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tv
    ) {
        // Base setup runs before the view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    public static RowMatchHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowMatchHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the header to root; false uses root only for layout parameters.
        return androidx.databinding.ViewDataBinding.<RowMatchHeaderBinding>inflateInternal(inflater, R.layout.row_match_header, root, attachToRoot, component);
    }

    @NonNull
    public static RowMatchHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent for layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowMatchHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RowMatchHeaderBinding>inflateInternal(inflater, R.layout.row_match_header, null, false, component);
    }

    public static RowMatchHeaderBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated row_match_header view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMatchHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RowMatchHeaderBinding) bind(component, view, R.layout.row_match_header);
    }

}
