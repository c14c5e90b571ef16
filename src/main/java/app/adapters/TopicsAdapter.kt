/*
 * Shows a fixed list of Topics, one row_practise_topic row each, inflated with the adapter's own
 * context; rows are read by position and the list is never changed here.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.tordevik.child.models.pojo.practiseresponse.newresponse.Topics

/**
 * One row per practised topic: its name, the correct answers out of the questions asked, and the
 * same share as a bar.
 */
class TopicsAdapter(
    private val context: Context,
    private val topics: List<Topics>
) : RecyclerView.Adapter<TopicsAdapter.TopicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_practise_topic, parent, false)
        return TopicViewHolder(view)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = topics[position]
        holder.name.text = topic.name
        // With 7 correct answers out of 10 questions the row reads 7/10 and the bar is 70 % full.
        holder.score.text = "${topic.correctAnswers}/${topic.noOfQuestions}"
        // max is set before progress because ProgressBar clamps progress to the current max: on a
        // recycled row whose old max was 5, setting 8 first would stick at 5.
        holder.progress.max = topic.noOfQuestions
        holder.progress.progress = topic.correctAnswers
    }

    override fun getItemCount(): Int = topics.size

    /**
     * Looks up the three views once per inflated row, so binding only sets their values.
     */
    class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.practiseTopicName)
        val score: TextView = view.findViewById(R.id.practiseTopicScore)
        val progress: ProgressBar = view.findViewById(R.id.practiseTopicProgress)
    }
}
