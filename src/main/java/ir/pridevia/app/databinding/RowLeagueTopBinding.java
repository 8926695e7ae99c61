/*
 * Base type for a league top-list row: holds a logo image view, three text views and the bindable
 * TopItemModel item, with static inflate and bind factories for row_league_top. Inflate overloads
 * without a component fall back to DataBindingUtil's default, and all reach inflateInternal with
 * this layout id. setItem is abstract; the subclass stores the model in mItem and rebinds the four
 * views from it.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public abstract class RowLeagueTopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView44;
    @NonNull
    public final android.widget.TextView textView80;
    @NonNull
    public final android.widget.TextView textView81;
    @NonNull
    public final android.widget.TextView textView82;
    /**
     * Set only through the subclass's setItem; getItem returns it unchanged, null before any set.
     */
    @Bindable
    protected ir.pridevia.app.football.TopItemModel mItem;

    /**
     * View arguments fill the fields in the order listed; the local field count comes from the
     * subclass.
     */
    protected RowLeagueTopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView44
            , android.widget.TextView textView80
            , android.widget.TextView textView81
            , android.widget.TextView textView82
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView44 = imageView44;
        this.textView80 = textView80;
        this.textView81 = textView81;
        this.textView82 = textView82;
    }

    public abstract void setItem(@Nullable ir.pridevia.app.football.TopItemModel Item);

    @Nullable
    public ir.pridevia.app.football.TopItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static RowLeagueTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLeagueTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return androidx.databinding.ViewDataBinding.<RowLeagueTopBinding>inflateInternal(inflater, R.layout.row_league_top, root, attachToRoot, component);
    }

    @NonNull
    public static RowLeagueTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, leaving the row detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLeagueTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RowLeagueTopBinding>inflateInternal(inflater, R.layout.row_league_top, null, false, component);
    }

    public static RowLeagueTopBinding bind(@NonNull android.view.View view) {
        // Wraps an existing row_league_top view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLeagueTopBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RowLeagueTopBinding) bind(component, view, R.layout.row_league_top);
    }

}
