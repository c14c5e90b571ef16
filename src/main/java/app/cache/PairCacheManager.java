package app.cache;

import app.animation.AnimationComposition;
import app.memory.BoundedCache;

/**
 * Process-wide cache, built with a bound of 20, keyed by string.
 */
public class PairCacheManager {
    private static final PairCacheManager instance = new PairCacheManager();
    private final BoundedCache cache = new BoundedCache(20);

    PairCacheManager() {
    }

    public static PairCacheManager getInstance() {
        return instance;
    }

    /**
     * A null key always misses, and put ignores null keys, so nothing is ever stored under null.
     */
    public AnimationComposition get(String key) {
        if (key == null) {
            return null;
        }
        return (AnimationComposition) this.cache.get(key);
    }

    public void put(String key, AnimationComposition animationComposition) {
        if (key == null) {
            return;
        }
        this.cache.put(key, animationComposition);
    }
}
