/*
 * Builds the binding for a fragment layout. mapBindings finds eighteen views by id and places
 * them, together with the root, in a 19-slot array, and the constructor casts each slot to its
 * widget type and hands it to the superclass. No view is ever updated, so the dirty-flag cycle
 * only records whether a rebind is pending: the constructor calls invalidateAll, which sets the
 * flag and schedules a rebind, and executeBindings clears it. The two static tables are filled
 * once when the class loads and are shared by every instance.
 */
package ir.pridevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pridevia.app.R;

public class FragmentLeagueTopsBindingImpl extends FragmentLeagueTopsBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * these slots run from 1 to 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView78, 1);
        sViewsWithIds.put(R.id.textView79, 2);
        sViewsWithIds.put(R.id.cl_retry, 3);
        sViewsWithIds.put(R.id.iv_splash_retry, 4);
        sViewsWithIds.put(R.id.bt_splash_retry, 5);
        sViewsWithIds.put(R.id.tv_splash_noNetwork, 6);
        sViewsWithIds.put(R.id.base, 7);
        sViewsWithIds.put(R.id.textView733, 8);
        sViewsWithIds.put(R.id.textView77, 9);
        sViewsWithIds.put(R.id.textView84, 10);
        sViewsWithIds.put(R.id.textView85, 11);
        sViewsWithIds.put(R.id.textView86, 12);
        sViewsWithIds.put(R.id.textView840, 13);
        sViewsWithIds.put(R.id.textView850, 14);
        sViewsWithIds.put(R.id.textView860, 15);
        sViewsWithIds.put(R.id.recyclerView4, 16);
        sViewsWithIds.put(R.id.rvPAssors, 17);
        sViewsWithIds.put(R.id.anim, 18);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding reports pending bindings even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLeagueTopsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root at index 0 plus the 18 mapped ids. It must be greater
        // than the highest slot in sViewsWithIds, which is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19
                , sIncludes, sViewsWithIds));
    }

    private FragmentLeagueTopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which matches onFieldChange never reacting.
        // Each cast picks a view by its slot; for example, the anim id maps to slot 18, which
        // becomes the progress bar argument.
        super(bindingComponent, root, 0

                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.mikepenz.iconics.view.IconicsImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view after mapBindings has read it. setRootTag then attaches
        // this binding to the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes sure executeBindings runs once after creation, which brings the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag reads and writes consistent between hasPendingBindings,
        // invalidateAll and executeBindings, whichever thread calls them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag and touches no view. After this, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
