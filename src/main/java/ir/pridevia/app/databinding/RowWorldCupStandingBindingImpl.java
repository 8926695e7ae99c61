/*
 * Copies a Standing's getName, getBazi and getEmtiaz values into tvName, tvPlayed and tvPoints.
 * setItem, or setVariable with BR.item, stores the item and sets dirty bit 0x1; invalidateAll sets
 * bit 0x2, and both paths call requestRebind. executeBindings takes and clears the flags under the
 * instance lock and writes all three texts when either bit is set.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a Standing to the table row.
 */
public class RowWorldCupStandingBindingImpl extends RowWorldCupStandingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RowWorldCupStandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and three bound views. There are no id-only views, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowWorldCupStandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 go to the base class in order as tvName, tvPlayed and tvPoints. The 0 means
        // no observed fields, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPlayed.setTag(null);
        this.tvPoints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending item bit is replaced. Bit 0x2 alone still
            // makes executeBindings write the texts, which are null when no item is set.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller knows it was not applied; a value of another
        // type fails the cast with ClassCastException.
        if (ir.pridevia.app.BR.item == variableId) {
            setItem((ir.pridevia.app.football.Standing) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ir.pridevia.app.football.Standing Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ir.pridevia.app.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setItem arriving during the text
            // writes sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        ir.pridevia.app.football.Standing item = mItem;
        String itemName = null;
        String itemBazi = null;
        String itemEmtiaz = null;

        // Mask 0x3 covers both bits. For a new row given an item, the flags are 0x2 | 0x1 = 0x3,
        // so the texts are written; on a later pass with nothing set, the flags are 0 and both
        // blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all three values null, which clears the texts.
            if (item != null) {
                // read item.getName()
                itemName = item.getName();
                // read item.getBazi()
                itemBazi = item.getBazi();
                // read item.getEmtiaz()
                itemEmtiaz = item.getEmtiaz();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayed, itemBazi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, itemEmtiaz);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
