/*
 * Shows avatar images in a RecyclerView and reports taps to an ItemClickListener. Each image is
 * loaded with Glide. Rows are inflated through AppUtils.inflateView, and the image view is looked
 * up again on every bind rather than kept in the holder.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tordevik.child.models.pojo.avatars.avatarlist.Avatar;

import java.util.List;

public final class AvatarAdapter extends RecyclerView.Adapter {
   private Context context;
   private final List avatars;
   private final ItemClickListener listener;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindAvatar((AvatarAdapter.AvatarViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.avatars.size();
   }

   public AvatarAdapter(Context context, List<Avatar> mImages, ItemClickListener onClickListener) {
      super();
      this.context = context;
      this.avatars = mImages;
      this.listener = onClickListener;
   }

   @Override
   public AvatarAdapter.AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AppUtils.inflateView(parent, 2131558720, false);
      return new AvatarAdapter.AvatarViewHolder(view);
   }

   public void bindAvatar(final AvatarAdapter.AvatarViewHolder holder, final int position) {
      final Avatar avatar = (Avatar)this.avatars.get(position);
      String thumbUrl = avatar.getImage();
      // Glide is scoped to the row's context, while the URL comes from AppUtils.authVideoUrl using
      // the adapter's own context. Disk caching is turned off, so a rebind fetches the image again
      // unless Glide's memory cache still holds it.
      RequestBuilder request = (RequestBuilder)Glide.with(holder.itemView.getContext()).load(AppUtils.authVideoUrl(thumbUrl, this.context)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
      View thumbView = holder.itemView.findViewById(2131362714);
      request.into((ImageView)thumbView);
      holder.itemView.setTag(avatar);
      // The avatar is kept as the row's tag so a listener given the view can read the bound item.
      // The position passed to onItemClick2 is the one captured at this bind.
      holder.itemView.setOnClickListener(view -> this.listener.onItemClick2(holder.itemView, position));
   }

   public final class AvatarViewHolder extends RecyclerView.ViewHolder {
      public AvatarViewHolder(View itemView) {
         super(itemView);
      }
   }
}
