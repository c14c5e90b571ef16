/*
 * Displays ImagesList entries as two-image rows and lets callers add or remove entries while
 * keeping RecyclerView notified. bindImage hands the layout work and the Glide load to
 * ImageViewHolder.bind, then tags firstImage and wires two clicks. A tap on firstImage reports the
 * live adapter position through ItemClickListener.onItemClick2. A tap on secondImage tags that
 * view with the item and passes it to the View.OnClickListener. Item ids come from each entry's
 * image id.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemClickListener;
import app.databinding.TwoImageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tordevik.child.models.pojo.mynotes.ImagesList;

import java.util.List;
import java.util.Objects;

import org.jetbrains.anko.AnkoLogger;

public final class ImagesAdapter extends RecyclerView.Adapter implements AnkoLogger {

    /**
     * This is the caller's list itself; addImages, addImage and removeImage change it in place.
     */
    private List<ImagesList> images;
    private final ItemClickListener clickListener;
    private final android.view.View.OnClickListener onViewClickListener;
    private final Context context;

    public ImagesAdapter(Context context,
                         List<ImagesList> images,
                         ItemClickListener clickListener,
                         View.OnClickListener onViewClickListener) {
        this.context = context;
        this.images = images;
        this.clickListener = clickListener;
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * containsAll skips the whole batch when every element is already present, so an empty batch
     * changes nothing. Otherwise every element is appended, including ones already in the list,
     * and the whole list is redrawn.
     */
    public final void addImages(List images) {
        if (!this.images.containsAll(images)) {
            this.images.addAll(images);
            notifyDataSetChanged();
        }
    }

    /**
     * With a null list the add is skipped, but a full refresh still runs.
     */
    public final void addImage(ImagesList newImage) {
        if (this.images != null) {
            this.images.add(newImage);
        }
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public long getItemId(int position) {
        return this.images.get(position).getImageid();
    }

    public void bindImage(ImageViewHolder holder, int position) {
        ImagesList image = this.images.get(position);
        holder.bind(image, position);

        TwoImageBinding binding = holder.getBinding();
        binding.firstImage.setTag(image);

        // The holder's current adapter position is read at click time and is the value reported.
        binding.firstImage.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClicked(ImagesAdapter.this, currentPosition, view);
            }
        });
        binding.secondImage.setOnClickListener(view -> onImageClicked(image, ImagesAdapter.this, view));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TwoImageBinding binding = TwoImageBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false
        );
        return new ImageViewHolder(binding);
    }

    public final void removeImage(ImagesList imageItem) {
        // indexOf is read before removal so that notifyItemRemoved gets the slot the item held.
        // remove deletes the first equal element, which is the same slot.
        int index = this.images.indexOf(imageItem);
        this.images.remove(imageItem);
        notifyItemRemoved(index);
    }

    @Override
    public String getLoggerTag() {
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    // Inner ViewHolder class
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final TwoImageBinding binding;
        /**
         * These three values are captured once from the freshly inflated layout. Non-canvas rows
         * restore them, undoing what a canvas item did to a recycled holder.
         */
        private final boolean defaultAdjustViewBounds;
        private final ImageView.ScaleType defaultScaleType;
        private final int defaultFirstVisibility;

        public ImageViewHolder(TwoImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultAdjustViewBounds = binding.secondImage.getAdjustViewBounds();
            this.defaultScaleType = binding.secondImage.getScaleType();
            this.defaultFirstVisibility = binding.firstImage.getVisibility();
        }

        public final TwoImageBinding getBinding() {
            return binding;
        }

        public final void bind(ImagesList image, int position) {
            Objects.requireNonNull(image);

            // Canvas images stretch to fill the second image and hide the first. Non-canvas rows
            // restore the layout's original settings.
            if (image.isCanvas()) {
                binding.secondImage.setAdjustViewBounds(false);
                binding.secondImage.setScaleType(ImageView.ScaleType.FIT_XY);
                binding.firstImage.setVisibility(View.GONE);
            } else {
                binding.secondImage.setAdjustViewBounds(defaultAdjustViewBounds);
                binding.secondImage.setScaleType(defaultScaleType);
                binding.firstImage.setVisibility(defaultFirstVisibility);
            }

            // getImageName is handed to Glide as the model to load.
            RequestBuilder requestBuilder = Glide.with(ImagesAdapter.this.getContext())
                    .load(image.getImageName());

            Objects.requireNonNull(binding.secondImage);
            requestBuilder.into(binding.secondImage);

            String logTag = ImagesAdapter.this.getLoggerTag();
            // The message is built and logged only when INFO is loggable for the adapter's tag.
            if (Log.isLoggable(logTag, Log.INFO)) {
                String message = "Notes Image = " + image.getImageName();
                String log = (message != null) ? message.toString() : "null";
                Log.i(logTag, log);
            }
        }
    }

    // Click listener for image item
    private final static void onItemClicked(ImagesAdapter adapter, int position, View view
    ) {
        adapter.clickListener.onItemClick2(view, position);
    }

    // Click listener for image view clicks
    private final static void onImageClicked(ImagesList image, ImagesAdapter adapter, View view
    ) {
        // The listener receives only the view; this tag carries the tapped row's ImagesList.
        view.setTag(image);
        adapter.onViewClickListener.onClick(view);
    }
}
