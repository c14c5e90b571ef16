/*
 * Binds each note to a row that shows its type as a heading and its tip as HTML rendered in a
 * MathView. bindNote wraps the tip in an HTML snippet whose font size depends on whether the
 * device counts as a tablet. It stores the note in the row's tag and forwards row clicks, with the
 * bound position, to the ItemClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.ItemClickListener;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.notes.Note;

import io.github.kexanie.library.MathView;

import java.util.List;
import java.util.Locale;

public final class NoteAdapter extends RecyclerView.Adapter {


    private final List notes;
    private final ItemClickListener clickListener;

    public NoteAdapter(List<Note> notes, ItemClickListener clickListener) {
        this.notes = notes;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoteViewHolder holder = (NoteViewHolder)viewHolder;
        this.bindNote(holder, position);
    }

    public void bindNote(NoteViewHolder holder, int position) {

        Note note = (Note) notes.get(position);
        // The type below is lowercased with Locale.ROOT before capitalizeWords, so device locale
        // case rules do not apply. For example, a type of QUIZ reaches capitalizeWords as quiz.
        View itemView = holder.itemView;
        ((TextView)itemView.findViewById(R.id.note_type)).setText(AppUtils.capitalizeWords(note.getType().getType().toLowerCase(
                Locale.ROOT)));

        Context context = itemView.getContext();
        boolean isTablet = AppUtils.isTablet(context);

        // Font size in CSS pixels: 22 on tablets, 18 otherwise.
        int max_textSldier_value = isTablet ? 22: 18;
        MathView note_tip = (MathView) itemView.findViewById(R.id.note_tip);
        // setInitialScale takes a percentage, so 200 starts the page at double scale.
        note_tip.setInitialScale(200);
        // The style block makes images inline and full-width, with height following the aspect
        // ratio. The div sets black text at the chosen size, and the tip is inserted into it as
        // raw HTML.
        note_tip.setText("<style>img{display: inline;height: auto !important;width: 100% !important;}</style><div style=\'color: black;font-size:"+max_textSldier_value+"px;'>" + note.getTip()+"</div>");
        // The tag is set on the row itself, so the listener can read the note from the clicked
        // view.
        itemView.setTag(note);
        itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                clickListener.onItemClick2(it, position);
            }
        }));


    }

   @Override
   public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      return new NoteViewHolder(AppUtils.inflateView(parent, R.layout.item_content_note, false));
   }

   @Override
   public int getItemCount() {
      return  this.notes.size();
   }
   public final class NoteViewHolder extends RecyclerView.ViewHolder {
      public NoteViewHolder(View itemView) {
         super(itemView);
      }
   }
}
