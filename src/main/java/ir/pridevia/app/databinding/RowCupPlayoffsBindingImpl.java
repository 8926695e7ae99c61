/*
 * Binds one playoff row to a Node and fills it from the node's first match: host and guest logos,
 * goals and names, plus match time and status. The constructor collects the layout's eleven view
 * slots, clears their binding tags, registers itself on the root and calls invalidateAll so a
 * first pass is queued. setItem (or setVariable with BR.item) stores the node, raises flag 0x1 and
 * requests a rebind; executeBindings later takes and clears the flags and rewrites all eight bound
 * views. mDirtyFlags is the state shared between the setters and the binding pass, always read and
 * written under the object's lock.
 */
package ir.pridevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.pridevia.app.R;
import ir.pridevia.app.football.Node;

public class RowCupPlayoffsBindingImpl extends RowCupPlayoffsBinding {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two divider views are looked up by resource id, into slots 9 and 10; the bound
     * views fill slots 0 to 8 from their binding tags in the layout.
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

    /**
     * mapBindings walks the root and returns an 11-element array: slot 0 is the root
     * ConstraintLayout, 1 to 8 the bound image and text views, 9 and 10 the id-only views.
     */
    public RowCupPlayoffsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 0 means no observable fields are watched, which is why onFieldChange
     * can always return false.
     */
    private RowCupPlayoffsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Tags used to find bound views are cleared once the views are captured, so they do not
        // stay on the views after mapping.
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
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes every view even if setItem is never called; with
        // no item all texts and logos are set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending 0x1 is dropped but nothing is lost, because any
            // nonzero value masked with 0x3 triggers the full write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction (-1L, then 0x2) until executeBindings zeroes the flags, and again
        // after each setItem.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.item so the caller can tell the variable is not on
     * this layout; a non-Node value under BR.item fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ir.pridevia.app.BR.item == variableId) {
            setItem((Node) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Node Item) {
        // The field is written before the flag is raised, so the pass triggered by this call reads
        // the new node.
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
        // Copy and clear under the lock: a setItem that lands while views are being written raises
        // a fresh flag and queues another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        Node item = mItem;
        String itemFirstMatchHostTeamLogo = null;
        String itemFirstMatchGuestTeamLogo = null;
        String itemFirstMatchHostGoals = null;
        String itemFirstMatchGuestNamee = null;
        String itemFirstMatchGuestGoals = null;
        ir.pridevia.app.football.HostGuestModel itemFirstMatchHost = null;
        ir.pridevia.app.football.Match itemFirstMatch = null;
        ir.pridevia.app.football.HostGuestModel itemFirstMatchGuest = null;
        String itemFirstMatchHostNamee = null;

        // Mask 0x3 covers both flags; for example 0x2 after construction gives 0x2 & 0x3 = 2 and
        // 0x1 after setItem gives 1, so either case re-reads the node.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each level is read only when its parent is non-null, so a node with no first match,
            // host or guest leaves the matching strings null instead of throwing.
            if (item != null) {
                // read item.getFirstMatch()
                itemFirstMatch = item.getFirstMatch();
            }


            if (itemFirstMatch != null) {
                // read item.getFirstMatch().getHost()
                itemFirstMatchHost = itemFirstMatch.getHost();
                // read item.getFirstMatch().getGuest()
                itemFirstMatchGuest = itemFirstMatch.getGuest();
            }


            if (itemFirstMatchHost != null) {
                // read item.getFirstMatch().getHost().getNamee()
                itemFirstMatchHostNamee = itemFirstMatchHost.getNamee();
                // read item.getFirstMatch().getHost().getTeamLogo()
                itemFirstMatchHostTeamLogo = itemFirstMatchHost.getTeamLogo();
                // read item.getFirstMatch().getHost().getGoals()
                itemFirstMatchHostGoals = itemFirstMatchHost.getGoals();
            }
            if (itemFirstMatchGuest != null) {
                // read item.getFirstMatch().getGuest().getNamee()
                itemFirstMatchGuestNamee = itemFirstMatchGuest.getNamee();
                // read item.getFirstMatch().getGuest().getGoals()
                itemFirstMatchGuestGoals = itemFirstMatchGuest.getGoals();
                // read item.getFirstMatch().getGuest().getTeamLogo()
                itemFirstMatchGuestTeamLogo = itemFirstMatchGuest.getTeamLogo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ir.pridevia.app.BindingAdapterKt.srcTeam(this.imageView42, itemFirstMatchHostTeamLogo);
            ir.pridevia.app.BindingAdapterKt.srcTeam(this.imageView43, itemFirstMatchGuestTeamLogo);
            // Goals go to textView71 (host) and textView72 (guest), while names are swapped in
            // order: textView73 gets the guest name and textView74 the host name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView71, itemFirstMatchHostGoals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView72, itemFirstMatchGuestGoals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView73, itemFirstMatchGuestNamee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView74, itemFirstMatchHostNamee);
            // Time and status receive the whole node, possibly null, not a value read from the
            // match.
            ir.pridevia.app.BindingAdapterKt.setMatchTime(this.textView75, item);
            ir.pridevia.app.BindingAdapterKt.setMatchStatus(this.textView76, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
