/*
 * Shows trending videos with their title, chapter, subject and chapter image, and hands the tapped
 * TrendingVideo to the OnVideoClickListener given to the constructor. Each bind passes the
 * adapter's listener into the holder, which sets a fresh click lambda for the item the row now
 * shows.
 */
package app.adapters;

import app.core.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.trending_videos.TrendingVideo;

import java.util.List;

/**
 * Adapter for trending videos
 */
public final class TrendingVideoAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List videos;
    private final OnVideoClickListener listener;

    public final class VideoHolder extends RecyclerView.ViewHolder {
        public VideoHolder(View view) {
            super(view);
        }

        private static final void onVideoClicked(OnVideoClickListener onVideoClickListener, TrendingVideo trendingVideo, View view) {
            onVideoClickListener.onVideoSelected(trendingVideo);
        }

        /**
         * Chapter and subject are joined with a space and a line break, so "Fractions" and "Maths"
         * appear on two lines. The image is loaded with the adapter's context, not the row's.
         */
        public final void bind(TrendingVideo trendingVideo, OnVideoClickListener onVideoClickListener) {
            itemView.setOnClickListener(view -> onVideoClicked(onVideoClickListener, trendingVideo, view));
            ((TextView) itemView.findViewById(2131363828)).setText(trendingVideo.getName());
            ((TextView) itemView.findViewById(2131363829)).setText(trendingVideo.getChapterName() + " \n" + trendingVideo.getSubjectName());
            ImageView imageView = (ImageView) itemView.findViewById(2131362926);
            AppUtils.loadImageFromUrl(imageView, trendingVideo.getChapterImage(), TrendingVideoAdapter.this.getContext());
        }
    }

    /**
     * Receives the TrendingVideo bound to the tapped row at the time of the tap.
     */
    public interface OnVideoClickListener {
        void onVideoSelected(TrendingVideo trendingVideo);
    }

    public TrendingVideoAdapter(List<TrendingVideo> video, OnVideoClickListener listener, Context mContext) {
        this.videos = video;
        this.listener = listener;
        this.context = mContext;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558865, viewGroup, false);
        return new VideoHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        onBindViewHolder((VideoHolder) viewHolder, i10);
    }

    /**
     * Items are read by position from the constructor's list, and nothing here changes that list.
     */
    public void onBindViewHolder(VideoHolder videoHolder, int i10) {
        videoHolder.bind((TrendingVideo) this.videos.get(i10), this.listener);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }
}
