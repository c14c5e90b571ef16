/*
 * Displays live-class records as grid cards. A record flagged for a customized thumbnail gets its
 * background image, room name, start date and start time with optional colors, plus a teacher
 * badge shown or hidden by whether a teacher image exists. Other records hide those extras and
 * show only the room image. Every card shows its status upper-cased, shows or hides the status
 * label for "live" and "upcoming", and on tap opens LiveVideoInfoActivity with the record under
 * the "liveinfo" extra.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.core.AppUtils;
import app.databinding.GridItemBinding;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.conf.VideosConfRecord;
import com.tordevik.child.views.activities.LiveVideoInfoActivity;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideosConfAdapter extends RecyclerView.Adapter<VideosConfAdapter.VideoViewHolder> {
    public static final VideosConfAdapter.Companion Companion = new VideosConfAdapter.Companion(null);
    private final List confs;

    public VideosConfAdapter(List<VideosConfRecord> confList) {
        super();
        this.confs = confList;
    }

    /**
     * Always makes the title, date and time views visible, undoing the hiding done by the plain
     * branch when a holder is recycled. Colors are applied only when present, so a null color
     * keeps whatever color the view already had.
     */
    private final void bindCustomThumbnail(GridItemBinding binding, VideosConfRecord record) {
        String backgroundImage = record.getBackgroundImage();
        if (backgroundImage != null) {
            ImageView thumbnail = binding.firstImage;
            Context context = binding.getRoot().getContext();
            AppUtils.loadImage(thumbnail, backgroundImage, context, null);
        }

        // Only sets the badge visibility; the teacher image itself is not loaded here.
        if (record.getTeacherImage() != null) {
            ImageView teacherImage = binding.secondImage;
            AppUtils.showView(teacherImage);
        } else {
            AppUtils.hideView(binding.secondImage);
        }

        TextView titleView = binding.footerText;
        AppUtils.showView(titleView);
        titleView.setText(record.getRoomName());
        String titleColor = record.getTitleColor();
        if (titleColor != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise, so "#FF5722" works but "FF5722" throws.
            titleView.setTextColor(Color.parseColor(titleColor));
        }

        TextView dateView = binding.titleText;
        AppUtils.showView(dateView);
        dateView.setText(record.getStartsOnDate());
        String dateColor = record.getDateColor();
        if (dateColor != null) {
            dateView.setTextColor(Color.parseColor(dateColor));
            // The same color tints the compound drawables, so an icon beside the date matches the
            // text.
            TextViewCompat.setCompoundDrawableTintList(dateView, ColorStateList.valueOf(Color.parseColor(dateColor)));
        }

        TextView timeView = binding.secondText;
        AppUtils.showView(timeView);
        timeView.setText(record.getStartsOnTime());
        String timeColor = record.getDateColor();
        if (timeColor != null) {
            timeView.setTextColor(Color.parseColor(timeColor));
            TextViewCompat.setCompoundDrawableTintList(timeView, ColorStateList.valueOf(Color.parseColor(timeColor)));
        }
    }

    @Override
    public VideosConfAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridItemBinding binding = GridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideosConfAdapter.VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VideosConfAdapter.VideoViewHolder holder, int position) {
        VideosConfRecord record = (VideosConfRecord) this.confs.get(position);
        GridItemBinding binding = holder.getBinding();
        // The custom branch shows the extra text views and the plain branch hides them, so a
        // recycled holder never carries the other layout's extras.
        if (record.getCustomizedThumbnail()) {
            bindCustomThumbnail(binding, record);
        } else {
            AppUtils.hideView(binding.secondImage);
            AppUtils.hideView(binding.footerText);
            AppUtils.hideView(binding.titleText);
            AppUtils.hideView(binding.secondText);
            ImageView thumbnail = binding.firstImage;
            String roomImage = record.getRoomImage();
            Context context = binding.getRoot().getContext();
            AppUtils.loadImage(thumbnail, roomImage, context, null);
        }

        TextView statusView = binding.firstText;
        String status = record.getStatus();
        // Locale.ROOT keeps the upper-casing independent of the device language, so "live" always
        // becomes "LIVE"; a null status throws here.
        statusView.setText(status.toUpperCase(Locale.ROOT));
        CardView card = binding.firstCard;
        // A new listener on each bind captures this record; it logs the record, then starts the
        // activity.
        PushDownAnim.setPushDownAnimTo(card).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("robin", "live class url => " + record + " ");
                Intent intent = new Intent(binding.getRoot().getContext(), LiveVideoInfoActivity.class);
                // putExtra with a record requires VideosConfRecord to be Serializable or
                // Parcelable.
                intent.putExtra("liveinfo", record);
                binding.getRoot().getContext().startActivity(intent);
            }
        });
        String currentStatus = record.getStatus();
        // Any status other than "live" or "upcoming" leaves the label's visibility as the holder
        // last had it.
        if (Objects.equals(currentStatus, "live")) {
            AppUtils.showView(binding.firstText);
        } else if (Objects.equals(currentStatus, "upcoming")) {
            AppUtils.hideView(binding.firstText);
        }
    }

    @Override
    public int getItemCount() {
        return this.confs.size();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final GridItemBinding binding;

        public VideoViewHolder(GridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final GridItemBinding getBinding() {
            return this.binding;
        }
    }
}
