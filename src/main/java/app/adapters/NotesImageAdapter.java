/*
 * Shows a list of note images, with each row built through view binding instead of findViewById.
 * onCreateViewHolder inflates ItemNoteImageBinding and wraps it in BindingViewHolder, which keeps
 * the binding so bindImage can reach the noteimage view directly. bindImage loads the URL through
 * AppUtils.loadImage using the row's own context. A tap then passes the URL, in the view's tag, to
 * the caller's View.OnClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.databinding.ItemNoteImageBinding;

import com.tordevik.child.models.pojo.friendnotes.MyNotesImage;

import java.util.List;

public final class NotesImageAdapter extends RecyclerView.Adapter {


    private final List images;
    private final View.OnClickListener viewClickListener;

    public NotesImageAdapter(List<MyNotesImage> imgList, View.OnClickListener viewClickListener) {
        this.images = imgList;
        this.viewClickListener = viewClickListener;
    }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      NotesImageAdapter.BindingViewHolder holder = (NotesImageAdapter.BindingViewHolder)viewHolder;
      this.bindImage(holder, position);
   }

   public void bindImage(final NotesImageAdapter.BindingViewHolder holder, int position) {
      MyNotesImage image = (MyNotesImage) this.images.get(position);
      final ItemNoteImageBinding binding = holder.getBinding();
      final ImageView imageview = binding.noteimage;
      String imgurl = image.getImage();
      // The context comes from the bound root view, the one the row was inflated with.
      Context context = binding.getRoot().getContext();
      AppUtils.loadImage(imageview, imgurl, context, null);


      binding.noteimage.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
         public final void onClick(View it) {
            // The URL is read again from the image at click time; it is the same string that was
            // loaded above.
            it.setTag(image.getImage());
            viewClickListener.onClick(it);
         }
      }));



   }

   @Override
   public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
      // supplies the layout params.
      ItemNoteImageBinding binding = ItemNoteImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new BindingViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.images.size();
   }

   /**
    * The binding is kept because itemView is only the root; child views are reached through the
    * binding.
    */
   public final class BindingViewHolder extends RecyclerView.ViewHolder {
      private final ItemNoteImageBinding binding;

      public BindingViewHolder(ItemNoteImageBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final ItemNoteImageBinding getBinding() {
         return this.binding;
      }
   }
}
