/*
 * Tells DiffUtil how to compare Discussion items: two entries are the same item when their primary
 * keys are equal. Because contents always compare as unchanged, an update yields inserts, removals
 * and moves keyed on primary_key, but no change events for edited items.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.tordevik.child.models.pojo.chat_discussion.Discussion;

public final class DiscussionDiffCallback2 extends DiffUtil.ItemCallback<Discussion> {
   @Override
   public boolean areContentsTheSame(Discussion oldItem, Discussion newItem) {
      return this.isSameItem((Discussion)oldItem, (Discussion)newItem);
   }

   @Override
   public boolean areItemsTheSame(Discussion oldItem, Discussion newItem) {
      return this.isSamePrimaryKey((Discussion)oldItem, (Discussion)newItem);
   }

   // Contents are always treated as unchanged.
   public boolean isSameItem(Discussion oldItem, Discussion newItem) {
      return true;
   }

   public boolean isSamePrimaryKey(Discussion oldItem, Discussion newItem) {
      // The comparison is null-safe, so two null keys count as the same item.
      return Intrinsics.areEqual(oldItem.getPrimary_key(), newItem.getPrimary_key());
   }
}
