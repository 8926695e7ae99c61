/*
 * Implements the fragment_league_fixtures binding. A static table assigns eight view ids to slots
 * 1 to 8. The public constructor collects the views into a nine-slot array, and the private
 * constructor casts each slot to its field type and hands the views to the base constructor in
 * field order. No variables or observed fields exist, so the only state is a dirty flag:
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package ir.pridevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public class FragmentLeagueFixturesBindingImpl extends FragmentLeagueFixturesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, which is why one more slot than the number of ids is
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.textView78, 2);
        sViewsWithIds.put(R.id.textView79, 3);
        sViewsWithIds.put(R.id.anim, 4);
        sViewsWithIds.put(R.id.cl_retry, 5);
        sViewsWithIds.put(R.id.iv_splash_retry, 6);
        sViewsWithIds.put(R.id.bt_splash_retry, 7);
        sViewsWithIds.put(R.id.tv_splash_noNetwork, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLeagueFixturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLeagueFixturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must use the slot registered for its id. anim is slot 4 but is the first view
        // argument, and btSplashRetry is slot 7 but is the second. Swapping two same-typed slots,
        // such as the TextViews at 2, 3 and 8, would still compile but would store the wrong views
        // in the fields.
        super(bindingComponent, root, 0
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call the binding would never request its first rebind after construction.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings hold when
            // they write it.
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
        // There are zero local fields, so no observed change can occur and false is returned for
        // every id.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
