/*
 * Shows a list of local image Files as numbered pages. Each bind loads the file's absolute path
 * into the row's ImageView with Glide and writes a counter built from the position and the item
 * count. Rows are inflated with AppUtils.inflateView, and their views are looked up by id at bind
 * time.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public final class FileImageAdapter extends RecyclerView.Adapter {

    private final List images;

    public FileImageAdapter(List<? extends File> images) {
        this.images = images;
    }

    public void bindFile(FileViewHolder holder, int position) {
        File file = (File) this.images.get(position);
        View view = holder.itemView;

        Glide.with(view.getContext())
            .load(file.getAbsolutePath())
            .into((ImageView) view.findViewById(2131362715));

        TextView textView = (TextView) view.findViewById(2131363897);
        // Positions start at zero, so with three files the first row reads "1 of 3 questions".
        String text = (position + 1) + " of " + getItemCount() + " questions";
        textView.setText(text);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(AppUtils.inflateView(parent, 2131558812, false));
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFile((FileViewHolder) holder, position);
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public FileViewHolder(View itemView) {
            super(itemView);
        }
    }
}
