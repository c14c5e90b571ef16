/*
 * Shows each note's capitalized title in a row and reports a row tap to the ItemClickListener with
 * the clicked view and the row's position. The holder attaches the press animation and its own
 * click handler once, when it is created. Binding only sets the title and tags the row with its
 * Notes object.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;
import app.core.ItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.mynotes.Notes;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Lists the notes by title and reports clicks with the item's position.
 */
public final class NotesAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List notes;
    private final ItemClickListener clickListener;

    public final class NoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public NoteHolder(View view) {
            super(view);
            PushDownAnim.setPushDownAnimTo(view).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is read when the tap happens, not captured at bind time, so it
            // reflects the row's current place in the layout.
            NotesAdapter.this.getClickListener().onItemClick2(view, getLayoutPosition());
        }

        public final void bind(Notes notes2, int i10) {
            TextView textView = (TextView) itemView.findViewById(2131363776);
            // A null note throws NullPointerException here. capitalize upper-cases the first
            // letter, so "homework" shows as "Homework".
            Intrinsics.checkNotNull(notes2);
            textView.setText(StringsKt.capitalize(notes2.getTitle()));
        }
    }

    public NotesAdapter(Context context, List<Notes> notes, ItemClickListener clickListener) {
        this.context = context;
        this.notes = notes;
        this.clickListener = clickListener;
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View view = AppUtils.inflateView(viewGroup, 2131558784, false);
        return new NoteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        onBindViewHolder((NoteHolder) viewHolder, i10);
    }

    public void onBindViewHolder(NoteHolder noteHolder, int i10) {
        Notes notes2 = (Notes) this.notes.get(i10);
        noteHolder.bind(notes2, i10);
        // The tag lets a listener get the Notes object from the clicked view.
        noteHolder.itemView.setTag(notes2);
    }

    public final ItemClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }
}
