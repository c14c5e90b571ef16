/*
 * Shows up to eight RecommendVid cards. Each bind colours a subject badge by position, fills the
 * shortened video and chapter names, and loads the chapter image or a fallback drawable. The click
 * on each card goes through PushDownAnim to a RecommendClickListener. That listener tags the card
 * with its video and passes it to the single listener given to the constructor. addItem skips
 * entries the list already contains.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.core.AppUtils;
import app.databinding.ItemRecommendBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.just_check.RecommendVid;

import java.util.List;

import kotlin.text.StringsKt;

public final class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {
    /**
     * Images and the placeholder load with this constructor context rather than the card's own
     * context.
     */
    private Context context;
    private final List<RecommendVid> items;
    private final View.OnClickListener clickListener;

    public final class RecommendViewHolder extends RecyclerView.ViewHolder {
        private final ItemRecommendBinding binding;

        public RecommendViewHolder(ItemRecommendBinding itemRecommendBinding) {
            super(itemRecommendBinding.getRoot());
            this.binding = itemRecommendBinding;
        }

        public final ItemRecommendBinding getBinding() {
            return this.binding;
        }
    }

    public RecommendAdapter(Context context, List<RecommendVid> list, View.OnClickListener onClickListener) {
        this.context = context;
        this.items = list;
        this.clickListener = onClickListener;
    }

    /**
     * A static accessor that lets RecommendClickListener reach the private listener.
     */
    public static final View.OnClickListener getClickListener(RecommendAdapter recommendAdapter) {
        return recommendAdapter.clickListener;
    }

    public final void addItem(RecommendVid recommendVid) {
        // contains relies on RecommendVid.equals. A duplicate is dropped and no refresh happens.
        if (!this.items.contains(recommendVid)) {
            this.items.add(recommendVid);
            notifyDataSetChanged();
        }
    }

    public final void clearItems() {
        // Only empties the shared list. No change notification is sent here.
        this.items.clear();
    }

    public void bindItem(RecommendViewHolder recommendViewHolder, int position) {
        RecommendVid recommendVid = this.items.get(position);
        // Three colour resources are used in turn by position % 3. Positions 0, 3 and 6 get the
        // first colour, and position 4 gets the second.
        int[] badgeColors = {2131099699, 2131099684, 2131099685};
        ItemRecommendBinding binding = recommendViewHolder.getBinding();
        ContextCompat.getColor(binding.getRoot().getContext(), badgeColors[position % 3]);
        binding.subjectBadge.setBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), badgeColors[position % 3]));
        String subjectName = recommendVid.getSubject().getName();
        String str = null;
        // take(3) keeps the first three characters, so "Physics" becomes "Phy". Names shorter than
        // three stay whole, and a null name leaves the badge with null text.
        binding.subjectBadge.setText(subjectName != null ? StringsKt.take(subjectName, 3) : null);
        TextView textView = binding.videoName;
        String name = recommendVid.getVideo().getName();
        // A null video name sets null text and so clears any text left from a recycled row.
        textView.setText(name != null ? AppUtils.truncateText(name, 23) : null);
        Drawable placeholder = ContextCompat.getDrawable(this.context, 2131231056);
        TextView textView2 = binding.chapterName;
        String name2 = recommendVid.getChapter().getName();
        if (name2 != null) {
            str = AppUtils.truncateText(name2, 23);
        }
        textView2.setText(str);
        // With a link, the placeholder drawable is passed in for the URL load. Without one, that
        // same drawable id is loaded directly.
        if (recommendVid.getChapter().getImageLink() != null) {
            ImageView imageView = binding.chapterImage;
            AppUtils.loadImageFromUrl(imageView, recommendVid.getChapter().getImageLink(), this.context, placeholder);
        } else {
            ImageView imageView2 = binding.chapterImage;
            AppUtils.loadImage(imageView2, 2131231056, this.context);
        }
        CardView root = binding.getRoot();
        // The listener is rebuilt on every bind with the current video, so a recycled card reports
        // the video it shows now.
        PushDownAnim.setPushDownAnimTo(root).setOnClickListener(new RecommendClickListener(root, recommendVid, this));
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemRecommendBinding inflate = ItemRecommendBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RecommendViewHolder(inflate);
    }

    // Shows at most 8 recommendations
    @Override
    public int getItemCount() {
        // With 12 items this returns 8, and with 5 it returns 5. Items from index 8 on are kept
        // but never bound.
        if (this.items.size() <= 8) {
            return this.items.size();
        }
        return 8;
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder recommendViewHolder, int position) {
        bindItem(recommendViewHolder, position);
    }
}
