/*
 * DiffUtil callback for Discussion items whose Object overrides cross over. areItemsTheSame uses
 * the typed primary-key comparison, so matching keys mean the same item. areContentsTheSame uses
 * the typed method that always returns true, so no content change is ever reported.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.tordevik.child.models.pojo.chat_discussion.Discussion;

import java.util.Objects;

public final class DiscussionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((Discussion) oldItem, (Discussion) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((Discussion) oldItem, (Discussion) newItem);
    }

    public boolean areItemsTheSame(Discussion oldItem, Discussion newItem) {
        return true;
    }

    public boolean areContentsTheSame(Discussion oldItem, Discussion newItem) {
        return Objects.equals(oldItem.getPrimary_key(), newItem.getPrimary_key());
    }
}
