package app.cart.dao

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.cart.Cart

/**
 * Access to the Cart table of CartDatabase. Plain methods block the calling thread; Room refuses
 * them on the main thread.
 */
interface CartDao {
    /**
     * Inserts or replaces the cart row with the same id.
     */
    fun insert(cart: Cart): Long

    fun update(cart: Cart)

    fun delete(cart: Cart)

    fun deleteById(id: String)

    fun deleteAll()

    suspend fun getCarts(): List<Cart>

    fun observeCarts(): LiveData<List<Cart>>

    /**
     * Number of cart rows.
     */
    fun observeCount(): LiveData<Int>

    /**
     * Sum of the cart prices; the value is null while the cart is empty.
     */
    fun observeTotalPrice(): LiveData<Int>

    suspend fun getCartsByType(type: String): List<Cart>
}
