/*
 * Binds one league fixture row to a MatchModel, copying host and guest logos, goals and names into
 * two image views and four text views and handing the whole model to the time and status adapters.
 * The constructor captures eleven view slots, clears their tags, registers on the root and queues
 * a first pass through invalidateAll. setItem and setVariable store the model, raise flag 0x1 and
 * request a rebind; executeBindings takes and clears the flags under the lock and, if either flag
 * was set, rewrites every bound view. Unlike the playoff row, host and guest are read straight
 * from the item, not from a nested first match.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pridevia.app.R;

public class RowLeagueFixtureGameBindingImpl extends RowLeagueFixtureGameBinding {

    /**
     * No included sub-layouts are declared.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two divider views are resolved by id, into slots 9 and 10; slots 0 to 8 come from
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view19, 9);
        sViewsWithIds.put(R.id.view190, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RowLeagueFixtureGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: root, eight bound views and the two dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowLeagueFixtureGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 map in order onto imageView42 through textView76; the casts assume the
        // layout keeps that order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
        );
        // Each bound view's mapping tag is cleared after capture.
        this.imageView42.setTag(null);
        this.imageView43.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView71.setTag(null);
        this.textView72.setTag(null);
        this.textView73.setTag(null);
        this.textView74.setTag(null);
        this.textView75.setTag(null);
        this.textView76.setTag(null);
        // Lets a later bind on this root find this binding.
        setRootTag(root);
        // Flag 0x2 forces the first pass to write all views, with nulls if no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags; safe because the pass treats any bit under 0x3 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any flag bit is set; the initial -1L counts as pending too.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted; other ids return false and leave state unchanged.
        boolean variableSet = true;
        if (ir.pridevia.app.BR.item == variableId) {
            setItem((ir.pridevia.app.football.MatchModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ir.pridevia.app.football.MatchModel Item) {
        // Item is stored first so the rebind this call requests sees it.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that BR.item changed before the views are rewritten.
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
            // Snapshot and reset happen together under the lock, so a concurrent setItem sets a
            // new bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        ir.pridevia.app.football.MatchModel item = mItem;
        String itemHostTeamLogo = null;
        String itemGuestTeamLogo = null;
        String itemHostGoals = null;
        String itemGuestNamee = null;
        String itemGuestGoals = null;
        ir.pridevia.app.football.HostGuestModel itemHost = null;
        ir.pridevia.app.football.HostGuestModel itemGuest = null;
        String itemHostNamee = null;

        // Either bit qualifies: after setItem 0x1 & 0x3 = 1, after invalidateAll 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves host and guest null, and each side is read only when non-null, so
            // a missing side yields null goals, name and logo for just that side.
            if (item != null) {
                // read item.getHost()
                itemHost = item.getHost();
                // read item.getGuest()
                itemGuest = item.getGuest();
            }


            if (itemHost != null) {
                // read item.getHost().getGoals()
                itemHostGoals = itemHost.getGoals();
                // read item.getHost().getNamee()
                itemHostNamee = itemHost.getNamee();
                // read item.getHost().getTeamLogo()
                itemHostTeamLogo = itemHost.getTeamLogo();
            }
            if (itemGuest != null) {
                // read item.getGuest().getGoals()
                itemGuestGoals = itemGuest.getGoals();
                // read item.getGuest().getNamee()
                itemGuestNamee = itemGuest.getNamee();
                // read item.getGuest().getTeamLogo()
                itemGuestTeamLogo = itemGuest.getTeamLogo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ir.pridevia.app.BindingAdapterKt.srcTeam(this.imageView42, itemHostTeamLogo);
            ir.pridevia.app.BindingAdapterKt.srcTeam(this.imageView43, itemGuestTeamLogo);
            // textView71 and textView72 take host and guest goals; textView73 shows the guest name
            // and textView74 the host name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView71, itemHostGoals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView72, itemGuestGoals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView73, itemGuestNamee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView74, itemHostNamee);
            // Time and status adapters receive the whole model, which may be null.
            ir.pridevia.app.BindingAdapterKt.setMatchTime(this.textView75, item);
            ir.pridevia.app.BindingAdapterKt.setMatchStatus(this.textView76, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
