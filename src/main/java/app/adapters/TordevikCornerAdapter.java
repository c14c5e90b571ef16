/*
 * Shows corner entries as banner rows. Each bind puts a fixed placeholder image in the banner,
 * then loads the cover photo URL into it, and can stretch the row to full width at 200 dp high.
 * Tapping a banner starts TordevikCornerActivity through the adapter's context, carrying the
 * corner as a serializable extra and a type string chosen from the corner's type.
 */
package app.adapters;

import app.core.AppUtils;
import app.databinding.ItemBadgeBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.corner.TordevikCorner;
import com.tordevik.child.views.activities.TordevikCornerActivity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TordevikCornerAdapter extends RecyclerView.Adapter<TordevikCornerAdapter.TordevikCornerViewHolder> {
    private Context context;
    private final List corners;
    /**
     * When true, every bound row is resized to match its parent's width at a fixed height; when
     * false, the layout's size is left alone.
     */
    private final boolean fullWidth;

    public TordevikCornerAdapter(Context mcontext, List<TordevikCorner> eCornerList, boolean fullWidth) {
        super();
        this.context = mcontext;
        this.corners = eCornerList;
        this.fullWidth = fullWidth;
    }

    // Default-argument constructor: bit 4 of the mask means fullWidth was omitted
    public TordevikCornerAdapter(Context mcontext, List eCornerList, boolean fullWidth, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument pattern: with that mask bit set, fullWidth becomes false,
        // otherwise the passed value is kept.
        this(mcontext, eCornerList, (mask & 4) != 0 ? false : fullWidth);
    }

    /**
     * Both branches start TordevikCornerActivity with the corner under "data". Only "descriptive"
     * gets type "descriptive". Every other type, null included, gets "video".
     */
    private static final void openCorner(TordevikCorner cornerData, TordevikCornerAdapter adapter, View view) {
        Bundle bundle;
        Intent intent;
        // The two branches differ only in the "type" extra string.
        if (Objects.equals(cornerData.getType(), "descriptive")) {
            bundle = new Bundle();
            // putSerializable requires TordevikCorner to be Serializable.
            bundle.putSerializable("data", cornerData);
            intent = new Intent(adapter.context, TordevikCornerActivity.class);
            intent.putExtra("type", "descriptive");
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        } else {
            bundle = new Bundle();
            bundle.putSerializable("data", cornerData);
            intent = new Intent(adapter.context, TordevikCornerActivity.class);
            intent.putExtra("type", "video");
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }

    }

    @Override
    public TordevikCornerAdapter.TordevikCornerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemBadgeBinding binding = ItemBadgeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TordevikCornerAdapter.TordevikCornerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TordevikCornerViewHolder viewHolder, int i) {
        TordevikCorner corner = (TordevikCorner) this.corners.get(i);
        ItemBadgeBinding binding = viewHolder.getBinding();
        ImageView icon = binding.banner;
        // Setting the placeholder first replaces whatever image a recycled holder showed before
        // the cover photo is requested.
        binding.banner.setImageResource(2131231290);
        AppUtils.loadImageFromUrl(icon, corner.getCoverPhoto(), this.context);
        if (this.fullWidth) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT. fullWidth is fixed for the whole adapter,
            // so every holder gets the same size and nothing needs resetting when it is false.
            binding.container.getLayoutParams().width = -1;
            float density = this.context.getResources().getDisplayMetrics().density;
            // Converts 200 dp to pixels, rounded to the nearest pixel: at density 1.3333 this
            // gives 266.66 + 0.5, truncated to 267.
            binding.container.getLayoutParams().height = (int) (200 * density + 0.5F);
        }

        // The lambda captures this bind's corner, so a recycled holder opens the corner it
        // currently shows.
        binding.bannerContainer.setOnClickListener(view -> openCorner(corner, this, view));
    }

    @Override
    public int getItemCount() {
        return this.corners.size();
    }

    public final class TordevikCornerViewHolder extends RecyclerView.ViewHolder {
        private final ItemBadgeBinding binding;

        public TordevikCornerViewHolder(ItemBadgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemBadgeBinding getBinding() {
            return this.binding;
        }
    }
}
