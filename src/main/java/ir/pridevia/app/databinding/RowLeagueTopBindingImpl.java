/*
 * Binds one top-list row to a TopItemModel, copying its logo into the image view and its name,
 * team name and goals into three text views. The constructor takes five view slots from the layout
 * tags, clears them, registers on the root and queues the first pass. setItem or setVariable
 * stores the model, raises flag 0x1 and requests a rebind; executeBindings takes and clears the
 * flags under the lock and rewrites all four views if either flag was set.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowLeagueTopBindingImpl extends RowLeagueTopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id-only views; all five slots come from binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RowLeagueTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root plus the four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowLeagueTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: textView80 is slot 4, textView81 slot 2 and textView82
        // slot 3, so reordering the layout means changing these indexes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView44.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView80.setTag(null);
        this.textView81.setTag(null);
        this.textView82.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 makes the first pass write every view even with no item.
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
        // Only BR.item is handled; any other id returns false.
        if (ir.pridevia.app.BR.item == variableId) {
            setItem((ir.pridevia.app.football.TopItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ir.pridevia.app.football.TopItemModel Item) {
        // The model is stored before the flag so the queued pass reads it.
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
        // Flags are read and reset in one locked step so a concurrent setItem is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        ir.pridevia.app.football.TopItemModel item = mItem;
        String itemTeamLogo = null;
        String itemName = null;
        String itemGoals = null;
        String itemTeamName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // One null check covers all four reads; a null item sets the logo and all three texts
            // from null.
            if (item != null) {
                // read item.getName()
                itemName = item.getName();
                // read item.getTeamLogo()
                itemTeamLogo = item.getTeamLogo();
                // read item.getGoals()
                itemGoals = item.getGoals();
                // read item.getTeamName()
                itemTeamName = item.getTeamName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ir.pridevia.app.BindingAdapterKt.srcTeam(this.imageView44, itemTeamLogo);
            // textView80 shows the name, textView81 the team name and textView82 the goals.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView80, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView81, itemTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView82, itemGoals);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
