/*
 * Handles a click on one recommendation card. It holds the card's root view, the video bound to it
 * and its adapter, and hands the click on to the adapter's shared listener.
 */
package app.adapters;

import android.view.View;

import com.tordevik.child.models.pojo.just_check.RecommendVid;

public final class RecommendClickListener implements View.OnClickListener {
    final View itemView;
    final RecommendVid vid;
    final RecommendAdapter adapter;

    public RecommendClickListener(View view, RecommendVid recommendVid, RecommendAdapter recommendAdapter) {
        this.itemView = view;
        this.vid = recommendVid;
        this.adapter = recommendAdapter;
    }

    // Tags the item view with its video before passing it to the adapter's listener
    @Override
    public final void onClick(View view) {
        View taggedView = this.itemView;
        // The tag is set at click time, so the shared listener gets the video of the card actually
        // tapped even if the view was bound to other videos before.
        taggedView.setTag(this.vid);
        RecommendAdapter.getClickListener(this.adapter).onClick(taggedView);
    }
}
