/*
 * Exposes non-null, typed references to eleven views of the fragment_world_cup layout, plus static
 * factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the
 * library's bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete FragmentWorldCupBindingImpl looks up the
 * views and passes them to the protected constructor, which only stores them.
 */
package ir.pridevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

/**
 * Abstract, so the inflate and bind calls can return the concrete binding registered for this
 * layout, typed as this class.
 */
public abstract class FragmentWorldCupBinding extends ViewDataBinding {
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar anim;
    @NonNull
    public final TextView btSplashRetry;
    @NonNull
    public final ConstraintLayout clLoading;
    @NonNull
    public final ConstraintLayout clRetry;
    @NonNull
    public final ImageView imageView45;
    @NonNull
    public final ImageView imageView46;
    @NonNull
    public final com.mikepenz.iconics.view.IconicsImageView ivSplashRetry;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout2;
    @NonNull
    public final TextView textView83;
    @NonNull
    public final TextView tvNoItem;
    @NonNull
    public final TextView tvSplashNoNetwork;

    /**
     * The view parameters arrive in alphabetical order of field name, not in layout order; anim
     * comes first and tvSplashNoNetwork last. _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected FragmentWorldCupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , me.zhanghai.android.materialprogressbar.MaterialProgressBar anim, TextView btSplashRetry
            , ConstraintLayout clLoading, ConstraintLayout clRetry, ImageView imageView45, ImageView imageView46
            , com.mikepenz.iconics.view.IconicsImageView ivSplashRetry
            , com.google.android.material.tabs.TabLayout tabLayout2, TextView textView83, TextView tvNoItem
            , TextView tvSplashNoNetwork
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anim = anim;
        this.btSplashRetry = btSplashRetry;
        this.clLoading = clLoading;
        this.clRetry = clRetry;
        this.imageView45 = imageView45;
        this.imageView46 = imageView46;
        this.ivSplashRetry = ivSplashRetry;
        this.tabLayout2 = tabLayout2;
        this.textView83 = textView83;
        this.tvNoItem = tvNoItem;
        this.tvSplashNoNetwork = tvSplashNoNetwork;
    }

    @NonNull
    public static FragmentWorldCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout params for the inflated view, but
        // the view is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout id resolves to a binding of this type.
        return (FragmentWorldCupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_world_cup, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWorldCupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so it behaves as inflating with no parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a container and is left detached.
        return (FragmentWorldCupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_world_cup, null, false, component);
    }

    public static FragmentWorldCupBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; unlike inflate, no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorldCupBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the library's bind with this layout id. The result is cast, so the view
        // must have come from this layout.
        return (FragmentWorldCupBinding) bind(component, view, R.layout.fragment_world_cup);
    }
}
