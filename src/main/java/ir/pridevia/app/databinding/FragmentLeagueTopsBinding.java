/*
 * Gives typed access to a view tree inflated from R.layout.fragment_league_tops, exposing eighteen
 * views as final fields: a MaterialProgressBar, a NestedScrollView, a ConstraintLayout, an
 * IconicsImageView, two RecyclerViews and twelve TextViews. A subclass finds each view in the tree
 * and passes it to the protected constructor, which stores it once, so callers can read the fields
 * directly. The inflate overloads build the tree and the binding together, the bind overloads wrap
 * an existing tree, and the shorter forms of each pass DataBindingUtil's default component to the
 * deprecated ones that take a component explicitly.
 */
package ir.pridevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.pridevia.app.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentLeagueTopsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar anim;

  @NonNull
  public final NestedScrollView base;

  @NonNull
  public final TextView btSplashRetry;

  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final IconicsImageView ivSplashRetry;

  /**
   * One of two RecyclerView fields; the other is rvPAssors. Because they share a type, a swapped
   * argument would compile unnoticed.
   */
  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView rvPAssors;

  /**
   * Twelve TextView fields share one type, so the subclass must hand each one the view found for
   * its own id. A mix-up is not caught by the compiler.
   */
  @NonNull
  public final TextView textView733;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView840;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView850;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView860;

  @NonNull
  public final TextView tvSplashNoNetwork;

  protected FragmentLeagueTopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar anim, NestedScrollView base, TextView btSplashRetry,
      ConstraintLayout clRetry, IconicsImageView ivSplashRetry, RecyclerView recyclerView4,
      RecyclerView rvPAssors, TextView textView733, TextView textView77, TextView textView78,
      TextView textView79, TextView textView84, TextView textView840, TextView textView85,
      TextView textView850, TextView textView86, TextView textView860, TextView tvSplashNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.base = base;
    this.btSplashRetry = btSplashRetry;
    this.clRetry = clRetry;
    this.ivSplashRetry = ivSplashRetry;
    this.recyclerView4 = recyclerView4;
    this.rvPAssors = rvPAssors;
    this.textView733 = textView733;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView84 = textView84;
    this.textView840 = textView840;
    this.textView85 = textView85;
    this.textView850 = textView850;
    this.textView86 = textView86;
    this.textView860 = textView860;
    this.tvSplashNoNetwork = tvSplashNoNetwork;
  }

  @NonNull
  public static FragmentLeagueTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root stays
    // detached. With true, LayoutInflater adds the inflated view to root.
    return ViewDataBinding.<FragmentLeagueTopsBinding>inflateInternal(inflater, R.layout.fragment_league_tops, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeagueTopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentLeagueTopsBinding>inflateInternal(inflater, R.layout.fragment_league_tops, null, false, component);
  }

  public static FragmentLeagueTopsBinding bind(@NonNull View view) {
    // Uses the default component, as the shorter inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueTopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from fragment_league_tops.
    return (FragmentLeagueTopsBinding)bind(component, view, R.layout.fragment_league_tops);
  }
}
