/*
 * Shows a list of student uploads as image cards in a RecyclerView. onCreateViewHolder inflates a
 * CardImageBinding for each holder, and onBindViewHolder looks up the item by position and hands
 * it to HomeworkViewHolder.bind. bind picks the card's content from the item type. A HomeWork item
 * loads its file into the left image and shows or hides the right image according to
 * showDeleteButton, while an Add item shows a fixed drawable and always hides the right image.
 * Each bind also re-registers click listeners that pass the bound item to onItemClick or, when
 * set, onDeleteClick.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;
import app.databinding.CardImageBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.submittedHomeworks.HomeWork;
import com.tordevik.child.models.pojo.submittedHomeworks.StudentUploadsList;

import java.util.List;

/**
 * Adapter for displaying homework upload images.
 * Supports optional delete functionality and item click handling.
 *
 * @param homeworks A list of StudentUploadsList objects.
 * @param showDeleteButton Whether to show the delete icon on each item.
 * @param onItemClick A callback triggered when an item is clicked.
 * @param onDeleteClick (Optional) A callback triggered when the delete icon is clicked.
 */
public final class HomeworkListAdapter extends RecyclerView.Adapter<HomeworkListAdapter.HomeworkViewHolder> {

    /**
     * Kept by reference, not copied, so later changes to the caller's list change getItemCount and
     * what gets bound, though nothing here notifies the RecyclerView of them.
     */
    private final List homeworks;
    private final boolean showDeleteButton;
    private final Function1 onItemClick;
    /**
     * May be null, which makes taps on the right image do nothing.
     */
    private final Function1 onDeleteClick;

    public HomeworkListAdapter(List<StudentUploadsList> homeworks,
                               boolean showDeleteButton,
                               Function1 onItemClick,
                               Function1 onDeleteClick) {
        Intrinsics.checkNotNullParameter(homeworks, "homeworks");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.homeworks = homeworks;
        this.showDeleteButton = showDeleteButton;
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
    }

    /**
     * Default-argument entry point: bit 2 of mask replaces showDeleteButton with false and bit 8
     * replaces onDeleteClick with null. For example, mask 10 applies both defaults, while mask 0
     * passes every argument through unchanged.
     */
    public HomeworkListAdapter(List homeworks, boolean showDeleteButton, Function1 onItemClick, Function1 onDeleteClick, int mask, DefaultConstructorMarker marker) {
        this(homeworks, (mask & 2) != 0 ? false : showDeleteButton, onItemClick, (mask & 8) != 0 ? null : onDeleteClick);
    }

    public final boolean getShowDeleteButton() {
        return this.showDeleteButton;
    }

    public final Function1 getOnItemClick() {
        return this.onItemClick;
    }

    public final Function1 getOnDeleteClick() {
        return this.onDeleteClick;
    }

    /**
     * Binds the homework at the given position to the ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeworkViewHolder holder, int position) {
        // The cast requires every element to be a StudentUploadsList, otherwise binding throws
        // ClassCastException.
        holder.bind((StudentUploadsList) homeworks.get(position));
    }

    /**
     * Inflates the item layout and returns a ViewHolder instance.
     */
    @Override
    @NonNull
    public HomeworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed so the card gets the parent's layout params, and attachToRoot is
        // false because RecyclerView attaches item views itself.
        CardImageBinding inflate = CardImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new HomeworkViewHolder(inflate);
    }

    /**
     * Returns the total number of items in the list.
     */
    public int getItemCount() {
        return this.homeworks.size();
    }

    public final class HomeworkViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so each rebind of a recycled holder reuses the same inflated views.
         */
        private final CardImageBinding binding;

        public HomeworkViewHolder(@NonNull CardImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /** Handles item click to notify external listener. */
        private static final void handleItemClick(HomeworkListAdapter this$0, StudentUploadsList $homework, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($homework, "$homework");
            // Whatever the callback returns is ignored.
            this$0.getOnItemClick().invoke($homework);
        }

        /** Handles delete icon click, if a delete callback is set. */
        private static final void handleDeleteClick(HomeworkListAdapter this$0, StudentUploadsList $homework, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($homework, "$homework");
            // Read at click time, so the adapter's current callback decides what happens, and a
            // null callback makes the tap a no-op.
            Function1 it2 = this$0.getOnDeleteClick();
            if (it2 != null) {
                Unit unused = (Unit) it2.invoke($homework);
            }
        }

        /**
         * Binds homework data to the view holder.
         * Loads image and configures delete icon visibility.
         */
        public final void bind(@NonNull StudentUploadsList homework) {
            Intrinsics.checkNotNullParameter(homework, "homework");
            CardImageBinding itemBinding = this.binding;
            HomeworkListAdapter adapter = HomeworkListAdapter.this;
            HomeWork type = homework.getType();
            // A null type makes this enum switch throw NullPointerException. A value matched by
            // neither case leaves the images and delete icon as a previous binding of this
            // recycled holder left them.
            switch (type) {
                case HomeWork:
                    ImageView imageView = itemBinding.leftImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "homeworkThumbnail");
                    String file = homework.getFile();
                    Context context = itemBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    AppUtils.loadImage(imageView, file, context, null);
                    // Both branches set the visibility explicitly, because a recycled holder would
                    // otherwise keep the visibility from the item it showed before.
                    if (adapter.getShowDeleteButton()) {
                        ImageView imageView2 = itemBinding.rightImage;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "deleteButton");
                        AppUtils.showView(imageView2);
                        break;
                    } else {
                        ImageView imageView3 = itemBinding.rightImage;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "deleteButton");
                        AppUtils.hideView(imageView3);
                        break;
                    }
                case Add:
                    // Add rows hide the delete icon even when showDeleteButton is true, so only
                    // HomeWork rows can show it.
                    itemBinding.leftImage.setImageResource(R.drawable.ic_add_profile_pic);
                    ImageView imageView4 = itemBinding.rightImage;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "deleteButton");
                    AppUtils.hideView(imageView4);
                    break;
            }
            // The listeners are replaced on every bind so they capture the item now bound. Without
            // this, a recycled holder would report the item it showed earlier.
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeworkListAdapter.HomeworkViewHolder.handleItemClick(adapter, homework, view);
                }
            });
            // This listener is attached for both row types, so only the hidden icon keeps Add rows
            // from reaching onDeleteClick.
            itemBinding.rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeworkListAdapter.HomeworkViewHolder.handleDeleteClick(adapter, homework, view);
                }
            });
        }
    }
}
