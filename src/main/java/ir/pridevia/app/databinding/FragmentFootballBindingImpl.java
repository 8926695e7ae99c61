/*
 * Concrete binding for fragment_football that finds the root and its seven id-mapped views once
 * and records whether a rebind is pending. The static table gives each view id a slot from 1 to 7.
 * mapBindings fills an eight-slot array from the inflated tree, with the root ConstraintLayout at
 * slot 0, and the private constructor casts the slots into the parent's fields. Since the layout
 * has no variables, executeBindings only clears the dirty flag.
 */
package ir.pridevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public class FragmentFootballBindingImpl extends FragmentFootballBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here differs from the parent's parameter order, so the constructor reads
        // animLoadingConfig from slot 6 and btSplashRetry from slot 2.
        sViewsWithIds.put(R.id.cl_splash_retry, 1);
        sViewsWithIds.put(R.id.bt_splash_retry, 2);
        sViewsWithIds.put(R.id.tv_splash_noNetwork, 3);
        sViewsWithIds.put(R.id.iv_splash_retry, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.anim_loading_config, 6);
        sViewsWithIds.put(R.id.textView69, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFootballBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFootballBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules a pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the lock only guards the reset of the shared flag against
        // hasPendingBindings and invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
