/*
 * Lists live classes. Each row shows the room name, the date and time, the subject, and either a
 * custom thumbnail or the room image, and tapping the row's container opens the class details
 * screen. Binding reads one VideosConfRecord per position and picks between two arrangements of
 * the same row from its customized-thumbnail flag. addClasses appends to the same list the
 * constructor received and then redraws every row, so that list must be mutable.
 */
package app.adapters;

import app.core.AppFlags;
import app.core.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.conf.VideosConfRecord;
import com.tordevik.child.views.activities.LiveVideoInfoActivity;

import java.util.Collection;
import java.util.List;

/**
 * Displays live classes
 */
public final class LiveClassAdapter extends RecyclerView.Adapter {
    private final List liveClasses;

    public final class LiveClassHolder extends RecyclerView.ViewHolder {
        public LiveClassHolder(View view) {
            super(view);
        }
    }

    public LiveClassAdapter(List<VideosConfRecord> classList) {
        this.liveClasses = classList;
    }

    /**
     * Resets two app-wide flags before starting the details activity with the record as the
     * "liveinfo" extra. The first view is the bound row and supplies the context; the clicked view
     * is not used.
     */
    private static final void openLiveClass(View view, VideosConfRecord videosConfRecord, View view2) {
        Intent intent = new Intent(view.getContext(), LiveVideoInfoActivity.class);
        intent.putExtra("liveinfo", videosConfRecord);
        AppFlags.instance.setFirstLaunch(true);
        AppFlags.instance.setSyncInProgress(false);
        view.getContext().startActivity(intent);
    }

    @Override
    public LiveClassHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        return new LiveClassHolder(AppUtils.inflateView(viewGroup, 2131558694, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        onBindViewHolder((LiveClassHolder) viewHolder, i10);
    }

    public void onBindViewHolder(LiveClassHolder liveClassHolder, int i10) {
        VideosConfRecord videosConfRecord = (VideosConfRecord) this.liveClasses.get(i10);
        View view = liveClassHolder.itemView;
        ((TextView) view.findViewById(2131362834)).setText(videosConfRecord.getRoomName());
        ImageView imageView = (ImageView) view.findViewById(2131362814);
        ImageView imageView2 = (ImageView) view.findViewById(2131363678);
        TextView textView = (TextView) view.findViewById(2131363774);
        TextView textView2 = (TextView) view.findViewById(2131363766);
        TextView textView3 = (TextView) view.findViewById(2131362333);
        // A custom thumbnail shows the teacher image over a background image, plus coloured title,
        // date and time labels. Otherwise those overlays are hidden and only the room image is
        // loaded, which also stops a recycled row from showing a previous item's overlays.
        if (videosConfRecord.getCustomizedThumbnail()) {
            AppUtils.showView(imageView2);
            String teacherImage = videosConfRecord.getTeacherImage();
            if (teacherImage == null) {
                teacherImage = "";
            }
            Context context = imageView2.getContext();
            AppUtils.loadImage(imageView2, teacherImage, context, null);
            String backgroundImage = videosConfRecord.getBackgroundImage();
            if (backgroundImage == null) {
                backgroundImage = "";
            }
            Context context2 = view.getContext();
            AppUtils.loadImage(imageView, backgroundImage, context2, null);
            AppUtils.showView(textView);
            textView.setText(videosConfRecord.getRoomName());
            String titleColor = videosConfRecord.getTitleColor();
            // Colours are optional. When present they go through Color.parseColor, which accepts
            // forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
            // anything else.
            if (titleColor != null) {
                textView.setTextColor(Color.parseColor(titleColor));
            }
            AppUtils.showView(textView2);
            textView2.setText(videosConfRecord.getStartsOnDate());
            String dateColor = videosConfRecord.getDateColor();
            if (dateColor != null) {
                textView2.setTextColor(Color.parseColor(dateColor));
                TextViewCompat.setCompoundDrawableTintList(textView2, ColorStateList.valueOf(Color.parseColor(dateColor)));
            }
            AppUtils.showView(textView3);
            textView3.setText(videosConfRecord.getStartsOnTime());
            // The time label reuses the date colour for both its text and its icon tint.
            String dateColor2 = videosConfRecord.getDateColor();
            if (dateColor2 != null) {
                textView3.setTextColor(Color.parseColor(dateColor2));
                TextViewCompat.setCompoundDrawableTintList(textView3, ColorStateList.valueOf(Color.parseColor(dateColor2)));
            }
        } else {
            AppUtils.hideView(textView);
            AppUtils.hideView(textView2);
            AppUtils.hideView(textView3);
            AppUtils.hideView(imageView2);
            String roomImage = videosConfRecord.getRoomImage();
            Context context3 = view.getContext();
            AppUtils.loadImageFromUrl(imageView, roomImage, context3);
        }
        ((TextView) view.findViewById(2131362833)).setText(videosConfRecord.getStartsOnDate() + "\n" + videosConfRecord.getStartsOnTime());
        ((TextView) view.findViewById(2131362836)).setText(videosConfRecord.getSubject());
        ((RelativeLayout) view.findViewById(2131363406)).setOnClickListener(view2 -> openLiveClass(view, videosConfRecord, view2));
    }

    @Override
    public int getItemCount() {
        return this.liveClasses.size();
    }

    /**
     * Adds the new items to the list reference held since construction, so the caller's list grows
     * as well. A list that does not support addAll throws UnsupportedOperationException.
     * notifyDataSetChanged then rebinds all rows, not only the added ones.
     */
    public final void addClasses(List list) {
        this.liveClasses.addAll((Collection) list);
        notifyDataSetChanged();
    }
}
