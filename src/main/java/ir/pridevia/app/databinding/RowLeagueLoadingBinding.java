/*
 * Base type for the league loading row: exposes its single view, typed as a plain View, and
 * provides inflate and bind factories for row_league_loading. Inflate overloads without a
 * component use DataBindingUtil's default, and all of them end in inflateInternal with this layout
 * id. No bindable variable is declared, so the row only displays what its layout defines.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public abstract class RowLeagueLoadingBinding extends ViewDataBinding {
    /**
     * Typed as View rather than TextView, so callers must cast to use text methods.
     */
    @NonNull
    public final android.view.View textView3;

    /**
     * The one view reference is stored after the base class is set up.
     */
    protected RowLeagueLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView3 = textView3;
    }

    @NonNull
    public static RowLeagueLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLeagueLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RowLeagueLoadingBinding>inflateInternal(inflater, R.layout.row_league_loading, root, attachToRoot, component);
    }

    @NonNull
    public static RowLeagueLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent for layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLeagueLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RowLeagueLoadingBinding>inflateInternal(inflater, R.layout.row_league_loading, null, false, component);
    }

    public static RowLeagueLoadingBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated row_league_loading view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLeagueLoadingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RowLeagueLoadingBinding) bind(component, view, R.layout.row_league_loading);
    }

}
