/*
 * Shows a set of image URLs as RecyclerView rows, each loaded with Glide. A set has no positions,
 * so bindImage copies it into a list on every bind and takes the element at the requested index.
 * Rows therefore follow the set's iteration order, and the row count comes from the set's size.
 * Each row has two clickable views with separate listeners: imageView reports to the
 * ItemClickListener with a position, and btn_eventImage reports to the plain View.OnClickListener.
 * Both listeners receive the URL in the clicked view's tag.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.ItemClickListener;

import com.bumptech.glide.Glide;
import com.tordevik.child.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Adapter that shows a set of image URLs.
 */

public final class ImageAdapter extends RecyclerView.Adapter {
    private final Context context;
    private Set images;
    private final ItemClickListener itemClickListener;


    private final View.OnClickListener viewClickListener;

    public ImageAdapter(Context context, Set<String> images, ItemClickListener  onClickListener, View.OnClickListener viewClickListener) {
        this.context = context;
        this.images = images;
        this.itemClickListener = onClickListener;
        this.viewClickListener = viewClickListener;
    }

     @Override
     public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageAdapter.ImageViewHolder imageViewHolder = (ImageAdapter.ImageViewHolder) holder;
        this.bindImage(imageViewHolder, position);
     }

    public final Context getContext() {
        return this.context;
    }



    public void bindImage(ImageAdapter.ImageViewHolder imageViewHolder, final int position) {

        // A set has no index, so the element is taken in iteration order
        final Object imgUrl = new ArrayList<Object>(this.images).get(position);

        // The picture is drawn into btn_eventImage, not into the view whose id is imageView; see
        // loadImage.
        imageViewHolder.loadImage((String) imgUrl, position);

        View itemView = imageViewHolder.itemView;

        ((ImageView)itemView.findViewById(R.id.imageView)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                it.setTag(imgUrl);
                itemClickListener.onItemClick2(it, position);
            }
        }));

        ((ImageView)itemView.findViewById(R.id.btn_eventImage)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                it.setTag(imgUrl);
                viewClickListener.onClick(it);

            }

        }));


    }

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = AppUtils.inflateView(viewGroup, R.layout.img_chat, false);
        return new ImageAdapter.ImageViewHolder(itemLayoutView);

}



    @Override
    public int getItemCount() {
        return this.images.size();
    }

    /**
     * Kept non-static so loadImage can reach the adapter's stored context through
     * ImageAdapter.this.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View itemView) {
            super(itemView);

        }


        /**
         * Glide uses the adapter's context rather than the row's, and the result goes into
         * btn_eventImage.
         */
        public final void loadImage(String imgUrl, int position) {
            Glide.with(ImageAdapter.this.getContext()).load(imgUrl).into((ImageView) itemView.findViewById(R.id.btn_eventImage));
        }

    }




}
