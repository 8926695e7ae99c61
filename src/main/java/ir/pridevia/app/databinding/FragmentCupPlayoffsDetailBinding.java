/*
 * Gives typed access to the RecyclerView of the fragment_cup_playoffs_detail layout, along with
 * the static factories that create or attach a binding for it via the data binding library. The
 * inflate overloads end in inflateInternal with R.layout.fragment_cup_playoffs_detail, and the
 * bind overloads end in the library's bind with that id. The shorter overloads add
 * DataBindingUtil's default component. rv is final and is set once by a subclass through the
 * protected constructor.
 */
package ir.pridevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.pridevia.app.R;

public abstract class FragmentCupPlayoffsDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentCupPlayoffsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentCupPlayoffsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root still supplies layout parameters but the
    // view is not added to it. That choice is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cup_playoffs_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCupPlayoffsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCupPlayoffsDetailBinding>inflateInternal(inflater, R.layout.fragment_cup_playoffs_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCupPlayoffsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cup_playoffs_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCupPlayoffsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCupPlayoffsDetailBinding>inflateInternal(inflater, R.layout.fragment_cup_playoffs_detail, null, false, component);
  }

  /**
   * The view passed must be the root of this layout for the cast in the two-argument form to hold.
   */
  public static FragmentCupPlayoffsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCupPlayoffsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCupPlayoffsDetailBinding)bind(component, view, R.layout.fragment_cup_playoffs_detail);
  }
}
