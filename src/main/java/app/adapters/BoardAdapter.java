/*
 * Shows a list of boards in a RecyclerView, one inflated ListItemBinding row per board with its
 * name, an optional Glide thumbnail and a button. Each view holder saves the button's layout
 * colors when it is created, and bind puts them back on every rebind. A button click swaps in the
 * clicked colors, then passes the board to the onClick function given to the constructor. The
 * adapter keeps the caller's list reference and reads it on every bind and count.
 */
package app.adapters;

import app.databinding.ListItemBinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordevik.child.models.pojo.boards.Board;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.BoardViewHolder> {
    /**
     * Caller's list, held by reference; onBindViewHolder casts each element to Board.
     */
    private final List boards;
    private final Function1 onClick;

    public BoardAdapter(List<Board> boardList, Function1 onClick) {
        super();
        this.boards = boardList;
        this.onClick = onClick;
    }

    /**
     * Static accessor the view holder's click handler uses to reach the callback.
     */
    public static final Function1 getOnClick(BoardAdapter adapter) {
        return adapter.onClick;
    }

    @Override
    public BoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BoardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BoardViewHolder holder, int position) {
        holder.bind((Board) this.boards.get(position));
    }

    @Override
    public int getItemCount() {
        return this.boards.size();
    }

    public final class BoardViewHolder extends RecyclerView.ViewHolder {
        private final ListItemBinding binding;
        /**
         * Captured right after inflation, before any click can recolor the button, so these are
         * the layout's own colors.
         */
        private final ColorStateList defaultTextColors;
        private final ColorStateList defaultBackgroundTint;

        public BoardViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultTextColors = binding.button.getTextColors();
            this.defaultBackgroundTint = binding.button.getBackgroundTintList();
        }

        /**
         * Runs on a button click with the board captured at the last bind: recolor first, then
         * invoke the callback with that board.
         */
        private static final void onBoardClick(ListItemBinding binding, BoardAdapter adapter, Board board, View view) {
            // The clicked-state colors are set only here; bind restores the default colors when a
            // view is rebound.
            binding.button.setTextColor(binding.getRoot().getContext().getColor(2131100136));
            binding.button.setBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), 2131100104));
            BoardAdapter.getOnClick(adapter).invoke(board);
        }

        public final void bind(Board board) {
            this.binding.setName(board.getName());
            // Holders are recycled, so without this reset a row clicked earlier would keep its
            // clicked colors while showing a different board.
            this.binding.button.setTextColor(this.defaultTextColors);
            this.binding.button.setBackgroundTintList(this.defaultBackgroundTint);
            ListItemBinding itemBinding = this.binding;
            BoardAdapter adapter = BoardAdapter.this;
            String image = board.getImage();
            // With a null image the thumbnail is cleared, so a recycled row does not show the
            // previous board's thumbnail.
            if (image != null) {
                Glide.with(itemBinding.getRoot().getContext()).load(image).into(itemBinding.thumbnail);
            } else {
                Glide.with(itemBinding.getRoot().getContext()).clear(itemBinding.thumbnail);
            }

            // The listener is replaced on every bind, so a click reports the board now shown
            // rather than one a recycled holder showed before.
            itemBinding.button.setOnClickListener(view -> onBoardClick(itemBinding, adapter, board, view));
        }
    }
}
