/*
 * A generic RecyclerView adapter: onCreateViewHolder inflates layoutRes for each row, and
 * onBindViewHolder hands the row view, its item and its position to displayStrategy, which does
 * all the filling.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of [layoutRes] per item of [list]; [displayStrategy] fills a row from its item and
 * position.
 */
class OptionAdapter(
    private val list: List<Any>,
    @LayoutRes private val layoutRes: Int,
    private val displayStrategy: (View, Any, Int) -> Unit
) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        displayStrategy(holder.itemView, list[position], position)
    }

    /**
     * Read from the list on each call; the adapter keeps no copy, so a caller that changes the
     * list must notify the adapter.
     */
    override fun getItemCount(): Int = list.size
}
