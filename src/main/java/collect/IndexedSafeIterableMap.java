// Copy of androidx.arch.core's SafeIterableMap; no job reaches it, so the build leaves it out (app/pom.xml).
package collect;

import java.util.HashMap;

/**
 * Keeps a reference to the created entries to do O(1) lookup
 */
public final class IndexedSafeIterableMap extends SafeIterableMap {

    /**
     * Maps each key to its node for every linked entry, and must stay in step with the chain.
     */
    public final HashMap index = new HashMap();


    /**
     * Lookup Time O(1)
     */
    @Override
    public ChainNode find(Object key)
    {
        return (ChainNode) index.get(key);
    }

    @Override
    public Object putIfAbsent(Object key, Object value)
    {
        ChainNode entry = find(key);
        if (entry != null) {
            return entry.value;
        }
        ChainNode chainNode = new ChainNode(key, value);
        size++;

        ChainNode last = tail;
        if (last == null) {
            head = chainNode;
        } else {
            last.next = chainNode;
            chainNode.prev = last;
        }
        tail = chainNode;
        this.index.put(key, chainNode);
        return null;
    }

    @Override
    public Object remove(Object key)
    {
        // Order matters here. super.remove locates the node through find, which reads index, so
        // the key is dropped from index only afterwards.
        Object removed = super.remove(key);
        this.index.remove(key);
        return removed;
    }
}
