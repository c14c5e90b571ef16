package app.discussion;

import checks.ParameterChecks;

import app.core.AppUtils;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiClient;
import api.ApiService;

import rx.DisposableBag;

import callback.ApiCallback;

import app.data.Resource;

import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.discussions.Discussions;
import com.tordevik.child.models.pojo.doubtquestions.DoubtQuestions;

import scheduling.BackgroundSchedulers;
import ui.UiSchedulers;

/**
 * Each method returns a new LiveData that receives exactly one value, wrapping either the response
 * or the error. Subscriptions are kept in compositeDisposable.
 */
public final class DiscussionRepository {
     private final Context context;


    private final DisposableBag compositeDisposable;

    private final Context appContext;

    private final ApiService apiService;

    public DiscussionRepository(Context context) {
        ParameterChecks.checkNotNull(context, "context");
       compositeDisposable = new DisposableBag();
       appContext = context;
       // The API service is built once for each repository from the given context.
       apiService = ApiClient.Companion.getInstance(context);
       this.context = context;
    }

    public final LiveData fetchDiscussion(String discussionId) {

        ParameterChecks.checkNotNull(discussionId, "discussionId");
        final MutableLiveData liveData = new MutableLiveData<Resource>();

        // The token is read on every call, so a changed token applies to the next request.
        String authToken = AppUtils.getAuthToken(context);
        // This sends deleteVideoDiscussion for the id. There is no observeOn, so callbacks run off
        // the main thread; postValue hands the value to the main thread.
        compositeDisposable.add(apiService.deleteVideoDiscussion(authToken, discussionId)

                .subscribeOn(BackgroundSchedulers.io())
                .subscribeWith(new ApiCallback<BasePojo>() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        ParameterChecks.checkNotNull(t, "t");
                        // postValue works from any thread, which is why callbacks on the io
                        // scheduler can use it.
                        liveData.postValue(new Resource(t));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new Resource(e));
                    }
                }));

        return liveData;
    }

    public final LiveData fetchReply(String replyId) {
        ParameterChecks.checkNotNull(replyId, "replyId");
       final MutableLiveData liveData = new MutableLiveData<Resource>();
        String authToken = AppUtils.getAuthToken(context);
        // This sends deleteDiscussionReply for the id. Callbacks run off the main thread, as in
        // fetchDiscussion.
        compositeDisposable.add(apiService.deleteDiscussionReply(authToken, replyId)

                .subscribeOn(BackgroundSchedulers.io())
                .subscribeWith(new ApiCallback<BasePojo>() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        ParameterChecks.checkNotNull(t, "t");
                        liveData.postValue(new Resource(t));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new Resource(e));
                    }
                }));

        return liveData;
    }

    /**
     * page and filter are passed through without checks.
     */
    public final LiveData fetchDoubts(int page, String filter) {

        final MutableLiveData liveData=new MutableLiveData<Resource>();

        // Callbacks already run on the main thread, but postValue still delivers on a later
        // main-thread pass.
        compositeDisposable.add(apiService.getMyDoubts(AppUtils.getAuthToken(context), page, filter)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribeWith(new ApiCallback<DoubtQuestions>() {
                    @Override
                    public void onSuccess(DoubtQuestions t) {
                        ParameterChecks.checkNotNull(t, "t");
                        liveData.postValue(new Resource(t));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new Resource(e));
                    }
                }));

        return liveData;

    }


    public final LiveData fetchVideoDiscussions(String videoId,
                                                String orderBy,
                                                String likeCount,
                                                String questionBy,
                                                int page) {
      ParameterChecks.checkNotNull(videoId, "videoId");
        ParameterChecks.checkNotNull(orderBy, "orderBy");
        ParameterChecks.checkNotNull(likeCount, "likeCount");
        ParameterChecks.checkNotNull(questionBy, "questionBy");
        // This LiveData carries a DiscussionResult, not a Resource, so observers must read it
        // differently from the other methods.
        final MutableLiveData liveData = new MutableLiveData<DiscussionResult>();


        String authToken = AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.getVideoDiscussions(authToken, videoId, page)

                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Discussions>() {
                    @Override
                    public void onSuccess(Discussions  t) {
                        ParameterChecks.checkNotNull(t, "t");
                        liveData.postValue(new DiscussionResult(t));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new DiscussionResult(e));
                    }
                }));

        return liveData;
    }


    public final LiveData fetchSubjectDoubts(String subjectId, int page) {
      ParameterChecks.checkNotNull(subjectId, "subjectId");
         final MutableLiveData liveData = new MutableLiveData<Resource>();
        String authToken = AppUtils.getAuthToken(context);
        compositeDisposable.add(apiService.getRecentDoubtsBySubject(authToken, subjectId, page)

                .subscribeOn(BackgroundSchedulers.io())

                .observeOn(UiSchedulers.mainThread())
                .subscribeWith(new ApiCallback<DoubtQuestions>() {
                    @Override
                    public void onSuccess(DoubtQuestions  t) {
                        ParameterChecks.checkNotNull(t, "t");
                        liveData.postValue(new Resource(t));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new Resource(e));
                    }
                }));

        return liveData;
    }

    public final LiveData fetchDiscussionPosts(String discussionId, int page) {
        ParameterChecks.checkNotNull(discussionId, "discussionId");

        final MutableLiveData liveData = new MutableLiveData<Resource>();

        String authToken =  AppUtils.getAuthToken(context);
        // Callbacks stay on the io scheduler, so postValue carries the result to the main thread.
        compositeDisposable.add(apiService.getDiscussionReplies(authToken, discussionId, page)

                .subscribeOn(BackgroundSchedulers.io())
                .subscribeWith(new ApiCallback<Discussions>() {
                    @Override
                    public void onSuccess(Discussions  t) {
                        ParameterChecks.checkNotNull(t, "t");
                        liveData.postValue(new Resource(t));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new Resource(e));
                    }
                }));

        return liveData;
    }

    public final LiveData likeDiscussion(String discussionId, boolean isLiked, boolean isDisliked) {


        ParameterChecks.checkNotNull(discussionId, "discussionId");
        final MutableLiveData liveData = new MutableLiveData<Resource>();
        String authToken = AppUtils.getAuthToken(context);
        // isLiked and isDisliked are sent as given; both being true is not rejected here.
        compositeDisposable.add(apiService.likeDiscussion(authToken, discussionId,isLiked,isDisliked)

                .subscribeOn(BackgroundSchedulers.io())
                .subscribeWith(new ApiCallback<BasePojo>() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        ParameterChecks.checkNotNull(t, "t");
                        liveData.postValue(new Resource(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new Resource(e));
                    }
                }));

        return liveData;
    }

    public final LiveData postReply(String discussionId, String content) {

        ParameterChecks.checkNotNull(discussionId, "discussionId");
        ParameterChecks.checkNotNull(content, "content");
        final MutableLiveData liveData = new MutableLiveData<Resource>();
        String authToken = AppUtils.getAuthToken(context);
        // content is sent as given; an empty string is not rejected.
        compositeDisposable.add(apiService.replyToDiscussion(authToken, discussionId, content)

                .subscribeOn(BackgroundSchedulers.io())
                .subscribeWith(new ApiCallback<BasePojo >() {
                    @Override
                    public void onSuccess(BasePojo  t) {
                        ParameterChecks.checkNotNull(t, "t");
                        liveData.postValue(new Resource(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ParameterChecks.checkNotNull(e, "e");
                        liveData.postValue(new Resource(e));
                    }
                }));

        return liveData;
    }

}
