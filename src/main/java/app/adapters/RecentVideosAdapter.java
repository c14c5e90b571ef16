/*
 * Lists recently watched videos. Each bind fills the name, topic, subject and watched date into
 * views found by id. A tap on a row builds an intent for VideoPlayActivity that carries the item's
 * video as a serializable extra. It then passes the context, the video id and that intent to
 * AppUtils.openVideoWhenOnline.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.tordevik.child.models.pojo.RecentVideos;
import com.tordevik.child.views.activities.VideoPlayActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class RecentVideosAdapter extends RecyclerView.Adapter {

    private final List videos;

    public RecentVideosAdapter(List<RecentVideos> recentVideos) {
        this.videos = recentVideos;
    }

    public void bindVideo(VideoViewHolder holder, int position) {
        RecentVideos recentVid = (RecentVideos) this.videos.get(position);
        View viewItem = holder.itemView;

        TextView nameText = (TextView) viewItem.findViewById(2131363874);
        String recentVideoName = recentVid.getVideo().getName();
        // Only the first letter is capitalized; a null name sets null text.
        nameText.setText(recentVideoName != null ? StringsKt.capitalize(recentVideoName) : null);

        // The pattern gives a two-digit day, short month name, two-digit year, 12-hour time and
        // AM/PM marker. A new formatter is built for each bind, so rows share no instance.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yy hh:mm:ss aa");
        ((TextView) viewItem.findViewById(2131363737)).setText(recentVid.getTopicName());
        ((TextView) viewItem.findViewById(2131363735)).setText(recentVid.getSubName());
        ((TextView) viewItem.findViewById(2131363399)).setText(
                dateFormatter.format(recentVid.getDateWatched())
        );

        // The lambda captures this bind's RecentVideos, so each rebind sends the tap to the
        // current item.
        viewItem.setOnClickListener(view -> onVideoClicked(viewItem, recentVid, view));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, 2131558815, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideo((VideoViewHolder) holder, position);
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Click listener for video item
    private final static void onVideoClicked(View itemView, RecentVideos recentVid, View view
    ) {
        // The video is stored under the key "video". A null video id makes requireNonNull throw
        // before openVideoWhenOnline is called.
        Intent intent = new Intent(itemView.getContext(), VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("video", recentVid.getVideo());
        intent.putExtras(bundle);

        Context context = itemView.getContext();

        String videoId = recentVid.getVideo().getVideoId();
        Objects.requireNonNull(videoId);
        AppUtils.openVideoWhenOnline(context, videoId, intent);
    }
}
