/*
 * Shows a list of strings as bullet points, one bullet_list_item row per string.
 * onCreateViewHolder inflates the row into a plain BulletViewHolder, and bindItem passes the
 * string at that position to bindBullet, which writes it into the content text view.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.R;

import java.util.List;

public final class BulletListAdapter extends RecyclerView.Adapter {
    private final List contents;

    public BulletListAdapter(List<String> contentList) {
        super();
        this.contents = contentList;
    }

    public final class BulletViewHolder extends RecyclerView.ViewHolder {
        public BulletViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts a bullet and a space before the text, so "Read chapter" shows as "• Read chapter". The
     * text view is looked up by id on every bind.
     */
    private final void bindBullet(String content, BulletViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.content)).setText("• " + content);
    }



    public void bindItem(BulletViewHolder holder, int position) {
        this.bindBullet((String) this.contents.get(position), holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BulletViewHolder) holder, position);
    }


    @Override
    public BulletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bullet_list_item, parent, false);
        return new BulletListAdapter.BulletViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.contents.size();
    }
}
