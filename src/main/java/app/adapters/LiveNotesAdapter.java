/*
 * Lists LiveNotes as cards that show a name and an icon. Each bind builds a PdfDownloader for the
 * card and sets the icon by whether a file with the note's name already exists. Tapping the card
 * calls openOrDownload with the name and file. The ImageResetCallback given to the downloader lets
 * it switch this card's icon to the same drawable used for notes that are already present.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardSummaryBinding;

import com.tordevik.child.models.pojo.conf.LiveNotes;

import java.util.List;

import pdf.download.PdfDownloader;

public final class LiveNotesAdapter extends RecyclerView.Adapter<LiveNotesAdapter.LiveNoteViewHolder> {
    private final List<LiveNotes> items;

    public final class LiveNoteViewHolder extends RecyclerView.ViewHolder {
        private final CardSummaryBinding binding;

        public LiveNoteViewHolder(CardSummaryBinding cardSummaryBinding) {
            super(cardSummaryBinding.getRoot());
            this.binding = cardSummaryBinding;
        }

        private static final void bind$openPdf(PdfDownloader pdfDownloader, LiveNotes liveNotes, View view) {
            // The note's name serves as the local file name, both here and in fileExists, so notes
            // with the same name share one file.
            pdfDownloader.openOrDownload(liveNotes.getName(), liveNotes.getFile());
        }

        public final void bind(LiveNotes liveNotes, int position) {
            CardSummaryBinding cardSummaryBinding = this.binding;
            Context context = cardSummaryBinding.getRoot().getContext();
            // A new downloader is made on every bind and captured by the click listener below. It
            // is tied to this binding through the callback, so it only changes the icon of the
            // card it was made for.
            PdfDownloader pdfDownloader = new PdfDownloader(context, null, null, new ImageResetCallback(cardSummaryBinding), 6, null);
            if (pdfDownloader.fileExists(liveNotes.getName())) {
                // This is the same drawable ImageResetCallback sets. Notes already on disk look
                // the same as ones that finish downloading later.
                cardSummaryBinding.icon.setImageResource(2131231445);
            } else {
                cardSummaryBinding.icon.setImageResource(2131231347);
            }
            cardSummaryBinding.title.setText(liveNotes.getName());
            cardSummaryBinding.innerCard.setOnClickListener(view -> bind$openPdf(pdfDownloader, liveNotes, view));
        }
    }

    public LiveNotesAdapter(List<LiveNotes> list) {
        this.items = list;
    }

    public void bindNote(LiveNoteViewHolder liveNoteViewHolder, int position) {
        liveNoteViewHolder.bind(this.items.get(position), position);
    }

    @Override
    public LiveNoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CardSummaryBinding inflate = CardSummaryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LiveNoteViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(LiveNoteViewHolder liveNoteViewHolder, int position) {
        bindNote(liveNoteViewHolder, position);
    }
}
