/*
 * Wraps discussion and doubt requests from ApiService as LiveData: each public method reads an
 * auth token from the stored context, starts one RxJava request on the io scheduler, and returns a
 * fresh MutableLiveData right away. The request's observer later posts either the response or the
 * error into that LiveData. One CompositeDisposable is shared by all requests. Each observer is
 * added when subscribed and removes itself after its single callback, so the container holds only
 * requests still in flight.
 */
package app.discussion;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiClient;
import api.ApiService;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableSingleObserver;

import app.data.Resource;

import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.discussions.Discussions;
import com.tordevik.child.models.pojo.doubtquestions.DoubtQuestions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method returns a new LiveData that receives exactly one value, wrapping either the response
 * or the error. Subscriptions are kept in compositeDisposable until they finish.
 */
public final class DiscussionRepository {
     /**
      * The auth token is read from this context on every call, not once in the constructor.
      */
     private final Context context;


    /**
     * Holds the observer of each running request; entries are removed by the observers' own
     * callbacks.
     */
    private final CompositeDisposable compositeDisposable;

    private final Context appContext;

    /**
     * Obtained once from ApiClient in the constructor and shared by every request this repository
     * starts.
     */
    private final ApiService apiService;

    public DiscussionRepository(Context context) {
        // A null context fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
       compositeDisposable = new CompositeDisposable();
       appContext = context;
       apiService = ApiClient.Companion.getInstance(context);
       this.context = context;
    }

    /**
     * Sends the request built by apiService.deleteVideoDiscussion for the given id, and delivers
     * the BasePojo reply or the error as a Resource<Object>.
     */
    public final LiveData<Resource<Object>> fetchDiscussion(String discussionId) {

        Intrinsics.checkNotNullParameter(discussionId, "discussionId");
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();

        String authToken = AppUtils.getAuthToken(context);
        // singleOrError turns the API stream into a Single, so an empty stream reaches onError
        // instead of leaving the LiveData without a value. There is no observeOn, so the callbacks
        // run on an io thread, which is why postValue is used rather than setValue.
        compositeDisposable.add(apiService.deleteVideoDiscussion(authToken, discussionId).singleOrError()

                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<BasePojo>() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        liveData.postValue(new Resource<Object>(t));
                        // Dropping the finished observer keeps the shared container from growing
                        // by one entry per call. remove also disposes the observer, which has no
                        // effect once it has terminated.
                        compositeDisposable.remove(this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        // Failures come through the same LiveData as successes and are never
                        // thrown to the caller, so observers must tell the two apart from the
                        // Resource.
                        liveData.postValue(new Resource<Object>(e));
                        compositeDisposable.remove(this);
                    }
                }));

        // This is returned before the request completes, so observers see no value until one of
        // the callbacks posts.
        return liveData;
    }

    /**
     * Same flow as fetchDiscussion, but it calls apiService.deleteDiscussionReply with the reply
     * id.
     */
    public final LiveData<Resource<Object>> fetchReply(String replyId) {
        Intrinsics.checkNotNullParameter(replyId, "replyId");
       final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        String authToken = AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.deleteDiscussionReply(authToken, replyId).singleOrError()

                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<BasePojo>() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        liveData.postValue(new Resource<Object>(t));
                        compositeDisposable.remove(this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        liveData.postValue(new Resource<Object>(e));
                        compositeDisposable.remove(this);
                    }
                }));

        return liveData;
    }

    /**
     * Requests a page from apiService.getMyDoubts with the given filter. Unlike the other string
     * arguments in this class, filter gets no null check and is passed on as given.
     */
    public final LiveData<Resource<Object>> fetchDoubts(int page, String filter) {

        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();

        // observeOn moves the callbacks to the main thread. postValue still delivers the value on
        // a later main-thread pass rather than immediately.
        compositeDisposable.add(apiService.getMyDoubts(AppUtils.getAuthToken(context), page, filter).singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DoubtQuestions>() {
                    @Override
                    public void onSuccess(DoubtQuestions t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        liveData.postValue(new Resource<Object>(t));
                        compositeDisposable.remove(this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        liveData.postValue(new Resource<Object>(e));
                        compositeDisposable.remove(this);
                    }
                }));

        return liveData;

    }


    /**
     * Uses the same request pattern, but wraps results in DiscussionResult instead of Resource.
     * All four string arguments must be non-null. Only videoId and page are sent to
     * apiService.getVideoDiscussions.
     */
    public final LiveData<DiscussionResult> fetchVideoDiscussions(String videoId,
                                                String orderBy,
                                                String likeCount,
                                                String questionBy,
                                                int page) {
      Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(orderBy, "orderBy");
        Intrinsics.checkNotNullParameter(likeCount, "likeCount");
        Intrinsics.checkNotNullParameter(questionBy, "questionBy");
        final MutableLiveData<DiscussionResult> liveData = new MutableLiveData<>();


        String authToken = AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.getVideoDiscussions(authToken, videoId, page).singleOrError()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Discussions>() {
                    @Override
                    public void onSuccess(Discussions  t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        // On success the DiscussionResult has data set and error null, and the
                        // error branch below does the reverse. Callers can therefore test getError
                        // for null to tell the two cases apart.
                        liveData.postValue(new DiscussionResult(t));
                        compositeDisposable.remove(this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        liveData.postValue(new DiscussionResult(e));
                        compositeDisposable.remove(this);
                    }
                }));

        return liveData;
    }


    /**
     * Unlike its siblings, it returns a typed Resource<DoubtQuestions>, filled from one page of
     * apiService.getRecentDoubtsBySubject for the subject id.
     */
    public final LiveData<Resource<DoubtQuestions>> fetchSubjectDoubts(String subjectId, int page) {
      Intrinsics.checkNotNullParameter(subjectId, "subjectId");
         final MutableLiveData<Resource<DoubtQuestions>> liveData = new MutableLiveData<>();
        String authToken = AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.getRecentDoubtsBySubject(authToken, subjectId, page).singleOrError()

                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<DoubtQuestions>() {
                    @Override
                    public void onSuccess(DoubtQuestions  t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        liveData.postValue(new Resource<DoubtQuestions>(t));
                        compositeDisposable.remove(this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        liveData.postValue(new Resource<DoubtQuestions>(e));
                        compositeDisposable.remove(this);
                    }
                }));

        return liveData;
    }

    /**
     * Loads a page of replies for a discussion through apiService.getDiscussionReplies and wraps
     * the Discussions reply as Resource<Object>. With no observeOn, the callbacks run on an io
     * thread.
     */
    public final LiveData<Resource<Object>> fetchDiscussionPosts(String discussionId, int page) {
        Intrinsics.checkNotNullParameter(discussionId, "discussionId");

        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();

        String authToken =  AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.getDiscussionReplies(authToken, discussionId, page).singleOrError()

                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<Discussions>() {
                    @Override
                    public void onSuccess(Discussions  t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        liveData.postValue(new Resource<Object>(t));
                        compositeDisposable.remove(this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        liveData.postValue(new Resource<Object>(e));
                        compositeDisposable.remove(this);
                    }
                }));

        return liveData;
    }

    /**
     * Both flags are passed unchanged to apiService.likeDislikeVideoDiscussion. The BasePojo reply
     * or the error is posted as a Resource<Object>.
     */
    public final LiveData<Resource<Object>> likeDiscussion(String discussionId, boolean isLiked, boolean isDisliked) {


        Intrinsics.checkNotNullParameter(discussionId, "discussionId");
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        String authToken = AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.likeDislikeVideoDiscussion(authToken, discussionId,isLiked,isDisliked).singleOrError()

                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<BasePojo>() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        liveData.postValue(new Resource<Object>(t));
                        compositeDisposable.remove(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        liveData.postValue(new Resource<Object>(e));
                        compositeDisposable.remove(this);
                    }
                }));

        return liveData;
    }

    /**
     * Sends content as a reply to the discussion through apiService.postDiscussionReply, and both
     * arguments must be non-null. The BasePojo reply or the error arrives as a Resource<Object> on
     * an io-thread callback.
     */
    public final LiveData<Resource<Object>> postReply(String discussionId, String content) {

        Intrinsics.checkNotNullParameter(discussionId, "discussionId");
        Intrinsics.checkNotNullParameter(content, "content");
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        String authToken = AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.postDiscussionReply(authToken, discussionId, content).singleOrError()

                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<BasePojo >() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        liveData.postValue(new Resource<Object>(t));
                        compositeDisposable.remove(this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        liveData.postValue(new Resource<Object>(e));
                        compositeDisposable.remove(this);
                    }
                }));

        return liveData;
    }

}
