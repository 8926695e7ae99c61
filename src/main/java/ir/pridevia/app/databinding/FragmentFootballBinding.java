/*
 * Holds final, typed references to seven views of the fragment_football layout, among them rv,
 * clSplashRetry, ivSplashRetry and animLoadingConfig. It also provides the static factories that
 * inflate or bind that layout through the data binding library. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.fragment_football, and the bind overloads funnel
 * into the library's bind with that id. Overloads without a component use DataBindingUtil's
 * default one. The views arrive once, through the protected constructor.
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

public abstract class FragmentFootballBinding extends ViewDataBinding {
  @NonNull
  public final MaterialProgressBar animLoadingConfig;

  @NonNull
  public final TextView btSplashRetry;

  @NonNull
  public final ConstraintLayout clSplashRetry;

  /**
   * ivSplashRetry is an IconicsImageView here, while the field with this name in
   * FragmentCupPlayoffsBinding is a MaterialProgressBar.
   */
  @NonNull
  public final IconicsImageView ivSplashRetry;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView tvSplashNoNetwork;

  /**
   * Fields are assigned in parameter order. A subclass must pass views matching each declared
   * type, or its casts fail before this constructor runs.
   */
  protected FragmentFootballBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialProgressBar animLoadingConfig, TextView btSplashRetry,
      ConstraintLayout clSplashRetry, IconicsImageView ivSplashRetry, RecyclerView rv,
      TextView textView69, TextView tvSplashNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLoadingConfig = animLoadingConfig;
    this.btSplashRetry = btSplashRetry;
    this.clSplashRetry = clSplashRetry;
    this.ivSplashRetry = ivSplashRetry;
    this.rv = rv;
    this.textView69 = textView69;
    this.tvSplashNoNetwork = tvSplashNoNetwork;
  }

  @NonNull
  public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_football, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFootballBinding>inflateInternal(inflater, R.layout.fragment_football, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_football, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the XML root are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentFootballBinding>inflateInternal(inflater, R.layout.fragment_football, null, false, component);
  }

  public static FragmentFootballBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFootballBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFootballBinding)bind(component, view, R.layout.fragment_football);
  }
}
