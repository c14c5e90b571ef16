/*
 * Generated data binding for the song row: it keeps the views found at construction, a
 * LoginCarouselItem view model and a dirty-bit mask. setViewModel or invalidateAll sets bits and
 * asks for a rebind; when the library later runs executeBindings, it takes and clears the mask
 * under a lock and copies the item's title and subtitle into the two TextViews. The mask is read
 * and written only inside synchronized blocks, so a change arriving during a refresh sets bits
 * again for the next pass instead of being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.adapters.LoginCarouselItem;

import app.R;

public class SongItemBindingImpl extends SongItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageView is found by id, into slot 3 of the four-slot bindings array; slot 0 is
        // the root, and slots 1 and 2 are the two bound TextViews that mapBindings finds by their
        // binding tags.
        sViewsWithIds.put(R.id.imageView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any refresh runs.
     */
    private long mDirtyFlags = -1L;

    public SongItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills four slots, which the private constructor then
        // casts to the view types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SongItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange below
        // never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags that mapBindings used to locate these views leaves their tags
        // free for other code.
        this.songTitle.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind so the first refresh writes the view
        // model's values, or nulls if none is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setViewModel that runs after this point sets its
        // bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArtist = null;
        java.lang.String viewModelTitle = null;
        LoginCarouselItem viewModel = mViewModel;

        // Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll(). Either one makes this refresh read
        // the view model again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model both strings stay null, so the setText calls below clear the
                // two TextViews rather than leave old text in them.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // The second TextView shows the item's subtitle, even though the local
                    // variable calls it the artist.
                    viewModelArtist = viewModel.getSubTitle();
                }
        }
        // Uses the same mask as the read above, so the views are written only on passes that also
        // read the model.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelArtist);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True whenever any bit is set, including right after construction, until
                // executeBindings clears the mask.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the mask rather than OR-ing into it, so a pending 0x1 bit is replaced; the
            // 0x3 mask in executeBindings treats both bits the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginCarouselItem viewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before asking the base class to schedule the rebind
        // that will run executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the viewModel variable, the one setViewModel notifies.
        if (1 == variableId) {
            setViewModel((LoginCarouselItem) variable);
            return true;
        }
        // Any other variable id is rejected, so the caller learns this layout has no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so there is no change to react to.
        return false;
    }
}
