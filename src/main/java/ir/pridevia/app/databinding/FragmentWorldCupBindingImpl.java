/*
 * Builds the binding for the fragment_world_cup layout. mapBindings finds eleven views by id,
 * places them with the root in a 12-slot array, and the constructor casts each one into its typed
 * field on FragmentWorldCupBinding. No view is updated here; the dirty flag only tracks whether a
 * rebind is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * clears it.
 */
package ir.pridevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pridevia.app.R;

public class FragmentWorldCupBindingImpl extends FragmentWorldCupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each id a slot from 1 to 11; slot 0 is reserved for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout2, 1);
        sViewsWithIds.put(R.id.imageView45, 2);
        sViewsWithIds.put(R.id.imageView46, 3);
        sViewsWithIds.put(R.id.textView83, 4);
        sViewsWithIds.put(R.id.cl_loading, 5);
        sViewsWithIds.put(R.id.cl_retry, 6);
        sViewsWithIds.put(R.id.iv_splash_retry, 7);
        sViewsWithIds.put(R.id.bt_splash_retry, 8);
        sViewsWithIds.put(R.id.tv_splash_noNetwork, 9);
        sViewsWithIds.put(R.id.anim, 10);
        sViewsWithIds.put(R.id.tv_noItem, 11);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set means pending, even before the constructor's invalidateAll lowers the value to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentWorldCupBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 covers the root at index 0 plus slots 1 to 11 from sViewsWithIds.
        // It has to stay larger than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12
                , sIncludes, sViewsWithIds));
    }

    private FragmentWorldCupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example, slot
        // 10 (anim) is passed first and slot 1 (tabLayout2) eighth.
        super(bindingComponent, root, 0

                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.mikepenz.iconics.view.IconicsImageView) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag after mapBindings has read it, so setRootTag can link this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which ends the initial pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded so the flag read by hasPendingBindings and cleared by executeBindings never
            // sees a half-done update across threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of the binding pass; hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
