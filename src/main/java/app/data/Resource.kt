package app.data

/**
 * The result of one load, as the screens read it: data on success, error on failure, or a loading
 * flag while waiting. Repositories build it either with the constructors (Resource(data),
 * Resource(error)) or with the factories (success, error, failure, loading); the callers name it
 * Resource, Resource2, Outcome or ApiResult.
 */
open class Resource<out T> protected constructor(open val data: T?, val error: Throwable?) {

    constructor(data: T) : this(data, null)

    constructor(error: Throwable) : this(null, error)

    /** The failure of an Error; throws for a result that has none. */
    val exception: Throwable
        get() = error!!

    class Success<out T>(override val data: T) : Resource<T>(data, null)

    class Error(error: Throwable) : Resource<Nothing>(null, error)

    class Loading(val isLoading: Boolean) : Resource<Nothing>(null, null)

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Success(data)

        @JvmStatic
        fun <T> error(error: Throwable): Resource<T> = Error(error)

        @JvmStatic
        fun <T> failure(error: Throwable): Resource<T> = Error(error)

        @JvmStatic
        fun <T> loading(isLoading: Boolean): Resource<T> = Loading(isLoading)
    }
}

/** A result whose data the caller casts to the model it expects. */
typealias ApiResponse = Resource<Any?>
