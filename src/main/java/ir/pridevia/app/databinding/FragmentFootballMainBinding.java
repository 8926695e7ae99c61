/*
 * Gives typed access to a view tree inflated from R.layout.fragment_football_main, which exposes
 * only its root and no child views. Callers either build the tree and the binding together through
 * an inflate overload, or wrap a tree that already exists with bind. The shorter overloads fill in
 * DataBindingUtil's default component and pass it to the deprecated overloads, which take a
 * component explicitly.
 */
package ir.pridevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public abstract class FragmentFootballMainBinding extends ViewDataBinding {
  @NonNull
  public static FragmentFootballMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths with a parent end here. When attachToRoot is true, LayoutInflater adds the
   * new view to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentFootballMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFootballMainBinding>inflateInternal(inflater, R.layout.fragment_football_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFootballMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFootballMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the binding's root comes back detached, with no parent
    // layout parameters.
    return ViewDataBinding.<FragmentFootballMainBinding>inflateInternal(inflater, R.layout.fragment_football_main, null, false, component);
  }

  public static FragmentFootballMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFootballMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_football_main.
    return (FragmentFootballMainBinding)bind(component, view, R.layout.fragment_football_main);
  }

  /**
   * Only subclasses build instances. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected FragmentFootballMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
