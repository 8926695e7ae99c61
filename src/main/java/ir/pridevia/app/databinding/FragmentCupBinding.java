/*
 * Holds typed handles to four views of the fragment_cup layout and offers the static entry points
 * for creating or attaching a binding for it, on top of the data binding library's
 * ViewDataBinding. Every inflate overload ends in inflateInternal with R.layout.fragment_cup, and
 * every bind overload ends in the library's bind with that id. The shorter overloads only add
 * DataBindingUtil's default component. A subclass supplies the views through the protected
 * constructor, and since the fields are final they are set once per binding.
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

public abstract class FragmentCupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView textView83;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument lands in the field
   * of the same name.
   */
  protected FragmentCupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView45, ImageView imageView46, TabLayout tabLayout2, TextView textView83) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.tabLayout2 = tabLayout2;
    this.textView83 = textView83;
  }

  @NonNull
  public static FragmentCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot only matters when it is not, deciding whether the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCupBinding>inflateInternal(inflater, R.layout.fragment_cup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentCupBinding>inflateInternal(inflater, R.layout.fragment_cup, null, false, component);
  }

  public static FragmentCupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCupBinding)bind(component, view, R.layout.fragment_cup);
  }
}
