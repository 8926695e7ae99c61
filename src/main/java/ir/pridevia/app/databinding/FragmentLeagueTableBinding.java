/*
 * Gives typed access to a view tree inflated from R.layout.fragment_league_table, exposing twelve
 * views as final fields: a MaterialProgressBar, two ConstraintLayouts, an IconicsImageView, a
 * RecyclerView and seven TextViews. A concrete subclass finds the views, and the protected
 * constructor stores each one once. Callers afterwards read the fields instead of searching the
 * tree. The inflate overloads create the tree and the binding together, the bind overloads wrap an
 * existing tree, and the shorter overloads pass DataBindingUtil's default component to the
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

public abstract class FragmentLeagueTableBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar anim;

  @NonNull
  public final TextView btSplashRetry;

  /**
   * One of two ConstraintLayout fields; the other is constraintLayout6. Both have the same type,
   * so a swapped argument in the subclass would not be caught at compile time.
   */
  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final IconicsImageView ivSplashRetry;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView tvSplashNoNetwork;

  protected FragmentLeagueTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar anim, TextView btSplashRetry, ConstraintLayout clRetry,
      ConstraintLayout constraintLayout6, IconicsImageView ivSplashRetry, RecyclerView rv,
      TextView textView78, TextView textView79, TextView textView88, TextView textView89,
      TextView textView90, TextView tvSplashNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.btSplashRetry = btSplashRetry;
    this.clRetry = clRetry;
    this.constraintLayout6 = constraintLayout6;
    this.ivSplashRetry = ivSplashRetry;
    this.rv = rv;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.tvSplashNoNetwork = tvSplashNoNetwork;
  }

  @NonNull
  public static FragmentLeagueTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, LayoutInflater adds
    // the inflated view to root.
    return ViewDataBinding.<FragmentLeagueTableBinding>inflateInternal(inflater, R.layout.fragment_league_table, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeagueTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentLeagueTableBinding>inflateInternal(inflater, R.layout.fragment_league_table, null, false, component);
  }

  public static FragmentLeagueTableBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_league_table.
    return (FragmentLeagueTableBinding)bind(component, view, R.layout.fragment_league_table);
  }
}
