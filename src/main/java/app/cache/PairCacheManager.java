/*
 * Keeps Lottie compositions in one process-wide cache, shared through the static instance; get and
 * put both treat a null key as a no-op.
 */
package app.cache;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class PairCacheManager {
    private static final PairCacheManager instance = new PairCacheManager();
    /**
     * LruCache counts entries here, one per key, so storing a 21st distinct key evicts the least
     * recently used one.
     */
    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    PairCacheManager() {
    }

    public static PairCacheManager getInstance() {
        return instance;
    }

    public LottieComposition get(String key) {
        if (key == null) {
            return null;
        }
        return (LottieComposition) this.cache.get(key);
    }

    public void put(String key, LottieComposition animationComposition) {
        if (key == null) {
            return;
        }
        this.cache.put(key, animationComposition);
    }
}
