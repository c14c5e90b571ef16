// Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot run off a device:
// an in-memory store with only the members the app calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The objects a query matched, in insertion order. Unlike Realm's live results this is a snapshot
 * taken when the query ran.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** The last match; throws IndexOutOfBoundsException when nothing matched. */
    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(items.size() - 1);
    }
}
