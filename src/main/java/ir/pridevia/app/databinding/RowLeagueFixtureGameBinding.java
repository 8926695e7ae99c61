/*
 * Base type for the league fixture row: holds final references to ten views of
 * row_league_fixture_game and the bindable MatchModel item, and offers static inflate and bind
 * factories. Each inflate overload ends in inflateInternal with this layout id, and those taking
 * no component pass DataBindingUtil's default one. bind wraps a view that was already inflated
 * from this layout. setItem is abstract; the subclass stores the model in mItem and schedules the
 * rebind that copies its fields into the views.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public abstract class RowLeagueFixtureGameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView42;
    @NonNull
    public final android.widget.ImageView imageView43;
    @NonNull
    public final android.widget.TextView textView71;
    @NonNull
    public final android.widget.TextView textView72;
    @NonNull
    public final android.widget.TextView textView73;
    @NonNull
    public final android.widget.TextView textView74;
    @NonNull
    public final android.widget.TextView textView75;
    @NonNull
    public final android.widget.TextView textView76;
    /**
     * view19 and view190 carry no data; they are exposed only for direct access by callers.
     */
    @NonNull
    public final android.view.View view19;
    @NonNull
    public final android.view.View view190;
    /**
     * Written by the subclass's setItem and returned as is by getItem, so it stays null until an
     * item is set.
     */
    @Bindable
    protected ir.pridevia.app.football.MatchModel mItem;

    /**
     * The view arguments must arrive in the same order as the fields they fill; _localFieldCount
     * tells the base class how many observable fields the subclass watches.
     */
    protected RowLeagueFixtureGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView42
            , android.widget.ImageView imageView43
            , android.widget.TextView textView71
            , android.widget.TextView textView72
            , android.widget.TextView textView73
            , android.widget.TextView textView74
            , android.widget.TextView textView75
            , android.widget.TextView textView76
            , android.view.View view19
            , android.view.View view190
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView42 = imageView42;
        this.imageView43 = imageView43;
        this.textView71 = textView71;
        this.textView72 = textView72;
        this.textView73 = textView73;
        this.textView74 = textView74;
        this.textView75 = textView75;
        this.textView76 = textView76;
        this.view19 = view19;
        this.view190 = view190;
    }

    public abstract void setItem(@Nullable ir.pridevia.app.football.MatchModel Item);

    @Nullable
    public ir.pridevia.app.football.MatchModel getItem() {
        return mItem;
    }

    @NonNull
    public static RowLeagueFixtureGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLeagueFixtureGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with false root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<RowLeagueFixtureGameBinding>inflateInternal(inflater, R.layout.row_league_fixture_game, root, attachToRoot, component);
    }

    @NonNull
    public static RowLeagueFixtureGameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the row is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLeagueFixtureGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root element's layout parameters from the XML are not applied
        // until the row is added somewhere.
        return androidx.databinding.ViewDataBinding.<RowLeagueFixtureGameBinding>inflateInternal(inflater, R.layout.row_league_fixture_game, null, false, component);
    }

    public static RowLeagueFixtureGameBinding bind(@NonNull android.view.View view) {
        // Uses the default component; the view must come from row_league_fixture_game for the cast
        // to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLeagueFixtureGameBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RowLeagueFixtureGameBinding) bind(component, view, R.layout.row_league_fixture_game);
    }

}
