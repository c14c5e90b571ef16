/*
 * Shows cart entries in a RecyclerView, with ListAdapter diffing them through CartDiffCallback.
 * Each bind fills in name, validity and price and tints the card from a rotating palette. It also
 * starts a coroutine on the fragment's lifecycleScope that repaints the price whenever
 * ProgressTracker emits a discount. The holder keeps that coroutine's Job so a later bind can
 * cancel it first. The Remove button deletes the row on a background thread through CartDatabase,
 * and the adapter does not change its own list at that point.
 */
package app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.AppUtils
import app.core.ProgressTracker
import app.databinding.ItemCardBinding
import com.tordevik.child.models.db.room.cart.CartDatabase
import com.tordevik.child.models.pojo.cart.Cart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync

class CartAdapter(
    private val fragment: Fragment
) : ListAdapter<Cart, CartAdapter.CartViewHolder>(
    CartDiffCallback()
) {
    /**
     * Advances once per bind, not per position, so a row's color follows bind order; it wraps back
     * to 0 after the last palette entry.
     */
    private var colorIndex = 0
    private val colorArray = AppUtils.getPaletteColors()

    private fun bindCart(cart: Cart, holder: CartViewHolder) {
        val binding = holder.binding

        val context = binding.root.context
        val db = CartDatabase.getDatabase(context)

        // ===== Observe Discount Dynamically =====
        holder.discountJob?.cancel()
        holder.discountJob = fragment.lifecycleScope.launch {
            // Collects only while the fragment is at least STARTED; collection stops below that
            // state and restarts when the fragment is started again.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ProgressTracker.awaitProgress().collect { discount ->
                    if (discount != null) {
                        val splitResult =
                            ProgressTracker.splitByPercent(cart.price, discount)

                        binding.indexTextView.text =
                            AppUtils.formatRupee(splitResult.payable)

                        // The first view gets the payable amount, and this one shows the original
                        // price struck through.
                        binding.durationTextView.apply {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            text = AppUtils.formatRupee(cart.price)
                        }
                    }
                }
            }
        }

        // ===== Remove Button =====
        binding.sourceTextView.apply {
            text = "Remove"
            setTextColor(ContextCompat.getColorStateList(binding.root.context, R.color.white))
            backgroundTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.red)
        }

        // ===== Basic Data =====
        binding.songTitle.text = AppUtils.capitalizeWords(cart.name)
        binding.artistTextView.text = cart.validity.toString()

        // With a 3-color palette, binds use indices 0, 1 and 2; index 3 is reset to 0 here before
        // it is used.
        if (colorIndex > colorArray.size - 1) {
            colorIndex = 0
        }

        binding.indexTextView.text = "₹ ${cart.price}"

        binding.backgroundView.backgroundTintList =
            ContextCompat.getColorStateList(binding.root.context, colorArray[colorIndex])

        colorIndex++

        // ===== Remove Click =====
        binding.sourceTextView.setOnClickListener {
            // Runs the database work off the main thread: it deletes the cart row, then calls
            // updateStatus with false for cart.id.
            binding.doAsync {

                db.cartDao().delete(cart)
                db.cartItemDao().updateStatus(
                    false,
                    cart.id
                )
            }
        }
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val cartItem = getItem(position)
        bindCart(cartItem, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = ItemCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CartViewHolder(binding)
    }

    inner class CartViewHolder(
        val binding: ItemCardBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        var discountJob: Job? = null
    }

}
