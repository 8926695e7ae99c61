/*
 * Exposes final typed fields for eleven views of the fragment_cup_playoffs layout, together with
 * the static ways to inflate or bind that layout through the data binding library. Besides the
 * four views named as in fragment_cup (tabLayout2, imageView45, imageView46, textView83), it adds
 * seven more, such as clLoading, clRetry and tvNoItem. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_cup_playoffs, and the bind overloads
 * reach the library's bind with the same id. The shorter forms fill in DataBindingUtil's default
 * component. A subclass passes the resolved views into the protected constructor, which copies
 * them into the fields once.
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

import com.google.android.material.tabs.TabLayout;

import ir.pridevia.app.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentCupPlayoffsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar anim;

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

  /**
   * ivSplashRetry is a MaterialProgressBar here, unlike the IconicsImageView of the same name in
   * FragmentFootballBinding, so shared code cannot treat the two fields alike.
   */
  @NonNull
  public final MaterialProgressBar ivSplashRetry;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView tvNoItem;

  @NonNull
  public final TextView tvSplashNoNetwork;

  /**
   * Parameter order fixes which view reaches which field, so a subclass must pass its views in
   * exactly this order.
   */
  protected FragmentCupPlayoffsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar anim, TextView btSplashRetry, ConstraintLayout clLoading,
      ConstraintLayout clRetry, ImageView imageView45, ImageView imageView46,
      MaterialProgressBar ivSplashRetry, TabLayout tabLayout2, TextView textView83,
      TextView tvNoItem, TextView tvSplashNoNetwork) {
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
  public static FragmentCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cup_playoffs, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With a null root the view comes back
    // unattached.
    return ViewDataBinding.<FragmentCupPlayoffsBinding>inflateInternal(inflater, R.layout.fragment_cup_playoffs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cup_playoffs, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCupPlayoffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCupPlayoffsBinding>inflateInternal(inflater, R.layout.fragment_cup_playoffs, null, false, component);
  }

  /**
   * The view should come from the fragment_cup_playoffs layout, since the result is cast to this
   * type.
   */
  public static FragmentCupPlayoffsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCupPlayoffsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCupPlayoffsBinding)bind(component, view, R.layout.fragment_cup_playoffs);
  }
}
