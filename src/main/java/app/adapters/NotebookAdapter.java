/*
 * Lists notebooks by capitalized name. Two inner controls and the whole row each report taps to
 * one ViewRangeListener with the row view, the bound position and a fixed action id. The holder's
 * bind only sets visibility and the title; onBindViewHolder then tags the row with its notebook
 * and installs the three press-animated click handlers. The handlers differ only in the id they
 * pass, so the listener decides what each id means.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;
import app.core.ViewRangeListener;
import app.databinding.LinearContainerBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.mynotes.MyNoteBook;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Lists the notebooks; the default notebook can be neither edited nor deleted.
 */
public final class NotebookAdapter extends RecyclerView.Adapter {
    /**
     * Read by position for binding and counting; nothing here changes it.
     */
    private List notebooks;
    private final Context context;
    private final ViewRangeListener clickListener;
    public static final Companion Companion = new Companion();

    public final class NotebookHolder extends RecyclerView.ViewHolder {
        private final LinearContainerBinding binding;

        public NotebookHolder(LinearContainerBinding linearContainerBinding) {
            super(linearContainerBinding.getRoot());
            this.binding = linearContainerBinding;
        }

        public final LinearContainerBinding getBinding() {
            return this.binding;
        }

        /**
         * The name check ignores case, so "Default" or "DEFAULT" also hides both controls. A null
         * notebook or a null name reaches checkNotNull below, which throws NullPointerException,
         * so every entry needs a name.
         */
        public final void bind(MyNoteBook myNoteBook, int i10) {
            LinearContainerBinding linearContainerBinding = this.binding;
            if (StringsKt.equals(myNoteBook != null ? myNoteBook.getNoteBookname() : null, "default", true)) {
                LinearLayout linearLayout = linearContainerBinding.header;
                AppUtils.hideView(linearLayout);
                LinearLayout linearLayout2 = linearContainerBinding.body;
                AppUtils.hideView(linearLayout2);
            } else {
                LinearLayout linearLayout3 = linearContainerBinding.header;
                AppUtils.showView(linearLayout3);
                LinearLayout linearLayout4 = linearContainerBinding.body;
                AppUtils.showView(linearLayout4);
            }
            TextView textView = linearContainerBinding.title;
            String noteBookname = myNoteBook != null ? myNoteBook.getNoteBookname() : null;
            Intrinsics.checkNotNull(noteBookname);
            // capitalize upper-cases only the first character, so "science notes" becomes "Science
            // notes".
            textView.setText(StringsKt.capitalize(noteBookname));
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public NotebookAdapter(Context context, List<MyNoteBook> notebook, ViewRangeListener clickListener) {
        this.context = context;
        this.notebooks = notebook;
        this.clickListener = clickListener;
    }

    /**
     * Body taps report the first action id, header taps the second, and whole-row taps the third.
     * Each handler sends the holder's row view rather than the child that was clicked.
     */
    private static final void onEditClicked(NotebookAdapter notebookAdapter, NotebookHolder notebookHolder, int i10, View view) {
        ViewRangeListener viewRangeListener = notebookAdapter.clickListener;
        View view2 = notebookHolder.itemView;
        viewRangeListener.onViewChanged(view2, i10, 2131361800);
    }

    private static final void onDeleteClicked(NotebookAdapter notebookAdapter, NotebookHolder notebookHolder, int i10, View view) {
        ViewRangeListener viewRangeListener = notebookAdapter.clickListener;
        View view2 = notebookHolder.itemView;
        viewRangeListener.onViewChanged(view2, i10, 2131361799);
    }

    private static final void onNotebookClicked(NotebookAdapter notebookAdapter, NotebookHolder notebookHolder, int i10, View view) {
        ViewRangeListener viewRangeListener = notebookAdapter.clickListener;
        View view2 = notebookHolder.itemView;
        viewRangeListener.onViewChanged(view2, i10, 2131361816);
    }

    @Override
    public NotebookHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        LinearContainerBinding inflate = LinearContainerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NotebookHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        onBindViewHolder((NotebookHolder) viewHolder, i10);
    }

    public void onBindViewHolder(NotebookHolder notebookHolder, int i10) {
        MyNoteBook myNoteBook = (MyNoteBook) this.notebooks.get(i10);
        notebookHolder.bind(myNoteBook, i10);
        // Tagging the row lets the listener read the MyNoteBook from the view it is given.
        notebookHolder.itemView.setTag(myNoteBook);
        NotebookAdapter notebookAdapter = this;
        LinearLayout linearLayout = notebookHolder.getBinding().body;
        // Listeners are reinstalled on every bind and capture the position passed in here, so the
        // reported position is the one at which this row was last bound.
        PushDownAnim.setPushDownAnimTo(linearLayout).setOnClickListener(view -> onEditClicked(notebookAdapter, notebookHolder, i10, view));
        LinearLayout linearLayout2 = notebookHolder.getBinding().header;
        PushDownAnim.setPushDownAnimTo(linearLayout2).setOnClickListener(view -> onDeleteClicked(notebookAdapter, notebookHolder, i10, view));
        View itemView = notebookHolder.itemView;
        PushDownAnim.setPushDownAnimTo(itemView).setOnClickListener(view -> onNotebookClicked(notebookAdapter, notebookHolder, i10, view));
    }

    @Override
    public int getItemCount() {
        return this.notebooks.size();
    }
}
