/*
 * Shows offers as rows of title, description and promo code. bindOffer looks up the offer at the
 * position and hands it to populateOffer. populateOffer fills the three text views and sets a
 * listener on the apply view.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.offers.Offer;

import java.util.List;

public final class OfferAdapter extends RecyclerView.Adapter {
    private final List offers;

    public OfferAdapter(List<Offer> offersList) {
        this.offers = offersList;
    }

   /**
    * Finds each view by id on every bind, because the holder caches no views.
    */
   private final void populateOffer(Offer item, final OfferAdapter.OfferViewHolder holder) {
      View itemView = holder.itemView;
      ((TextView)itemView.findViewById(R.id.offer_title)).setText(item.getTitle());
      ((TextView)itemView.findViewById(R.id.offer_description)).setText(item.getDescription());
      ((TextView)itemView.findViewById(R.id.offer_promocode)).setText(item.getPromocode());
      // Clicks on this view do nothing
      ((TextView)itemView.findViewById(R.id.offer_apply)).setOnClickListener(view -> {
      });
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      OfferAdapter.OfferViewHolder holder = (OfferAdapter.OfferViewHolder)viewHolder;
      this.bindOffer(holder, position);
   }

   public void bindOffer(OfferAdapter.OfferViewHolder holder, int position) {
      Offer item = (Offer)this.offers.get(position);
      this.populateOffer(item, holder);
   }

   @Override
   public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false so RecyclerView attaches the view itself, while the parent still
      // supplies the layout params.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item, parent, false);
      return new OfferViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return  this.offers.size();
   }

   public final class OfferViewHolder extends RecyclerView.ViewHolder {
      public OfferViewHolder(View itemView) {
         super(itemView);
      }
   }
}
