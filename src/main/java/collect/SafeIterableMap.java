// Copy of androidx.arch.core's SafeIterableMap; no job reaches it, so the build leaves it out (app/pom.xml).
package collect;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Entries form a doubly linked list in insertion order, from head to tail. size counts the linked
 * nodes, and every iterator created by iterator() is registered so that removals can notify it.
 */
public class SafeIterableMap implements Iterable {

    public ChainNode head;
    public ChainNode tail;

    // Live iterators, held weakly, that are told about removed nodes
    public final WeakHashMap iteratorListeners = new WeakHashMap();

    public int size = 0;

    /**
     * Scans from head and compares each node key with equals. Returns the first match, or null
     * when the list is empty or no key matches, so a lookup costs time proportional to size.
     */
    public ChainNode find(Object key)
    {
        ChainNode node = head;

        do {
            if (node == null)
                break;

            if (node.key.equals(key))
                break;

            node = node.next;

        } while(true);

        return node;
    }

    /**
     * An existing key is left untouched and its current value is returned. Otherwise the node is
     * appended at tail and null is returned, so a null result means either a new insert or an
     * existing null value.
     */
    public Object putIfAbsent(Object key, Object value)
    {
        ChainNode entry = this.find(key);
        if (entry != null)
            return entry.value;

        ChainNode newEntry = new ChainNode(key, value);
        size++;
        ChainNode last = tail;
        // When tail is null the list is empty, so the new node becomes both head and tail.
        if (last == null)
            this.head = newEntry;
        else {
            last.next = newEntry;
            newEntry.prev = last;
        }
        tail = newEntry;
        return null;
    }

    public Object remove(Object key)
    {
        ChainNode entry = find(key);
        if (entry == null) {
            return null;
        }
        this.size--;
        WeakHashMap iterators = this.iteratorListeners;
        // Listeners are told while the node still has its prev and next links, so an iterator
        // standing on it can move to its successor. Once the links are cleared below, that path
        // would be gone.
        if (!iterators.isEmpty()) {
            Set keys = iterators.keySet();
            Iterator keyIterator = keys.iterator();

            // Let open iterators step past the node before it is unlinked
            while (keyIterator.hasNext()) {
                // Each key is cast to IteratorListener, so only listener objects may be registered
                // in iteratorListeners.
                IteratorListener listener = (IteratorListener) keyIterator.next();
                listener.onNodeRemoved(entry);
            }
        }

        ChainNode prev = entry.prev;
        ChainNode next = entry.next;
        // A node with no prev was the head, so head moves to its successor, and the tail is
        // handled the same way below. Example: removing A from A,B,C sets head to B and B.prev to
        // null.
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }

        next = entry.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }

        // Clearing the removed node's own links lets it keep no part of the list reachable.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    @Override
    public final Iterator iterator()
    {
        // Each call makes a fresh iterator spanning the current head to tail and registers it
        // weakly, so it drops out of removal notices once it is no longer reachable.
        MapIterator mapIterator = new MapIterator(this.head, this.tail, 0);
        iteratorListeners.put(mapIterator, false);
        return (Iterator) mapIterator;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        ListIterator iterator = (ListIterator) this.iterator();

        while (iterator.hasNext()) {
            builder.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof SafeIterableMap))
            return false;
        SafeIterableMap other = (SafeIterableMap) o;
        if (size != other.size)
            return false;
        // Both calls register their iterators as listeners. Order counts: maps holding the same
        // entries in different insertion orders are unequal.
        Iterator it1 = this.iterator();
        Iterator it2 = other.iterator();
        while (true) {
            if (it1.hasNext() && it2.hasNext()) {
                Object next1 = it1.next();
                Object next2 = it2.next();
                if (!(next1 == null ? next2 == null : next1.equals(next2))) {
                    return false;
                }
            } else {
                // Sizes already matched, so this finds true only when both sequences end together
                // after all pairs were equal.
                return !it1.hasNext() && !it2.hasNext();
            }
        }
    }

    @Override
    public final int hashCode()
    {
        // The hash is the sum of the entry hashes, so it does not depend on entry order.
        int h = 0;

        ListIterator iterator = (ListIterator)this.iterator();

        while (iterator.hasNext()) {
            h += iterator.next().hashCode();
        }
        return h;
    }
}
