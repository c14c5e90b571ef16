/*
 * Renders chat discussion rows as cards in a RecyclerView list that diffs items with
 * DiscussionDiffCallback2. onCreateViewHolder inflates a ShimmerCardBinding per row, and
 * onBindViewHolder passes the item at each position to DiscussionViewHolder.bind. bind restores
 * the frame margins, then places the bubble by sender: "student" rows sit on the right and all
 * others on the left. It then shows text or an image, and writes the date line. Taps on a card go
 * to the listener supplied at construction.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.AppUtils
import app.databinding.ShimmerCardBinding
import com.tordevik.child.models.pojo.chat_discussion.Discussion

class DiscussionAdapter2(
    val mContext: Context,
    private val listener: OnDiscussionClickListener
) :
    ListAdapter<Discussion, DiscussionAdapter2.DiscussionViewHolder>(DiscussionDiffCallback2()) {

    /**
     * Receives the Discussion bound to a card when that card is tapped.
     */
    interface OnDiscussionClickListener {
        fun onDiscussionClick(discussion: Discussion)
    }

    inner class DiscussionViewHolder(private val binding: ShimmerCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the inflated layout, so bind can undo the negative margin an earlier
         * image row may have left on this recycled holder.
         */
        private val baseMarginStart = (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        private val baseMarginEnd = (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

        fun bind(discussion: Discussion, listener: OnDiscussionClickListener, position: Int) {
            AppUtils.startShimmerEffect(binding.shimmer)
            (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = baseMarginStart
                it.marginEnd = baseMarginEnd
            }


            binding.card.setOnClickListener {
                listener.onDiscussionClick(discussion)
            }


            // A fresh params object each bind, so the alignment rule from a previous item never
            // carries over.
            val newLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            // The false branch is the "student" case and goes to the right. Any other replierType,
            // including null, takes the true branch and goes to the left.
            when (discussion.replierType != "student") {
                false -> {
                    newLayoutParams.addRule(
                        RelativeLayout.ALIGN_PARENT_RIGHT,
                        RelativeLayout.TRUE
                    ) // Align parent right
                    // Text bubbles get a coloured tint. Non-text bubbles get a transparent tint
                    // and are pulled 15 pixels past their end edge.
                    val color = if(discussion.contentType=="text") {
                        ContextCompat.getColor(mContext, R.color.light_color1)
                    }
                    else{
                        // This unchecked cast throws if the frame's params are not
                        // MarginLayoutParams, unlike the safe casts above.
                        val marginLayoutParams = binding.frame.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.marginEnd = -15 // Set desired end margin in pixels
                        ContextCompat.getColor(mContext, R.color.transparent)
                    }
                    binding.frame.backgroundTintList=ColorStateList.valueOf(color)
                    binding.contentLayout.gravity=Gravity.END
                }
                true -> {
                    newLayoutParams.addRule(
                        RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE
                    ) // Align parent left
                    // Mirrors the student branch, but with a different text colour and the -15
                    // pixel shift applied on the start side.
                    val color = if (discussion.contentType == "text") {
                        ContextCompat.getColor(mContext, R.color.color6)
                    } else {
                        val marginLayoutParams = binding.frame.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.marginStart = -15 // Set desired start margin in pixels
                        ContextCompat.getColor(mContext, R.color.transparent)
                    }

                    binding.frame.backgroundTintList=ColorStateList.valueOf(color)
                    binding.contentLayout.gravity=Gravity.START
                }
            }

            // Apply the new layout parameters
            binding.contentLayout.layoutParams = newLayoutParams

            // Any contentType other than "text" is treated as an image URL. Text rows stop the
            // shimmer here, while image rows hand it to loadImageWithShimmer. A null content
            // throws at !!.
            when (discussion.contentType == "text") {
                true -> {
                    AppUtils.showView(binding.titleView)
                    binding.titleView.text = discussion.content
                    AppUtils.hideView(binding.iconView)
                    AppUtils.stopShimmerEffect(binding.shimmer)
                }
                false -> {
                    AppUtils.showView(binding.iconView)
                    AppUtils.loadImageWithShimmer(binding.iconView, discussion.content!!, mContext, shimmerFrameLayout = binding.shimmer)
                    AppUtils.hideView(binding.titleView)
                }
            }

            // Gives today as "dd MM yyyy" with spaces. "Today" appears only when submittedOn is a
            // string in exactly that form. Any other format falls through to the raw value.
            val currentDate = AppUtils.getFormattedCurrentDate("dd-MM-yyyy").replace("-"," ")
            val submittedOn = if(currentDate==discussion.submittedOn){
                "Today"
            }
            else{
                discussion.submittedOn
            }


            Log.i("CheckingDate","local time $currentDate")
            Log.i("CheckingDate","network time ${discussion.submittedOn}")


            // Joins the day label and the time, for example "Today, " followed by submittedAt. A
            // null value would print as "null".
            binding.subtitleView.text = "$submittedOn, ${discussion.submittedAt}"
        }
    }

    /**
     * Passes the position through, although bind does not read it.
     */
    override fun onBindViewHolder(holder: DiscussionAdapter2.DiscussionViewHolder, position: Int) {
        val diss = getItem(position)
        holder.bind(diss, listener, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscussionAdapter2.DiscussionViewHolder {

        // Builds the holder from ShimmerCardBinding, inflated without attaching to parent so
        // RecyclerView can add it.
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.layout_holder,parent,false)
        val binding =
            ShimmerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DiscussionViewHolder(binding)
    }

}
