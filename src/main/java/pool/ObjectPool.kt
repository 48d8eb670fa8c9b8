package pool

/**
 * A LIFO stack of reusable instances. Slots at index size and above are always null, and slots
 * below size hold the pooled instances.
 */
class ObjectPool<T : Any> {

    private val items: Array<Any?>
    private var size: Int = 0

    /**
     * Creates a new pool.
     *
     * @param maxPoolSize The max pool size.
     * @throws IllegalArgumentException If the max pool size is not positive.
     */
    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Creates a new pool with room for 256 instances.
     */
    constructor() {
        this.items = arrayOfNulls<Any>(MAX_SIZE)
    }

    /**
     * @return An instance from the pool if such, null otherwise.
     */
    fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            // This unchecked cast holds because only release and releaseChecked write into items,
            // and both accept only a T.
            val instance = items[lastPooledIndex] as T
            // Clearing the slot keeps the rule that unused slots are null, so the pool holds no
            // reference to a handed-out instance.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Release an instance to the pool.
     * <p>
     * Note: You are responsible for resetting the instance if necessary.
     *
     * @param instance The instance to release.
     */
    fun release(instance: T) {
        // When the pool is full, the instance is not kept and no error is raised.
        if (size < items.size) {
            items[size++] = instance
        }
    }

    /**
     * Release an instance to the pool, also checking that you don't release an instance
     * that is already pooled - this is an expensive operation.
     * <p>
     * Note: You are responsible for resetting the instance if necessary.
     *
     * @param instance The instance to release.
     * @throws IllegalStateException if the instance was already in the pool.
     */
    fun releaseChecked(instance: T): Boolean {
        // The check scans the pool by identity, so it costs O(size). An equal but distinct object
        // is not rejected.
        for (i in 0..size - 1) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        // False means the pool was full and the instance was not stored.
        return false
    }

    companion object {

        private val MAX_SIZE = 256
    }
}
