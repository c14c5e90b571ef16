/*
 * Shows each friend note as a RecyclerView row holding its title. The adapter keeps the caller's
 * list itself, not a copy, so addNote and clearNotes change that same list and then ask for a full
 * rebind. bindNote fills the title and wires a press-animated click that reports the note through
 * the listener.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.ItemClickListener;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.friendnotes.FriendNote;

import java.util.List;

public final class FriendNoteAdapter extends RecyclerView.Adapter {
    private final ItemClickListener clickListener;
    private final List notes;


    public FriendNoteAdapter(List<FriendNote> noteList, ItemClickListener clickListener) {

        this.clickListener = clickListener;
        this.notes = noteList;

    }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      FriendNoteAdapter.FriendNoteViewHolder holder = (FriendNoteAdapter.FriendNoteViewHolder)viewHolder;
      this.bindNote(holder, position);
   }

   /**
    * Appends at the end and redraws every row, since notifyDataSetChanged gives no position for
    * the insert.
    */
   public final void addNote(FriendNote note) {
      this.notes.add(note);
      this.notifyDataSetChanged();
   }

   public final void clearNotes() {
      this.notes.clear();
      this.notifyDataSetChanged();
   }

   public void bindNote(FriendNoteViewHolder holder, int position) {
      FriendNote note = (FriendNote)this.notes.get(position);
      View itemView = holder.itemView;
      ((TextView)itemView.findViewById(R.id.friend_note_title)).setText(note.getTitle());

       FriendNoteAdapter adapter = this;

       // PushDownAnim adds the press animation and installs the listener. The note goes into the
       // view's tag before the callback so the listener can read it with getTag. The position
       // passed is the index captured when this row was bound.
       PushDownAnim.setPushDownAnimTo(holder.itemView).setOnClickListener(view -> {
           view.setTag(note);
           adapter.clickListener.onItemClick2(view, position);
       });

   }
   

   @Override
   public FriendNoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      return new FriendNoteViewHolder(AppUtils.inflateView(parent, R.layout.item_friend_note, false));
   }
   

   @Override
   public int getItemCount() {
      return  this.notes.size();
   }


   public final class FriendNoteViewHolder extends RecyclerView.ViewHolder {
      public FriendNoteViewHolder(View itemView) {
         super(itemView);
      }
   }


}
