/*
 * Shows a list of standards in a RecyclerView, one ListItemBinding row per standard with its name
 * and a button. Each holder keeps the button's inflated colors and restores them on every bind. A
 * button click applies the clicked colors and passes that standard to the constructor's onClick
 * function.
 */
package app.adapters;

import app.databinding.ListItemBinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.standards.Standard;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.StandardViewHolder> {
    /**
     * Caller's list, held by reference; each element is cast to Standard when bound.
     */
    private final List standards;
    private final Function1 onClick;

    public StandardAdapter(List<Standard> standardList, Function1 onClick) {
        super();
        this.standards = standardList;
        this.onClick = onClick;
    }

    public static final Function1 getOnClick(StandardAdapter adapter) {
        return adapter.onClick;
    }

    @Override
    public StandardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StandardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StandardAdapter.StandardViewHolder holder, int position) {
        holder.bind((Standard) this.standards.get(position));
    }

    @Override
    public int getItemCount() {
        return this.standards.size();
    }

    public final class StandardViewHolder extends RecyclerView.ViewHolder {
        private final ListItemBinding binding;
        /**
         * Read right after inflation, so these are the button's layout defaults rather than
         * clicked-state colors.
         */
        private final ColorStateList defaultTextColors;
        private final ColorStateList defaultBackgroundTint;

        public StandardViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultTextColors = binding.button.getTextColors();
            this.defaultBackgroundTint = binding.button.getBackgroundTintList();
        }

        private static final void onStandardClick(ListItemBinding binding, StandardAdapter adapter, Standard standard, View view) {
            // The clicked-state colors are set only here; bind restores the layout's original
            // colors when a view is rebound.
            binding.button.setTextColor(binding.getRoot().getContext().getColor(2131100136));
            binding.button.setBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), 2131100104));
            // The callback runs after the recolor and receives the standard captured when this
            // holder was last bound.
            StandardAdapter.getOnClick(adapter).invoke(standard);
        }

        public final void bind(Standard standard) {
            this.binding.setName(standard.getName());
            // Without this reset, a recycled holder that was clicked earlier would show the
            // clicked colors for another standard.
            this.binding.button.setTextColor(this.defaultTextColors);
            this.binding.button.setBackgroundTintList(this.defaultBackgroundTint);
            ListItemBinding itemBinding = this.binding;
            StandardAdapter adapter = StandardAdapter.this;
            // Rebinding the listener on each bind keeps the click tied to the standard currently
            // shown.
            itemBinding.button.setOnClickListener(view -> onStandardClick(itemBinding, adapter, standard, view));
        }
    }
}
