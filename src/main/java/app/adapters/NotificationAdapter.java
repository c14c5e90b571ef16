/*
 * Fills rows of a notification list with an icon, a message and a creation time. The adapter holds
 * the caller's list itself, so addNotifications appends to that list and then asks for a full
 * rebind. bindNotification loads the icon through AppUtils.loadImage, writes the message into
 * txtTitle and writes the creation time into txtContent.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.notifications.Notification;

import java.util.Collection;
import java.util.List;

/**
 * This is a notification adapter responsible for displaying the notifications
 */


public final class NotificationAdapter extends RecyclerView.Adapter {
    private final List notifications;

    public NotificationAdapter(List<Notification> notificationList) {
        this.notifications = notificationList;
    }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      NotificationAdapter.NotificationViewHolder holder = (NotificationAdapter.NotificationViewHolder)viewHolder;
      this.bindNotification(holder, position);
   }

   /**
    * Appends in the given order after the existing items. notifyDataSetChanged then redraws every
    * row, not only the new ones.
    */
   public final void addNotifications( List notifications) {
      this.notifications.addAll((Collection)notifications);
      this.notifyDataSetChanged();
   }

   public void bindNotification(NotificationViewHolder holder, int position) {
      Notification notification = (Notification)this.notifications.get(position);
      View itemView = holder.itemView;
      View iconView = itemView.findViewById(R.id.notificationIcon);
      ImageView imageView = (ImageView)iconView;
      String imgUrl = notification.getImageUrl();
      // The context comes from the row view, so the image load follows that view's context.
      Context context = itemView.getContext();
      AppUtils.loadImage(imageView, imgUrl, context, null);
      ((TextView)itemView.findViewById(R.id.txtTitle)).setText(notification.getMessage());
      ((TextView)itemView.findViewById(R.id.txtContent)).setText(notification.getCreatedAt());
   }

   @Override
   public NotificationViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
      // The row layout is inflated without attaching, leaving attachment to RecyclerView.
      return new NotificationViewHolder(AppUtils.inflateView(parent, R.layout.notification_list, false));
   }

   @Override
   public int getItemCount() {
      return  this.notifications.size();
   }

   public final class NotificationViewHolder extends RecyclerView.ViewHolder {
      public NotificationViewHolder(View itemView) {
         super(itemView);
      }
   }
}
