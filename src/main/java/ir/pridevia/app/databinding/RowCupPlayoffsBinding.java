/*
 * Holds non-null references to ten views of the row_cup_playoffs layout and a nullable Node item
 * that the row is bound to. The item is stored in mItem and read back through getItem; setting it
 * is left to a subclass through the abstract setItem. The static inflate and bind overloads all
 * reach the library with the row_cup_playoffs layout id. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ir.pridevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;
import ir.pridevia.app.football.Node;

public abstract class RowCupPlayoffsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView42;
    @NonNull
    public final ImageView imageView43;
    @NonNull
    public final TextView textView71;
    @NonNull
    public final TextView textView72;
    @NonNull
    public final TextView textView73;
    @NonNull
    public final TextView textView74;
    @NonNull
    public final TextView textView75;
    @NonNull
    public final TextView textView76;
    @NonNull
    public final View view19;
    @NonNull
    public final View view190;
    /**
     * Holds whatever the subclass's setItem last stored. It stays null until setItem is called, so
     * getItem can return null.
     */
    @Bindable
    protected Node mItem;

    /**
     * The views arrive in alphabetical order of field name: the image views, then textView71 to
     * textView76, then view19 and view190.
     */
    protected RowCupPlayoffsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView42, ImageView imageView43, TextView textView71, TextView textView72
            , TextView textView73, TextView textView74, TextView textView75, TextView textView76
            , View view19, View view190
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

    /**
     * Abstract, so the concrete binding decides how a new Node is stored and which views it
     * updates. getItem only returns mItem.
     */
    public abstract void setItem(@Nullable Node item);

    @Nullable
    public Node getItem() {
        return mItem;
    }

    @NonNull
    public static RowCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root supplies layout params but
        // does not receive the row view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout and casts the result, which relies on the layout id belonging to
        // this binding type.
        return (RowCupPlayoffsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_cup_playoffs, root, attachToRoot, component);
    }

    @NonNull
    public static RowCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent container is given, so the row view has no parent layout params and stays
        // detached.
        return (RowCupPlayoffsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_cup_playoffs, null, false, component);
    }

    public static RowCupPlayoffsBinding bind(@NonNull View view) {
        // Binds a view already inflated from the row layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCupPlayoffsBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the library's bind with the row layout id. The cast requires the view to
        // come from row_cup_playoffs.
        return (RowCupPlayoffsBinding) bind(component, view, R.layout.row_cup_playoffs);
    }
}
