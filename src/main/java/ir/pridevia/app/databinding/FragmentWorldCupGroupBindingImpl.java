/*
 * Builds the binding for the fragment_world_cup_group layout. mapBindings finds seventeen views by
 * id, puts them with the root in an 18-slot array, and the constructor casts each slot into the
 * matching field of FragmentWorldCupGroupBinding. No view is written during binding. The dirty
 * flag just records a pending rebind: invalidateAll sets it and calls requestRebind, and
 * executeBindings resets it.
 */
package ir.pridevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pridevia.app.R;

public class FragmentWorldCupGroupBindingImpl extends FragmentWorldCupGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 17 hold the mapped views, and slot 0 holds the root. The slot order follows the
     * entries here, not the superclass field order.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView79, 1);
        sViewsWithIds.put(R.id.ns, 2);
        sViewsWithIds.put(R.id.textView77, 3);
        sViewsWithIds.put(R.id.textView770, 4);
        sViewsWithIds.put(R.id.constraintLayout6, 5);
        sViewsWithIds.put(R.id.textView88, 6);
        sViewsWithIds.put(R.id.textView89, 7);
        sViewsWithIds.put(R.id.textView90, 8);
        sViewsWithIds.put(R.id.rvFixtures, 9);
        sViewsWithIds.put(R.id.rvStandings, 10);
        sViewsWithIds.put(R.id.cl_loading, 11);
        sViewsWithIds.put(R.id.cl_retry, 12);
        sViewsWithIds.put(R.id.iv_splash_retry, 13);
        sViewsWithIds.put(R.id.bt_splash_retry, 14);
        sViewsWithIds.put(R.id.tv_splash_noNetwork, 15);
        sViewsWithIds.put(R.id.anim, 16);
        sViewsWithIds.put(R.id.tv_noItem, 17);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Nonzero from the start, so the binding counts as pending until executeBindings runs. The
     * constructor's invalidateAll changes the value to 1 before that.
     */
    private long mDirtyFlags = -1L;

    public FragmentWorldCupGroupBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root at index 0 plus seventeen mapped slots. Adding an id with slot 18 would
        // need this length raised to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18
                , sIncludes, sViewsWithIds));
    }

    private FragmentWorldCupGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the superclass's alphabetical parameter list. For example,
        // slot 2 (the ns id) goes seventh, as the NestedScrollView, and slot 17 (tv_noItem) goes
        // sixteenth.
        super(bindingComponent, root, 0

                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.mikepenz.iconics.view.IconicsImageView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag once mapBindings has consumed it. setRootTag then ties the
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind, whose executeBindings sets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the flag value stays consistent with hasPendingBindings and executeBindings,
        // whatever thread they run on.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero here means invalidateAll ran without a following executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since the constructor registered zero local fields, no change notice can arrive and this
        // always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The binding pass only resets the flag and leaves every view as it is.
            mDirtyFlags = 0;
        }
    }
}
