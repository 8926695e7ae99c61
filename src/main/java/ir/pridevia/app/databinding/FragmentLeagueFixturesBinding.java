/*
 * Gives typed access to a view tree inflated from R.layout.fragment_league_fixtures, exposing
 * eight views as final fields: a MaterialProgressBar, a RecyclerView, a ConstraintLayout, an
 * IconicsImageView and four TextViews. A concrete subclass finds each view in the tree and passes
 * it to the protected constructor, which stores each one once. Callers then use the fields
 * directly. The inflate overloads create the tree and the binding together, the bind overloads
 * wrap an existing tree, and the shorter forms supply DataBindingUtil's default component to the
 * deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.pridevia.app.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentLeagueFixturesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar anim;

  @NonNull
  public final TextView btSplashRetry;

  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final IconicsImageView ivSplashRetry;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView tvSplashNoNetwork;

  protected FragmentLeagueFixturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar anim, TextView btSplashRetry, ConstraintLayout clRetry,
      IconicsImageView ivSplashRetry, RecyclerView rv, TextView textView78, TextView textView79,
      TextView tvSplashNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.btSplashRetry = btSplashRetry;
    this.clRetry = clRetry;
    this.ivSplashRetry = ivSplashRetry;
    this.rv = rv;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.tvSplashNoNetwork = tvSplashNoNetwork;
  }

  @NonNull
  public static FragmentLeagueFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root view stays
    // detached. With true, LayoutInflater adds the new view to root.
    return ViewDataBinding.<FragmentLeagueFixturesBinding>inflateInternal(inflater, R.layout.fragment_league_fixtures, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeagueFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentLeagueFixturesBinding>inflateInternal(inflater, R.layout.fragment_league_fixtures, null, false, component);
  }

  public static FragmentLeagueFixturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueFixturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from fragment_league_fixtures.
    return (FragmentLeagueFixturesBinding)bind(component, view, R.layout.fragment_league_fixtures);
  }
}
