package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.tordevik.child.models.pojo.coredata.Video;

import java.util.Objects;

/**
 * Compares videos so that the list adapter can compute updates.
 */
public final class VideoDiffCallback extends DiffUtil.ItemCallback<Video> {

    /**
     * Two videos have the same content when they are equal as a whole.
     */
    @Override
    public boolean areContentsTheSame(Video oldVideo, Video newVideo) {
        // This relies on Video's equals. With identity equality, every new instance counts as
        // changed.
        return Objects.equals(oldVideo, newVideo);
    }

    /**
     * Two videos are the same item when their ids match.
     */
    @Override
    public boolean areItemsTheSame(Video oldVideo, Video newVideo) {
        // Two null ids count as the same item.
        return Objects.equals(oldVideo.getVideoId(), newVideo.getVideoId());
    }
}
