/*
 * Shows friends' progress. Each row has an image loaded with Glide, the friend's name, a progress
 * indicator set from video progress and a count of tests attempted. onCreateViewHolder creates one
 * ProgressItemBinding per row and keeps it in ProgressViewHolder, and bindProgress reads the
 * Progres at the row's position and fills that binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordevik.child.models.pojo.friends_progress.Progres;

import app.databinding.ProgressItemBinding;

import java.util.List;

public final class FriendProgressAdapter extends RecyclerView.Adapter {
    private final List progressList;

    public FriendProgressAdapter(List<Progres> friendsProgressList) {
        super();
        this.progressList = friendsProgressList;
    }

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {


        private final ProgressItemBinding binding;

        public ProgressViewHolder(ProgressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ProgressItemBinding getBinding() {
            return this.binding;
        }
    }

    public void bindProgress(FriendProgressAdapter.ProgressViewHolder holder, int position) {
        Progres progress = (Progres) this.progressList.get(position);
        ProgressItemBinding binding = holder.getBinding();
        // Glide cancels any earlier request for this ImageView before starting this one, so an old
        // load on a recycled row cannot finish over the new image.
        Glide.with(binding.getRoot()).load(progress.getImage()).into(binding.iconImage);
        binding.titleText.setText(progress.getName());
        binding.progressIndicator.setProgress(progress.getVideoProgress());
        // A test progress of 3 shows as "3 test attempted."
        binding.subtitleText.setText(progress.getTestProgress() + " test attempted.");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ProgressViewHolder.
        bindProgress((FriendProgressAdapter.ProgressViewHolder) holder, position);
    }


    @Override
    public FriendProgressAdapter.ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressItemBinding binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FriendProgressAdapter.ProgressViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.progressList.size();
    }
}
