package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs one Retrofit answer on the io scheduler and posts it once into a new LiveData: Resource(data)
 * on success, Resource(error) on failure (the constructors, so screens read .data / .error). The
 * subscription is kept in [disposables]. D is the data type the caller declares, Any? for
 * ApiResponse.
 */
@Suppress("UNCHECKED_CAST")
fun <D> Observable<*>.toResourceLiveData(disposables: CompositeDisposable): LiveData<Resource<D>> {
    val liveData = MutableLiveData<Resource<D>>()
    disposables.add(
        singleOrError()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { liveData.postValue(Resource<D>(it as D)) },
                { liveData.postValue(Resource<D>(it)) }
            )
    )
    return liveData
}

/**
 * Enqueues a Call and posts its answer once, like [toResourceLiveData]: a 2xx body as
 * Resource(data); a non-2xx status as Resource(HttpException); a transport failure as
 * Resource(error).
 */
@Suppress("UNCHECKED_CAST")
fun <D> Call<*>.toResourceLiveData(): LiveData<Resource<D>> {
    val liveData = MutableLiveData<Resource<D>>()
    (this as Call<Any>).enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                liveData.postValue(Resource<D>(body as D))
            } else {
                liveData.postValue(Resource<D>(HttpException(response)))
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            liveData.postValue(Resource<D>(t))
        }
    })
    return liveData
}

/**
 * Runs a suspend API call and returns its answer as Resource.success, or its failure as
 * Resource.error, so callers can branch with `is Resource.Success` / `is Resource.Error`.
 */
suspend fun <T> resourceOf(call: suspend () -> T): Resource<T> =
    try {
        Resource.success(call())
    } catch (t: Throwable) {
        Resource.error(t)
    }
