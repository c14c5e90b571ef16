/*
 * Lists leaderboard entries, each row showing an avatar, first name, score, rank and user name.
 * The holder finds its five views once, when it is constructed. bindLeader fills them from the
 * LeaderBoard at the position, loading the avatar with Glide through AppUtils.authVideoUrl or
 * clearing it when there is no image. addRankList and clear change the shared list and redraw
 * every row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tordevik.child.models.pojo.LeaderBoard;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class LeaderBoardAdapter extends RecyclerView.Adapter {

    /**
     * This is the list object the caller passed, and addRankList and clear modify it in place.
     */
    private final List leaderBoards;
    private final Context context;

    public LeaderBoardAdapter(List<LeaderBoard> mLeaderBoards, Context mContext) {
        this.leaderBoards = mLeaderBoards;
        this.context = mContext;
    }

    public final void addRankList(List rankList) {
        this.leaderBoards.addAll(rankList);
        notifyDataSetChanged();
    }

    public final void clear() {
        this.leaderBoards.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLeader((LeaderViewHolder) holder, position);
    }

    public void bindLeader(LeaderViewHolder leaderViewHolder, int position) {
        LeaderBoard listItem = (LeaderBoard) this.leaderBoards.get(position);

        // When there is no player image, the avatar view is cleared.
        if (listItem.getPlayerImage() != null) {
            RequestBuilder requestBuilder = Glide
                    .with(this.context)
                    .load(AppUtils.authVideoUrl(listItem.getPlayerImage(), this.context));

            ImageView imageView = leaderViewHolder.getAvatarView();
            Objects.requireNonNull(imageView);
            requestBuilder.into(imageView);
        } else {
            ImageView imageView = leaderViewHolder.getAvatarView();
            Objects.requireNonNull(imageView);
            // Glide's clear cancels any load still pending from the row's earlier item, and
            // setImageDrawable(null) empties the view, so a recycled row does not keep another
            // player's avatar.
            Glide.with(this.context).clear(imageView);
            imageView.setImageDrawable(null);
        }

        TextView nameView = leaderViewHolder.getNameView();
        Objects.requireNonNull(nameView);
        String playerName = listItem.getPlayerName();
        Objects.requireNonNull(playerName);
        // The name is split on single spaces and only the first part is kept, so "First Middle
        // Last" shows "First". A name with no space is shown whole, and a null name throws at
        // requireNonNull.
        nameView.setText((CharSequence) StringsKt.split(playerName, new String[]{" "}, false, 0).get(0));

        TextView scoreView = leaderViewHolder.getScoreView();
        Objects.requireNonNull(scoreView);
        scoreView.setText(listItem.getPlayerScore());

        TextView rankView = leaderViewHolder.getRankView();
        Objects.requireNonNull(rankView);
        rankView.setText(listItem.getPlayerRank());

        TextView userNameView = leaderViewHolder.getUserNameView();
        Objects.requireNonNull(userNameView);
        userNameView.setText(listItem.getPlayerUserName());
    }

    @Override
    public LeaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = AppUtils.inflateView(viewGroup, 2131558725, false);
        return new LeaderViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.leaderBoards.size();
    }

    public final class LeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView scoreView;
        private TextView rankView;
        private TextView userNameView;

        /**
         * The views are found once here and cached, so each bind uses the getters instead of
         * searching by id.
         */
        public LeaderViewHolder(View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(2131363170);
            this.nameView = (TextView) itemView.findViewById(2131363171);
            this.scoreView = (TextView) itemView.findViewById(2131363174);
            this.rankView = (TextView) itemView.findViewById(2131363173);
            this.userNameView = (TextView) itemView.findViewById(2131363877);
        }

        public final ImageView getAvatarView() {
            return this.avatarView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getRankView() {
            return this.rankView;
        }

        public final TextView getScoreView() {
            return this.scoreView;
        }

        public final TextView getUserNameView() {
            return this.userNameView;
        }
    }
}
