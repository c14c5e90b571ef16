/*
 * Displays Bookmark2 entries in a RecyclerView, one DetailHeaderBinding row each.
 * onCreateViewHolder inflates the row into a BookmarkViewHolder. bindBookmark fills that row's
 * labels from the bookmark at its position and wires the header, right icon and left icon to the
 * item, edit and delete listeners. The constructor keeps the caller's list object, so
 * removeBookmark and outside changes alter what getItemCount and binding read. showDetails is
 * fixed at construction and decides, for every row, whether the subject and chapter names are
 * shown or those two labels and the video label are hidden.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.bookmark.Bookmark2;
import app.core.AppUtils;
import app.core.ItemClickListener;
import app.databinding.DetailHeaderBinding;

import com.tordevik.child.models.pojo.coredata.Chapter;
import com.tordevik.child.models.pojo.coredata.Subject;

import java.util.List;

/**
 * Adapter class for displaying a list of bookmarks.
 *
 * @param bookmarkList  The list of bookmarks.
 * @param clickListener The click listener for bookmark items.
 */
final public class BookmarkAdapter
        extends RecyclerView.Adapter {

    /**
     * The same list object passed to the constructor; positions given to bindBookmark index
     * straight into it.
     */
    private final List<Bookmark2> bookmarks;
    private final ItemClickListener clickListener;
    private final OnItemSelectedListener editListener;
    private final OnItemClickListener deleteListener;
    /**
     * Fixed per adapter: true hides three labels in every row, false fills the subject and chapter
     * labels.
     */
    private final boolean showDetails;

    /**
     * Removes a bookmark from the list.
     *
     * @param bookmark The bookmark to remove.
     */
    public final void removeBookmark(Bookmark2 bookmark) {
        // List.remove(Object) drops only the first element equal to bookmark and does nothing when
        // none matches. No RecyclerView change notification is sent from this method.
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        bookmarks.remove(bookmark);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns BookmarkViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBookmark((BookmarkViewHolder) holder, position);
    }

    public void bindBookmark(BookmarkViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Bookmark2 bookmark = bookmarks.get(position);
        DetailHeaderBinding binding =   holder.getBinding();
        binding.labelFour.setText(bookmark.getTitle());
        // The int cast applies to getTime() before the division, so a time of 125000 becomes 125
        // whole seconds before formatting.
        binding.labelTwo.setText(String.valueOf(AppUtils.formatSeconds((int) bookmark.getTime() / 1000)));
        binding.labelOne.setText(bookmark.getVideo().getName());
        // A missing subject or chapter leaves the matching label with null text rather than
        // failing.
        if (!showDetails) {
            TextView textViewSubName = binding.labelThree;
            Subject subject = bookmark.getSubject();
            textViewSubName.setText(subject != null ? subject.getName() : null);
            TextView textViewChapName = binding.labelFive;
            Chapter chapter = bookmark.getChapter();
            textViewChapName.setText(chapter != null ? chapter.getName() : null);
        } else {
            // labelOne was already given the video name above, so in this mode that name is set
            // but not visible.
            TextView textViewSubName = binding.labelThree;
            Intrinsics.checkNotNullExpressionValue(textViewSubName, "textViewSubName");
            AppUtils.hideView(textViewSubName);
            TextView textViewChapName = binding.labelFive;
            Intrinsics.checkNotNullExpressionValue(textViewChapName, "textViewChapName");
            AppUtils.hideView(textViewChapName);
            TextView textViewVideoName = binding.labelOne;
            Intrinsics.checkNotNullExpressionValue(textViewVideoName, "textViewVideoName");
            AppUtils.hideView(textViewVideoName);
        }

        // Each click target carries the bookmark as its tag, so a listener can read the item from
        // the view it is handed.
        binding.headerLayout.setTag(bookmark);
        // The position is looked up with getLayoutPosition when the click happens, not taken from
        // the bound position, so a row that has moved since binding reports where it now sits.
        PushDownAnim.setPushDownAnimTo(binding.headerLayout).setOnClickListener(view -> onItemClick(this, holder, view));
        binding.rightIcon.setTag(bookmark);
        PushDownAnim.setPushDownAnimTo(binding.rightIcon).setOnClickListener(view -> onEditClick(this, holder, view));
        ImageView leftIcon = binding.leftIcon;
        leftIcon.setTag(bookmark);
        // The delete listener receives the left icon captured here rather than the view argument
        // of the click.
        PushDownAnim.setPushDownAnimTo(leftIcon).setOnClickListener(view -> onDeleteClick(this, leftIcon, holder, view));
    }

    /**
     * ViewHolder class for bookmark items.
     *
     * @param binding The view binding for the bookmark item layout.
     */
    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        private final DetailHeaderBinding binding;

        /**
         * A null binding fails at binding.getRoot() in the super call, before the null check can
         * run.
         */
        public BookmarkViewHolder(DetailHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DetailHeaderBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DetailHeaderBinding binding = DetailHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new BookmarkViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Receives the adapter and holder explicitly in place of captured variables, and forwards the
     * clicked view and the current layout position to clickListener.onItemClick2.
     */
    private static final void onItemClick(BookmarkAdapter this$0, BookmarkViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        this$0.clickListener.onItemClick2(it, holder.getLayoutPosition());
    }

    private static final void onEditClick(BookmarkAdapter this$0, BookmarkViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        this$0.editListener.onItemSelected(it, holder.getLayoutPosition());
    }

    private static final void onDeleteClick(BookmarkAdapter this$0, ImageView $this_apply, BookmarkViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        this$0.deleteListener.onItemClick($this_apply, holder.getLayoutPosition());
    }

    public BookmarkAdapter(List<Bookmark2> bookmarkList, ItemClickListener clickListener,
            OnItemSelectedListener editListener, OnItemClickListener deleteListener,
            boolean showDetails) {
        Intrinsics.checkNotNullParameter(bookmarkList, "bookmarkList");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(editListener, "editListener");
        Intrinsics.checkNotNullParameter(deleteListener, "deleteListener");
        this.bookmarks = bookmarkList;
        this.clickListener = clickListener;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
        this.showDetails = showDetails;
    }

    /**
     * Only the 16 bit of i is tested. When it is set, showDetails is replaced by true, so i = 16
     * yields detail mode and i = 0 keeps the given flag; the marker is not read.
     */
    public BookmarkAdapter(List bookmarkList, ItemClickListener clickListener, OnItemSelectedListener editListener, OnItemClickListener deleteListener, boolean showDetails, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(bookmarkList, clickListener, editListener, deleteListener, (i & 16) != 0 ? true : showDetails);
    }
}
