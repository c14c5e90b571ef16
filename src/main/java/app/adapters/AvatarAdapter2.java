/*
 * Shows a list of avatars as circular images in a RecyclerView and reports which avatar was
 * tapped. onCreateViewHolder inflates a CircleImageBinding for each row. onBindViewHolder casts
 * the holder and hands the avatar at that position to bindAvatarItem, which loads the avatar's
 * image with Glide and attaches a click listener. A tap ends in the onClick function given to the
 * constructor, which receives the avatar's id.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

import app.databinding.CircleImageBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordevik.child.models.pojo.avatars.avatarlist.Avatar;

import java.util.List;

public final class AvatarAdapter2 extends RecyclerView.Adapter {
   private final Function1 onClick;
   /**
    * Holds the caller's list itself, so getItemCount and binding read it directly; the caller must
    * notify the adapter after changing it.
    */
   private final List avatars;

   public AvatarAdapter2(List<Avatar> avatarList, Function1 onClick) {
      super();
      this.avatars = avatarList;
      this.onClick = onClick;
   }

   @Override
   public AvatarAdapter2.AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CircleImageBinding binding = CircleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new AvatarAdapter2.AvatarViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindAvatar((AvatarAdapter2.AvatarViewHolder)holder, position);
   }

   public void bindAvatar(AvatarAdapter2.AvatarViewHolder holder, int position) {
      holder.bindAvatarItem((Avatar)this.avatars.get(position));
   }

   @Override
   public int getItemCount() {
      return this.avatars.size();
   }

   public final class AvatarViewHolder extends RecyclerView.ViewHolder {
      private final CircleImageBinding binding;

      public AvatarViewHolder(CircleImageBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      // Click on an avatar: passes its id to the adapter's callback.
      private static final void bindAvatarItem$lambda$0(AvatarAdapter2 this$0, Avatar $avatar, View view) {
         this$0.onClick.invoke($avatar.getId());
      }

      public final void bindAvatarItem(Avatar avatar) {
         CircleImageBinding binding = this.binding;
         AvatarAdapter2 adapter = AvatarAdapter2.this;
         Glide.with(binding.getRoot().getContext()).load(avatar.getImage()).into(binding.avatarImage);
         // Each rebind of a recycled holder replaces the listener, so a tap reports the avatar
         // that row currently shows.
         binding.avatarImage.setOnClickListener(view -> bindAvatarItem$lambda$0(adapter, avatar, view));
      }
   }
}
