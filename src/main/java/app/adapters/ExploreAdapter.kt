/*
 * Renders a fixed list of Topics as cards with an icon, a title, a colored strip and a badge. The
 * icon is chosen by comparing topic_name with localized string resources, so matching follows the
 * device language, and names that match none get a default image. Each row view is tagged with its
 * topic. Taps, animated by PushDownAnim, go to the ItemClickListener as onItemClick2 with the
 * position captured at bind time.
 */
package app.adapters

import com.thekhaeng.pushdownanim.PushDownAnim

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.ItemClickListener
import app.databinding.ExploreItemBinding
import com.tordevik.child.models.pojo.Topics

class ExploreAdapter(
    private val mTopicList: List<Topics>,
    private val mContext: Context,
    private val mOnClickListener: ItemClickListener
) : RecyclerView.Adapter<ExploreAdapter.ExploreViewHolder>() {
    override fun onBindViewHolder(holder: ExploreViewHolder, position: Int) {
        val student = mTopicList[position]
        val binding = holder.binding

        //  Choose icon
        when {
            // Exact, case-sensitive string equality; the first matching branch wins.
            student.topic_name == binding.root.context.getString(R.string.skill_development) ->
                binding.icon.setImageResource(R.drawable.img_8)

            student.topic_name == binding.root.context.getString(R.string.mental_health) ->
                binding.icon.setImageResource(R.drawable.img_3)

            student.topic_name == binding.root.context.getString(R.string.mind_puzzle) ->
                binding.icon.setImageResource(R.drawable.img_7)

            student.topic_name == binding.root.context.getString(R.string.explore_topics) ->
                binding.icon.setImageResource(R.drawable.img_1)

            else ->
                binding.icon.setImageResource(R.drawable.img)
        }

        //  Set text
        binding.title.text = student.topic_name

        //  Dynamic gradient colors
        (binding.strip.background.mutate() as GradientDrawable).setColor(
            ContextCompat.getColor(binding.root.context, student.end_color)
        )
        (binding.badge.background.mutate() as GradientDrawable).setColor(
            ContextCompat.getColor(binding.root.context, student.end_color)
        )
        Log.d("ExploreAdapter", "dhuisdiwhd")


        //  Save tag
        holder.itemView.tag = student

        //  Click listener
        PushDownAnim.setPushDownAnimTo(holder.itemView).setOnClickListener { view ->
                mOnClickListener.onItemClick2(view, position)
            }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreViewHolder {
        val binding =
            ExploreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreViewHolder(binding)
    }

    /**
     * The count is fixed by the list passed at construction, and the adapter has no method to
     * change it.
     */
    override fun getItemCount(): Int {
        return mTopicList.size
    }

    companion object

    inner class ExploreViewHolder(
        val binding: ExploreItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
