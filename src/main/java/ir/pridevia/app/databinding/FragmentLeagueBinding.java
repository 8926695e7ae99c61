/*
 * Gives typed access to a view tree inflated from R.layout.fragment_league, exposing two
 * ImageViews, a TabLayout and a TextView as final fields. A concrete subclass finds each view in
 * the tree and passes it to the protected constructor, which stores it once. After that, callers
 * read the fields directly instead of searching the tree. The inflate overloads build the tree and
 * the binding together, bind wraps an existing tree, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package ir.pridevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ir.pridevia.app.R;

public abstract class FragmentLeagueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView textView83;

  protected FragmentLeagueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView45, ImageView imageView46, TabLayout tabLayout2, TextView textView83) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.tabLayout2 = tabLayout2;
    this.textView83 = textView83;
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and wraps in one step. With attachToRoot false, root only lends layout parameters
    // and the returned root stays detached.
    return ViewDataBinding.<FragmentLeagueBinding>inflateInternal(inflater, R.layout.fragment_league, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentLeagueBinding>inflateInternal(inflater, R.layout.fragment_league, null, false, component);
  }

  public static FragmentLeagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_league.
    return (FragmentLeagueBinding)bind(component, view, R.layout.fragment_league);
  }
}
