/*
 * Lists search results of mixed kinds in a RecyclerView, one TitledImageBinding row per SearchList
 * item. onCreateViewHolder inflates the row, and onBindViewHolder passes the item and click
 * listener to SearchViewHolder.bind. bind picks the title, subtitle and icon from the item's type
 * string and makes a tap anywhere on the row report the item to the listener. Icons are loaded
 * with displayContext, which holds the same Context given to the constructor as context.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.Bookmark2;
import app.core.AppUtils;
import app.databinding.TitledImageBinding;
import app.ui.fragments.SearchList;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Adapter class for displaying search results in a RecyclerView.
 *
 * @param searchList The list of search results.
 * @param mContext The context of the adapter.
 * @param listener The listener for handling search result clicks.
 */
public final class SearchAdapter extends RecyclerView.Adapter {

    /**
     * The same ArrayList object the constructor received; elements are read as raw objects and
     * cast to SearchList.
     */
    private final ArrayList searchList;
    private final Context context;
    private final OnSearchClickListener listener;
    /**
     * Set to the same Context as context; icon loading goes through this one via
     * getDisplayContext.
     */
    private final Context displayContext;

    /**
     * Called when a search result item is clicked.
     */
    public interface OnSearchClickListener {

        /**
         * Handles the click event for a search result item.
         *
         * @param searchList The search result item.
         */
        void onItemClick(SearchList searchList);
    }

    /**
     * ViewHolder class for search result items.
     *
     * @param binding The view binding for the search result item layout.
     */
    public final class SearchViewHolder extends RecyclerView.ViewHolder {

        private final TitledImageBinding binding;

        public SearchViewHolder(TitledImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(SearchList searchList, OnSearchClickListener listener, int position) {
            Intrinsics.checkNotNullParameter(searchList, "searchList");
            Intrinsics.checkNotNullParameter(listener, "listener");
            TitledImageBinding binding = this.binding;
            SearchAdapter adapter = SearchAdapter.this;
            // The listener is reattached on every bind, so a recycled row always reports the item
            // it now shows.
            itemView.setOnClickListener((view) -> {
                notifyItemClicked(listener, searchList, view);
            });
            String type = searchList.getType();
            // A Java string switch on a null type throws NullPointerException here. Each known
            // type reads its title from a different field of the item, and the subtitle is the
            // type string itself, so a "note" titled "algebra" shows "Algebra" over "note".
            switch (type) {
                case "note": {
                    // capitalize uppercases only the first character; getNotes() and its title are
                    // used without null checks.
                    binding.titleText.setText(StringsKt.capitalize(searchList.getNotes().getTitle()));
                    binding.subtitleText.setText(searchList.getType());
                    ImageView imageView = binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "searchIcon");
                    AppUtils.loadImage(imageView, 2131231448, adapter.getDisplayContext());
                    break;
                }
                case "topic": {
                    binding.titleText.setText(StringsKt.capitalize(searchList.getSort().getTopicName()));
                    binding.subtitleText.setText(searchList.getType());
                    ImageView imageView = binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "searchIcon");
                    AppUtils.loadImage(imageView, 2131231527, adapter.getDisplayContext());
                    break;
                }
                case "video": {
                    // A null name leaves the title null, but the range and its video must be
                    // present.
                    String name = searchList.getRange().getVideo().getName();
                    binding.titleText.setText(name != null ? StringsKt.capitalize(name) : null);
                    binding.subtitleText.setText(searchList.getType());
                    ImageView imageView = binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "searchIcon");
                    AppUtils.loadImage(imageView, 2131231610, adapter.getDisplayContext());
                    break;
                }
                case "chapter": {
                    binding.titleText.setText(StringsKt.capitalize(searchList.getGroup().getChapterName()));
                    binding.subtitleText.setText(searchList.getType());
                    ImageView imageView = binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "searchIcon");
                    AppUtils.loadImage(imageView, 2131231526, adapter.getDisplayContext());
                    break;
                }
                case "bookmark": {
                    // A missing filter or a missing title gives a null title text.
                    Bookmark2 bookmark = searchList.getFilter();
                    String title = bookmark != null ? bookmark.getTitle() : null;
                    binding.titleText.setText(title != null ? StringsKt.capitalize(title) : null);
                    binding.subtitleText.setText(searchList.getType());
                    ImageView imageView = binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "searchIcon");
                    AppUtils.loadImage(imageView, 2131231525, adapter.getDisplayContext());
                    break;
                }
                default: {
                    // Any type outside the five known ones, including an empty string, shows this
                    // fixed message with an empty subtitle and a hidden icon.
                    binding.titleText.setText("No records found");
                    binding.subtitleText.setText("");
                    ImageView imageView = binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "searchIcon");
                    AppUtils.hideView(imageView);
                    break;
                }
            }
        }

        /**
         * Receives the listener and item explicitly in place of captured variables; the clicked
         * view is not passed on.
         */
        private static final void notifyItemClicked(OnSearchClickListener listener, SearchList $searchList,
                View it) {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter($searchList, "$searchList");
            listener.onItemClick($searchList);
        }
    }

    /**
     * Called when a new ViewHolder needs to be created.
     */
    @Override
    public SearchAdapter.SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TitledImageBinding binding = TitledImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SearchAdapter.SearchViewHolder(binding);
    }

    public final Context getDisplayContext() {
        return displayContext;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridges the untyped callback to the typed overload; the cast holds because
        // onCreateViewHolder only returns SearchViewHolder.
        onBindViewHolder((SearchAdapter.SearchViewHolder) holder, position);
    }

    /**
     * Called to display the data at the specified position.
     */
    public void onBindViewHolder(SearchAdapter.SearchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The raw element is cast to SearchList when bound, so an element of another type fails
        // with ClassCastException at bind time.
        Object item = searchList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "searchList[position]");
        ((SearchAdapter.SearchViewHolder) holder).bind((SearchList) item, listener, position);
    }

    /**
     * Return the total number of items in the data set.
     */
    @Override
    public int getItemCount() {
        return searchList.size();
    }

    /**
     * Keeps references to the given list and Context.
     */
    public SearchAdapter(ArrayList<SearchList> searchList, Context mContext,
            OnSearchClickListener listener) {
        Intrinsics.checkNotNullParameter(searchList, "searchList");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.searchList = searchList;
        this.context = mContext;
        this.listener = listener;
        this.displayContext = mContext;
    }
}
