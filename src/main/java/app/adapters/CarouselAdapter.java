/*
 * Shows a fixed set of LoginCarouselItem entries as swipeable cards, one inflated SongItemBinding
 * per view holder. RecyclerView asks onCreateViewHolder for a holder and then onBindViewHolder,
 * which hands off to bindCarousel and then to the holder's bind. The list is kept by reference and
 * no method here changes it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SongItemBinding;

import java.util.List;

public final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {
    private final List<LoginCarouselItem> items;

    public final class CarouselViewHolder extends RecyclerView.ViewHolder {
        private final SongItemBinding binding;

        public CarouselViewHolder(SongItemBinding songItemBinding) {
            super(songItemBinding.getRoot());
            this.binding = songItemBinding;
        }

        /**
         * Sets the item on the binding for the layout's own expressions, then sets the image from
         * the item's resource id directly.
         */
        public final void bind(LoginCarouselItem loginCarouselItem) {
            this.binding.setViewModel(loginCarouselItem);
            this.binding.imageView.setImageResource(loginCarouselItem.getImageRes());
        }
    }

    public CarouselAdapter(List<LoginCarouselItem> list) {
        this.items = list;
    }

    public void bindCarousel(CarouselViewHolder carouselViewHolder, int position) {
        // Assumes position is within 0 to size minus one, as RecyclerView supplies it; any other
        // value throws from List.get.
        carouselViewHolder.bind(this.items.get(position));
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SongItemBinding inflateWith = SongItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CarouselViewHolder(inflateWith);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder carouselViewHolder, int position) {
        bindCarousel(carouselViewHolder, position);
    }
}
