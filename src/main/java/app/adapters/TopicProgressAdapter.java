package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;
import app.core.ItemClickListener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.subjectprogress.mPojo.TopicsToImprove;

import java.util.List;

public final class TopicProgressAdapter extends RecyclerView.Adapter<TopicProgressAdapter.TopicViewHolder> {

    private final List topics;
    private final ItemClickListener clickListener;

    public TopicProgressAdapter(List<TopicsToImprove> improveList, ItemClickListener clickListener) {
        Intrinsics.checkNotNullParameter(improveList, "improveList");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.topics = improveList;
        this.clickListener = clickListener;
    }

    /** Creates and inflates the ViewHolder layout for each topic item. */
    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // This creates the holder's view from row_topic_to_improve. Data is filled in later by
        // bind.
        return new TopicViewHolder(AppUtils.inflateView(parent, R.layout.row_topic_to_improve));
    }

    /** Binds data to the given ViewHolder and sets click actions. */
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        bind(holder, position);
    }

    /** Helper method for binding topic data into the ViewHolder. */
    public void bind(@NonNull TopicViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The raw list is cast per item, so every element must be a TopicsToImprove.
        TopicsToImprove topic = (TopicsToImprove) this.topics.get(position);
        Log.d(this.toString(), String.valueOf(topic.getTopic_name()));

        View itemView = holder.itemView;
        // Names are lowercased before capitalizeWords, so all-caps source text is normalised too.
        // A null topic or chapter name throws here, even though the log line above tolerates null.
        // toLowerCase uses the device's default locale.
        String formattedTopicName = AppUtils.capitalizeWords(topic.getTopic_name().toLowerCase());
        String formattedChapterName = AppUtils.capitalizeWords(topic.getChapter_name().toLowerCase());

        ((TextView) itemView.findViewById(R.id.topicTitle)).setText(formattedTopicName);
        ((TextView) itemView.findViewById(R.id.topicDescription)).setText(formattedChapterName);
        // The topic is stored as the view tag so the click listener's receiver can read it from
        // the clicked view.
        itemView.setTag(topic);

        // Set item click logic
        itemView.setOnClickListener(view -> {
            // holder.getLayoutPosition() is evaluated when the tap happens, not when the row is bound.
            clickListener.onItemClick2(view, holder.getLayoutPosition());
        });
    }

    /** Returns total number of items in the list. */
    public int getItemCount() {
        return this.topics.size();
    }

    /** ViewHolder class for each topic list item. */
    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public TopicViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
