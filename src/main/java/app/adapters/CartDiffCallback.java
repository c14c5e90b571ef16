package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.tordevik.child.models.pojo.cart.Cart;

/**
 * areContentsTheSame compares whole Cart objects and areItemsTheSame only their ids. Both cast to Cart, so any other
 * item type fails with ClassCastException.
 */
final public class CartDiffCallback extends DiffUtil.ItemCallback<Cart> {
    @Override
    public boolean areContentsTheSame(Cart oldItem, Cart newItem) {
        return this.areCartsEqual((Cart) oldItem, (Cart) newItem);
    }

    @Override
    public boolean areItemsTheSame(Cart oldItem, Cart newItem) {
        return this.haveSameId((Cart) oldItem, (Cart) newItem);
    }

    public boolean areCartsEqual(Cart oldItem, Cart newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean haveSameId(Cart oldItem, Cart newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only ids are compared, so two carts with the same id but different contents still match
        // here.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
