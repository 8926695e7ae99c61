/*
 * Exposes non-null, typed references to seventeen views of the fragment_world_cup_group layout,
 * including two RecyclerViews and a NestedScrollView, plus static factories that create the
 * binding. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads reach the library's bind with the same id. Overloads that omit the
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
 * FragmentWorldCupGroupBindingImpl finds the views and passes them to the protected constructor,
 * whose only job is to store them in the final fields.
 */
package ir.pridevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

/**
 * Abstract so the library's factory methods can hand back the concrete binding for this layout
 * through this type.
 */
public abstract class FragmentWorldCupGroupBinding extends ViewDataBinding {
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar anim;
    @NonNull
    public final TextView btSplashRetry;
    @NonNull
    public final ConstraintLayout clLoading;
    @NonNull
    public final ConstraintLayout clRetry;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout6;
    @NonNull
    public final com.mikepenz.iconics.view.IconicsImageView ivSplashRetry;
    @NonNull
    public final androidx.core.widget.NestedScrollView ns;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFixtures;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStandings;
    @NonNull
    public final TextView textView77;
    @NonNull
    public final TextView textView770;
    @NonNull
    public final TextView textView79;
    @NonNull
    public final TextView textView88;
    @NonNull
    public final TextView textView89;
    @NonNull
    public final TextView textView90;
    @NonNull
    public final TextView tvNoItem;
    @NonNull
    public final TextView tvSplashNoNetwork;

    /**
     * Views are passed in alphabetical order of field name, compared character by character. That
     * is why textView770 sits between textView77 and textView79: "textView77" sorts before
     * "textView770", which sorts before "textView79". The concrete subclass must pass its casts in
     * exactly this sequence. _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected FragmentWorldCupGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , me.zhanghai.android.materialprogressbar.MaterialProgressBar anim, TextView btSplashRetry
            , ConstraintLayout clLoading, ConstraintLayout clRetry
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout6
            , com.mikepenz.iconics.view.IconicsImageView ivSplashRetry, androidx.core.widget.NestedScrollView ns
            , androidx.recyclerview.widget.RecyclerView rvFixtures
            , androidx.recyclerview.widget.RecyclerView rvStandings, TextView textView77, TextView textView770
            , TextView textView79, TextView textView88, TextView textView89, TextView textView90
            , TextView tvNoItem, TextView tvSplashNoNetwork
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anim = anim;
        this.btSplashRetry = btSplashRetry;
        this.clLoading = clLoading;
        this.clRetry = clRetry;
        this.constraintLayout6 = constraintLayout6;
        this.ivSplashRetry = ivSplashRetry;
        this.ns = ns;
        this.rvFixtures = rvFixtures;
        this.rvStandings = rvStandings;
        this.textView77 = textView77;
        this.textView770 = textView770;
        this.textView79 = textView79;
        this.textView88 = textView88;
        this.textView89 = textView89;
        this.textView90 = textView90;
        this.tvNoItem = tvNoItem;
        this.tvSplashNoNetwork = tvSplashNoNetwork;
    }

    @NonNull
    public static FragmentWorldCupGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only provides layout params
        // and does not receive the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldCupGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is cast to this type, which holds only because the layout id
        // belongs to this binding.
        return (FragmentWorldCupGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_world_cup_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWorldCupGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldCupGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No container is given, so the inflated root view has no layout params from a parent and
        // stays detached.
        return (FragmentWorldCupGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_world_cup_group, null, false, component);
    }

    public static FragmentWorldCupGroupBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from this layout, instead of creating new
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorldCupGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout id to the library's bind and casts the result, so the view must come
        // from fragment_world_cup_group.
        return (FragmentWorldCupGroupBinding) bind(component, view, R.layout.fragment_world_cup_group);
    }
}
