/*
 * Turns VideosConfRecord entries into ItemDetailBinding cards with one of two layouts. The
 * record's customized-thumbnail flag picks the layout: a background image with teacher image,
 * title and coloured date and time rows, or just the room image with those extra views hidden.
 * Each holder stores the layout's default text colours and drawable tints when it is created, so a
 * recycled holder can return to them when a record gives no colour. Tapping the footer opens
 * LiveVideoInfoActivity for that record and sets two flags on the shared AppFlags instance.
 * addRecords appends to the list and refreshes every row.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFlags;
import app.core.AppUtils;
import app.databinding.ItemDetailBinding;

import com.tordevik.child.models.pojo.conf.VideosConfRecord;
import com.tordevik.child.views.activities.LiveVideoInfoActivity;

import java.util.List;

public final class LiveClassAdapter2 extends RecyclerView.Adapter<LiveClassAdapter2.LiveClassViewHolder> {
    /**
     * The caller's list, held by reference; addRecords writes into it, so it has to be mutable.
     */
    private final List<VideosConfRecord> items;

    public final class LiveClassViewHolder extends RecyclerView.ViewHolder {
        private final ItemDetailBinding binding;
        private final ColorStateList titleTextColors;
        private final ColorStateList footerTitleColors;
        private final ColorStateList footerTitleTint;
        private final ColorStateList footerSubtitleColors;
        private final ColorStateList footerSubtitleTint;

        public LiveClassViewHolder(ItemDetailBinding itemDetailBinding) {
            super(itemDetailBinding.getRoot());
            this.binding = itemDetailBinding;
            // These are read from the freshly inflated layout before any bind has changed them, so
            // they hold the layout defaults. The branches with no colour put them back; without
            // that, a holder reused from a coloured row would keep its old colours.
            this.titleTextColors = itemDetailBinding.titleText.getTextColors();
            this.footerTitleColors = itemDetailBinding.footerTitle.getTextColors();
            this.footerTitleTint = TextViewCompat.getCompoundDrawableTintList(itemDetailBinding.footerTitle);
            this.footerSubtitleColors = itemDetailBinding.footerSubtitle.getTextColors();
            this.footerSubtitleTint = TextViewCompat.getCompoundDrawableTintList(itemDetailBinding.footerSubtitle);
        }

        public final ItemDetailBinding getBinding() {
            return this.binding;
        }
    }

    public LiveClassAdapter2(List<VideosConfRecord> list) {
        this.items = list;
    }

    private static final void openLiveVideoInfo(ItemDetailBinding itemDetailBinding, VideosConfRecord videosConfRecord, View view) {
        Intent intent = new Intent(itemDetailBinding.getRoot().getContext(), LiveVideoInfoActivity.class);
        // The whole record goes in as the "liveinfo" extra. The overload chosen means
        // VideosConfRecord is Parcelable or Serializable.
        intent.putExtra("liveinfo", videosConfRecord);
        AppFlags instance = AppFlags.instance;
        // Both flags are set to true on the shared instance before the activity starts. Nothing in
        // this adapter sets them back.
        instance.setFirstLaunch(true);
        instance.setSyncInProgress(true);
        itemDetailBinding.getRoot().getContext().startActivity(intent);
    }

    public final void addRecords(List<VideosConfRecord> list) {
        // notifyDataSetChanged rebinds every row, not only the appended ones.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void bindItem(LiveClassViewHolder liveClassViewHolder, int position) {
        VideosConfRecord videosConfRecord = this.items.get(position);
        ItemDetailBinding binding = liveClassViewHolder.getBinding();
        // dateText gets the room name in both layouts.
        binding.dateText.setText(videosConfRecord.getRoomName());
        if (videosConfRecord.getCustomizedThumbnail()) {
            ImageView imageView = binding.iconImage;
            String backgroundImage = videosConfRecord.getBackgroundImage();
            Context context = imageView.getContext();
            AppUtils.loadImageFromUrl(imageView, backgroundImage, context, (Drawable) null);
            // Both branches put the same foreground drawable over the main image.
            imageView.setForeground(ContextCompat.getDrawable(imageView.getContext(), 2131099874));
            ImageView imageView2 = binding.statusImage;
            // Views hidden by the other branch are shown again here, because a holder can come
            // back from a non-customized row.
            AppUtils.showView(imageView2);
            String teacherImage = videosConfRecord.getTeacherImage();
            Context context2 = imageView2.getContext();
            AppUtils.loadImageFromUrl(imageView2, teacherImage, context2, (Drawable) null);
            TextView textView = binding.titleText;
            AppUtils.showView(textView);
            textView.setText(videosConfRecord.getRoomName());
            String titleColor = videosConfRecord.getTitleColor();
            if (titleColor != null) {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". For example,
                // "#FF0000" gives opaque red. A string it cannot parse throws
                // IllegalArgumentException and breaks the bind.
                textView.setTextColor(Color.parseColor(titleColor));
            } else {
                textView.setTextColor(liveClassViewHolder.titleTextColors);
            }
            TextView textView2 = binding.footerTitle;
            AppUtils.showView(textView2);
            textView2.setText(videosConfRecord.getStartsOnDate());
            String dateColor = videosConfRecord.getDateColor();
            // The date colour sets both the text and the compound drawable tint, so the icon
            // matches the text.
            if (dateColor != null) {
                textView2.setTextColor(Color.parseColor(dateColor));
                TextViewCompat.setCompoundDrawableTintList(textView2, ColorStateList.valueOf(Color.parseColor(dateColor)));
            } else {
                textView2.setTextColor(liveClassViewHolder.footerTitleColors);
                TextViewCompat.setCompoundDrawableTintList(textView2, liveClassViewHolder.footerTitleTint);
            }
            TextView textView3 = binding.footerSubtitle;
            AppUtils.showView(textView3);
            textView3.setText(videosConfRecord.getStartsOnTime());
            // The subtitle row uses the same dateColor as the title row, so the date and time
            // lines always share one colour.
            String dateColor2 = videosConfRecord.getDateColor();
            if (dateColor2 != null) {
                textView3.setTextColor(Color.parseColor(dateColor2));
                TextViewCompat.setCompoundDrawableTintList(textView3, ColorStateList.valueOf(Color.parseColor(dateColor2)));
            } else {
                textView3.setTextColor(liveClassViewHolder.footerSubtitleColors);
                TextViewCompat.setCompoundDrawableTintList(textView3, liveClassViewHolder.footerSubtitleTint);
            }
        } else {
            // The layout without a customized thumbnail hides these four views. This is why the
            // customized branch has to call showView on each of them.
            ImageView imageView3 = binding.statusImage;
            AppUtils.hideView(imageView3);
            TextView textView4 = binding.titleText;
            AppUtils.hideView(textView4);
            TextView textView5 = binding.footerTitle;
            AppUtils.hideView(textView5);
            TextView textView6 = binding.footerSubtitle;
            AppUtils.hideView(textView6);
            ImageView imageView4 = binding.iconImage;
            String roomImage = videosConfRecord.getRoomImage();
            Context context3 = imageView4.getContext();
            AppUtils.loadImageFromUrl(imageView4, roomImage, context3, (Drawable) null);
            imageView4.setForeground(ContextCompat.getDrawable(imageView4.getContext(), 2131099874));
        }
        // The description shows date and time on two lines, for example "A\nB" when the date is
        // "A" and the time is "B".
        binding.descriptionText.setText(videosConfRecord.getStartsOnDate() + "\n" + videosConfRecord.getStartsOnTime());
        binding.statusText.setText(videosConfRecord.getSubject());
        ImageView imageView5 = binding.footerImage;
        AppUtils.showView(imageView5);
        // The listener is replaced on every bind and captures this record, so a recycled holder
        // opens the record it is showing now.
        binding.footerLayout.setOnClickListener(view -> openLiveVideoInfo(binding, videosConfRecord, view));
    }

    @Override
    public LiveClassViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemDetailBinding inflate = ItemDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LiveClassViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(LiveClassViewHolder liveClassViewHolder, int position) {
        bindItem(liveClassViewHolder, position);
    }
}
