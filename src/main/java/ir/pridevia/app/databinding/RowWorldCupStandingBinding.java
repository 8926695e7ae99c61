/*
 * Base binding for the standing row: it holds the three TextViews and the bound Standing, and its
 * static methods create or attach an instance. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal with R.layout.row_world_cup_standing, and bind follows the same
 * path for an existing view. setItem is left to the subclass, which stores mItem and schedules the
 * text update.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

/**
 * Abstract binding for a table row showing one team's name, games played and points.
 */
public abstract class RowWorldCupStandingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPlayed;
    @NonNull
    public final android.widget.TextView tvPoints;
    @Bindable
    protected ir.pridevia.app.football.Standing mItem;

    protected RowWorldCupStandingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvName
            , android.widget.TextView tvPlayed
            , android.widget.TextView tvPoints
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPlayed = tvPlayed;
        this.tvPoints = tvPoints;
    }

    public abstract void setItem(@Nullable ir.pridevia.app.football.Standing Item);

    @Nullable
    public ir.pridevia.app.football.Standing getItem() {
        return mItem;
    }

    /**
     * WorldCupStandingAdapter calls this with its RecyclerView as root and attachToRoot false. The
     * row then gets layout params suited to that parent, while the RecyclerView adds the view
     * itself.
     */
    @NonNull
    public static RowWorldCupStandingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowWorldCupStandingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates row_world_cup_standing, attaching only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<RowWorldCupStandingBinding>inflateInternal(inflater, R.layout.row_world_cup_standing, root, attachToRoot, component);
    }

    /**
     * With no parent, the root's layout attributes have no parent to build layout params from, so
     * the caller must supply them when adding the view.
     */
    @NonNull
    public static RowWorldCupStandingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowWorldCupStandingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RowWorldCupStandingBinding>inflateInternal(inflater, R.layout.row_world_cup_standing, null, false, component);
    }

    public static RowWorldCupStandingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowWorldCupStandingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Throws ClassCastException if the view does not come from row_world_cup_standing.
        return (RowWorldCupStandingBinding) bind(component, view, R.layout.row_world_cup_standing);
    }

}
