/*
 * Concrete binding for fragment_cup_playoffs that resolves its views once and keeps a single dirty
 * flag. The static table maps each of eleven view ids to a slot. mapBindings fills a twelve-slot
 * array from the inflated tree, with the root ConstraintLayout at slot 0, and the private
 * constructor casts each slot into the matching parent field. No variables or observed fields
 * exist, so invalidateAll marks the binding dirty and executeBindings merely clears it.
 */
package ir.pridevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.R;

public class FragmentCupPlayoffsBindingImpl extends FragmentCupPlayoffsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 use the same ids as fragment_cup's views, and slots 5 to 11 cover the rest.
        // The array size 12 passed to mapBindings is slot 0 plus these eleven.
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCupPlayoffsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCupPlayoffsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: anim is read from slot
        // 10, btSplashRetry from slot 8 and clLoading from slot 5. Adding a view therefore means
        // editing both the table and this list.
        super(bindingComponent, root, 0
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a single dirty bit, which executeBindings clears under the same lock.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
