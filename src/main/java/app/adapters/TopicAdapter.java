/*
 * Binds topics to RecyclerView rows that show the topic name, watched-video counts, a progress bar
 * and, for the first seven positions, an icon from a fixed array. Each row is tagged with its
 * Topics object, which also records the holder's adapter position. Every row shares one click
 * listener from the caller, wrapped in a push-down press animation. A row plays a fall-down
 * animation the first time a position higher than any bound before is bound.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.core.AppUtils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.Topics;

import java.util.List;

public final class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    private final Context context;
    private final View.OnClickListener onClickListener;
    private final int[] placeholderIcons;
    private final List topics;
    /**
     * Highest position animated so far; it starts at -1 so position 0 animates on its first bind.
     */
    private int lastAnimatedPosition;

    public TopicAdapter(List<Topics> mTopics, Context mContext, View.OnClickListener mOnClickListener) {
        super();
        this.topics = mTopics;
        this.context = mContext;
        this.onClickListener = mOnClickListener;
        this.lastAnimatedPosition = -1;
        this.placeholderIcons = new int[]{2131231512, 2131231602, 2131231601, 2131231598, 2131231597, 2131231600, 2131231599, 2131231596};
    }

    @Override
    public TopicAdapter.TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.d("TopicAdapter", "topic kjhj");
        View view = AppUtils.inflateView(viewGroup, 2131558862);
        return new TopicAdapter.TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder topicViewHolder, int i) {
        Topics topic = (Topics) this.topics.get(i);
        TextView nameView = topicViewHolder.itemView.findViewById(2131363797);
        nameView.setText(topic.getTopic_name());
        // The position is stored on the object that becomes the view's tag, so it travels with the
        // clicked view to the shared listener.
        topic.setItem_pos(topicViewHolder.getAdapterPosition());
        topicViewHolder.itemView.setTag(topic);
        PushDownAnim.setPushDownAnimTo(topicViewHolder.itemView).setOnClickListener(this.onClickListener);
        TextView watchedView = topicViewHolder.itemView.findViewById(2131363954);
        // With 3 of 10 watched this reads "3 of 10 videos watched", and the count view below shows
        // "3/10".
        watchedView.setText(topic.getWacthedCount() + " of " + topic.getTotalVideo() + " videos watched");
        TextView countView = topicViewHolder.itemView.findViewById(2131363712);
        countView.setText(topic.getWacthedCount() + "/" + topic.getTotalVideo());
        ProgressBar progressBar = topicViewHolder.itemView.findViewById(2131363243);
        Integer progress = topic.getProgress();
        // intValue() unboxes the Integer, so a null progress throws NullPointerException here.
        progressBar.setProgress(progress.intValue());
        // Animate each position only the first time it scrolls into view
        if (i > this.lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(this.context, com.tordevik.child.R.anim.item_fall_down);
            topicViewHolder.itemView.startAnimation(animation);
            // Scrolling back binds lower positions, which fail the check above, so they do not
            // animate again.
            this.lastAnimatedPosition = i;
        }

        // Only positions 0 to 6 load an icon, from the first seven entries of placeholderIcons;
        // other positions keep the icon already on the view.
        if (i < 7) {
            ImageView iconView = topicViewHolder.itemView.findViewById(2131362195);
            AppUtils.loadImage(iconView, this.placeholderIcons[i], this.context, null);
        }
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public TopicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
