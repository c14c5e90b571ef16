/*
 * Wraps the notes server API and the local Room notes database behind methods that each return a
 * LiveData carrying one Resource. Every network method follows the same path: build a request with
 * the auth token from AppUtils, turn it into a Single, subscribe on the RxJava IO scheduler, add
 * the subscription to the shared CompositeDisposable, and post either the response or the
 * Throwable into a fresh MutableLiveData that is returned at once, before any answer arrives.
 * Delete and rename calls read the local rows first, choose whether to contact the server, and on
 * a success status change the database and image files through Anko doAsync tasks. Some branches
 * send no request, and then the returned LiveData never receives a value.
 */
package app.notes;








import app.core.AppUtils;
import app.core.FileDeleter;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordevik.child.models.db.room.mynotes.NotesDatabase;
import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.mynotes.ImagesList;
import com.tordevik.child.models.pojo.mynotes.MyNoteBook;
import com.tordevik.child.models.pojo.mynotes.Notes;
import com.tordevik.child.models.pojo.mynotes.notebook_delete_response.GeneralSuccessResponse;
import com.tordevik.child.models.pojo.mynotes.notebookresponse.NoteBook;
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteSyncResponse;



import java.util.Iterator;
import java.util.List;

import api.ApiClient;
import api.ApiService;

import app.data.Resource;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;



/**
 * Holds one API client, one database instance and one disposable container, all taken from the
 * Context in the constructor and shared by every method.
 */
public final class NotesRepository {
    private final Context context;
    private final ApiService api;
    private final NotesDatabase database;
    /**
     * Collects every subscription this repository starts, so they can be disposed together by
     * whoever owns the container.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public NotesRepository(Context context) {
        // The Kotlin intrinsic throws a NullPointerException for a null context before any field
        // is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.api = ApiClient.Companion.getInstance(context);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.database = NotesDatabase.Companion.getInstance(context);
    }

    /**
     * Sends the notebook name to the server.
     * @param notebook The name of the notebook.
     * @return LiveData containing the Resource of NoteBook response.
     */
    public final LiveData<Resource<Object>> fetchNoteBook(String notebook) {
        // A null name fails here with a NullPointerException, so no request is sent.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notebook, "notebook");
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        // singleOrError makes the call emit exactly one item or an error; subscribeOn moves the
        // network work to the IO scheduler, and with no observeOn the callbacks also run there,
        // which is why postValue is used instead of setValue.
        disposables.add(
                api.createNoteBook(AppUtils.getAuthToken(context), notebook)
                        .singleOrError()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NoteBook>() {
                            @Override
                            public void onSuccess(NoteBook t) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                // The server response is wrapped as the Resource payload; callers
                                // observe the LiveData to receive it on the main thread.
                                result.postValue(new Resource<Object>(t));
                            }

                            @Override
                            public void onError(Throwable e) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                // Network and parsing failures arrive here and are wrapped in a
                                // Resource built from the Throwable, so observers get exactly one
                                // value either way.
                                result.postValue(new Resource<Object>(e));
                            }
                        })
        );

        return result;
    }

    /**
     * Inserts/Updates a note on the server.
     */
    public final LiveData<Resource<Object>> updateNote(Notes notes, String notebookServId, List<okhttp3.MultipartBody.Part> imageList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notes, "notes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageList, "imageList");
        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        Log.d("asdaas", String.valueOf(notes.isCanvas()));

        // The description and notebook server id are checked before the request is built; a null
        // in either throws a NullPointerException on the calling thread and nothing is sent.
        String description = notes.getDescription();
        kotlin.jvm.internal.Intrinsics.checkNotNull(description);
        kotlin.jvm.internal.Intrinsics.checkNotNull(notebookServId);

        // Title, description and notebook server id go as form request bodies, while the save
        // time, canvas flag and sharing level are passed as they are, with the image parts
        // appended as multipart pieces.
        disposables.add(
                api.saveMyNote(
                                AppUtils.getAuthToken(context),
                                AppUtils.toFormRequestBody(notes.getTitle()),
                                AppUtils.toFormRequestBody(description),
                                notes.getTimesaved(),
                                notes.isCanvas(),
                                AppUtils.toFormRequestBody(notebookServId),
                                notes.getSharingLevel(),
                                imageList
                        )
                        .singleOrError()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NoteSyncResponse>() {
                            @Override
                            public void onSuccess(NoteSyncResponse t) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                result.postValue(new Resource<Object>(t));
                            }

                            @Override
                            public void onError(Throwable e) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                result.postValue(new Resource<Object>(e));
                            }
                        })
        );

        return result;
    }

    /**
     * Deletes a single image from the server and local storage/database.
     * @param imageId The local ID of the image to delete.
     * @return LiveData containing the Resource of GeneralSuccessResponse.
     */
    public final LiveData<Resource<Object>> deleteImage(int imageId) {
        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        // The image row is read synchronously on the calling thread, and only the first row
        // returned is used; imageId is expected to match a stored image.
        final ImagesList imagesList = (ImagesList) database.notesDao().getImageById(imageId).get(0);
        String serverId = imagesList.getServerId();
        // The server id is required for the delete request, so a row that was never uploaded
        // throws a NullPointerException here before any request.
        kotlin.jvm.internal.Intrinsics.checkNotNull(serverId);

        disposables.add(
                api.deleteNoteImage(
                                AppUtils.getAuthToken(context),
                                serverId
                        )
                        .singleOrError()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<GeneralSuccessResponse>() {
                            @Override
                            public void onSuccess(GeneralSuccessResponse t) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                // The response is posted first, so observers learn the outcome
                                // before the local row and file are removed.
                                result.postValue(new Resource<Object>(t));

                                // Local cleanup only happens when AppUtils accepts the status, so
                                // a refused delete leaves the row and the file in place.
                                if (AppUtils.isSuccessStatus(t.getStatus())) {
                                    // A Kotlin-style one-argument lambda that Anko doAsync calls
                                    // with its AnkoAsyncContext; it captures imageId from the
                                    // enclosing method.
                                    final class DeleteImageTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                                        DeleteImageTask() {
                                            super(1);
                                        }

                                        public final void runAsync(AnkoAsyncContext receiver) {
                                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$doAsync");
                                            // Removes the image row by its local id, which is the
                                            // same id used to look it up above.
                                            database.notesDao().deleteImageById(imageId);
                                        }

                                        /**
                                         * Function1 entry point: doAsync calls invoke, which
                                         * forwards to runAsync and returns Unit as Kotlin lambdas
                                         * do.
                                         */
                                        public Object invoke(Object p1) {
                                            runAsync((AnkoAsyncContext) p1);
                                            return kotlin.Unit.INSTANCE;
                                        }
                                    }

                                    // The row delete runs on Anko's background executor with no
                                    // exception handler, while the file delete below runs on the
                                    // current IO thread, so the two steps are not ordered against
                                    // each other.
                                    AsyncKt.doAsync(this, null, new DeleteImageTask());

                                    // Passes the image name captured before the request to
                                    // FileDeleter.
                                    FileDeleter.INSTANCE.deleteFiles(imagesList.getImageName());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                result.postValue(new Resource<Object>(e));
                            }
                        })
        );

        return result;
    }

    /**
     * Deletes a note book from the server (if synced) and local storage/database.
     * @param noteBookId The local ID of the notebook to delete.
     * @return LiveData containing the Resource of GeneralSuccessResponse.
     */
    public final LiveData<Resource<Object>> deleteNoteBook(int noteBookId) {
        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        // Reads the notebook rows synchronously; an empty list skips everything, and the returned
        // LiveData then never gets a value.
        final List dbNotebooks = database.notesDao().getNoteBooksById(noteBookId);
        if (!dbNotebooks.isEmpty()) {
            final MyNoteBook myNoteBook = (MyNoteBook) dbNotebooks.get(0);

            // Only a synced notebook is deleted on the server; an unsynced one goes straight to
            // local deletion and the LiveData stays empty.
            if (myNoteBook.isSynched()) {
                disposables.add(
                        api.deleteNoteBook(
                                        AppUtils.getAuthToken(context),
                                        myNoteBook.getNoteBookServId() == null ? "masas" : myNoteBook.getNoteBookServId()
                                )
                                .singleOrError()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<GeneralSuccessResponse>() {
                                    @Override
                                    public void onSuccess(GeneralSuccessResponse t) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                        result.postValue(new Resource<Object>(t));

                                        if (AppUtils.isSuccessStatus(t.getStatus())) {
                                            // On a success status the notebook, its image rows and
                                            // its image files are all removed locally.
                                            deleteNoteBookLocally(noteBookId, myNoteBook);
                                        } else {
                                            // Status code "0007" also removes the notebook locally
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(t.getResponse().getStatusCode(), "0007")) {
                                                deleteNoteBookLocally(noteBookId, myNoteBook);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                        // On a network error nothing is removed locally, so the
                                        // notebook stays in the database.
                                        result.postValue(new Resource<Object>(e));
                                    }
                                })
                );
            } else {
                // If not synced, just delete locally
                deleteNoteBookLocally(noteBookId, myNoteBook);
            }
        }

        return result;
    }

    /**
     * Deletes a note book and all its associated images locally.
     */
    private final void deleteNoteBookLocally(int noteBookId, MyNoteBook myNoteBook) {
        final class DeleteNoteBookDataTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            DeleteNoteBookDataTask() {
                super(1);
            }

            public final void runAsync(AnkoAsyncContext receiver) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$doAsync");
                // Images are listed before their rows are deleted, because the file names are
                // needed and would be gone after the delete below.
                Iterator it = database.notesDao().getImagesByNoteBookId(noteBookId).iterator();

                while (it.hasNext()) {
                    ImagesList imagesList = (ImagesList) it.next();
                    // Each stored image of the notebook has its file removed by name, one at a
                    // time.
                    FileDeleter.INSTANCE.deleteFiles(imagesList.getImageName());
                }

                // Rows are removed only after all files have been handled; image rows by the
                // noteBookId argument and the notebook row by the id stored on the MyNoteBook
                // object.
                database.notesDao().deleteImagesByNoteBookId(noteBookId);
                database.notesDao().deleteNoteBook(myNoteBook.getNoteBookId());
            }

            public Object invoke(Object p1) {
                runAsync((AnkoAsyncContext) p1);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Runs the task on Anko's background executor with no exception handler, so any database
        // error stays on that thread.
        AsyncKt.doAsync(this, null, new DeleteNoteBookDataTask());
    }

    /**
     * Sends the note's server id to the server, if the note has one.
     */
    public final LiveData<Resource<Object>> deleteNote(int noteId) {
        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        // The note row is read on the calling thread and the first row returned is used; noteId is
        // expected to exist locally.
        final Notes notes = (Notes) database.notesDao().getNoteById(noteId).get(0);

        // A note with no server id sends nothing and deletes nothing locally; the returned
        // LiveData then never gets a value.
        if (notes.getServerId() != null) {
            disposables.add(
                    api.deleteNote(
                                    AppUtils.getAuthToken(context),
                                    notes.getServerId()
                            )
                            .singleOrError()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NoteSyncResponse>() {
                                @Override
                                public void onSuccess(NoteSyncResponse t) {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                    // Only the server response is posted; this method itself
                                    // removes no local note row.
                                    result.postValue(new Resource<Object>(t));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                    result.postValue(new Resource<Object>(e));
                                }
                            })
            );
        }
        return result;
    }

    /**
     * Links the note to its notebook's server id locally and sends it to the server when the notebook is synced.
     */
    public final MutableLiveData<Resource<Object>> createNote(final int noteId, String title, String description, boolean isCanvas, final int noteBookId, long timeSaved, String sharingLevel, List<okhttp3.MultipartBody.Part> imageList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageList, "imageList");
        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        // The notebook is looked up by its local id; with no row, no database change and no
        // request is made.
        final List dbNotebooks = database.notesDao().getNoteBooksById(noteBookId);
        if (!dbNotebooks.isEmpty()) {
            MyNoteBook noteBook = (MyNoteBook) dbNotebooks.get(0);

            // All three conditions must hold: the notebook is synced, a sharing level was given
            // and the notebook has a server id; otherwise nothing happens and the LiveData stays
            // empty.
            if (noteBook.isSynched() && sharingLevel != null && noteBook.getNoteBookServId() != null) {

                // This database write runs synchronously on the calling thread, passing the
                // notebook server id and the note id, before the request starts and whether or not
                // it later succeeds.
                database.notesDao().updateNoteIdByServerId(noteBook.getNoteBookServId(), noteId);

                // Sends title, description, sharing level and notebook server id as form bodies,
                // with the save time, canvas flag and image parts.
                disposables.add(
                        api.updateNote(
                                        AppUtils.getAuthToken(context),
                                        AppUtils.toFormRequestBody(title),
                                        AppUtils.toFormRequestBody(description),
                                        timeSaved,
                                        AppUtils.toFormRequestBody(sharingLevel),
                                        AppUtils.toFormRequestBody(noteBook.getNoteBookServId()),
                                        isCanvas,
                                        imageList
                                )
                                .singleOrError()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NoteSyncResponse>() {
                                    @Override
                                    public void onSuccess(NoteSyncResponse t) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                        result.postValue(new Resource<Object>(t));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                        result.postValue(new Resource<Object>(e));
                                    }
                                })
                );
            }
        }

        return result;
    }

    /**
     * Renames a note book on the server (if synced) and then locally.
     */
    public final LiveData<Resource<Object>> renameNoteBook(String notebookTitle, final int noteBookId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notebookTitle, "notebookTitle");
        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        // The notebook row is read synchronously; an empty result or an unsynced notebook sends no
        // request and changes nothing locally.
        final List dbNotebooks = database.notesDao().getNoteBooksById(noteBookId);
        if (!dbNotebooks.isEmpty()) {
            final MyNoteBook myNoteBook = (MyNoteBook) dbNotebooks.get(0);

            if (myNoteBook.isSynched()) {
                disposables.add(
                        api.updateNoteBook(
                                        AppUtils.getAuthToken(context),
                                        myNoteBook.getNoteBookServId() == null ? "masas" : myNoteBook.getNoteBookServId(),
                                        notebookTitle
                                )
                                .singleOrError()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<GeneralSuccessResponse>() {
                                    @Override
                                    public void onSuccess(GeneralSuccessResponse t) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                        result.postValue(new Resource<Object>(t));

                                        // The local title is changed only after the server reports
                                        // success, so the database never shows a name the server
                                        // refused.
                                        if (AppUtils.isSuccessStatus(t.getStatus())) {
                                            // Background task that captures the new title and the
                                            // local notebook id from the enclosing method.
                                            final class RenameNoteBookTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                                                RenameNoteBookTask() {
                                                    super(1);
                                                }

                                                public final void runAsync(AnkoAsyncContext receiver) {
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$doAsync");
                                                    // Updates the title of the row with this local id;
                                                    // with no matching row, nothing changes.
                                                    database.notesDao().updateNoteBookTitle(notebookTitle, noteBookId);
                                                }

                                                public Object invoke(Object p1) {
                                                    runAsync((AnkoAsyncContext) p1);
                                                    return kotlin.Unit.INSTANCE;
                                                }
                                            }

                                            AsyncKt.doAsync(this, null, new RenameNoteBookTask());

                                        } else {
                                            // Status code "0007" removes the notebook locally
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(t.getResponse().getStatusCode(), "0007")) {
                                                // A rename answered with this status code deletes
                                                // the whole notebook, its images and their files
                                                // locally instead of renaming it.
                                                deleteNoteBookLocally(noteBookId, myNoteBook);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                        // Errors leave the local notebook unchanged.
                                        result.postValue(new Resource<Object>(e));
                                    }
                                })
                );
            }
        }

        return result;
    }

    /**
     * Sends the note's server id and flag to the server.
     */
    public final LiveData<Resource<Object>> fetchNote(String noteServerId, boolean isPublic) {
        // The null check names the parameter "serverId", so a null noteServerId is reported under
        // that name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteServerId, "serverId");
        final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

        // Calls toggleShareNote with the note's server id and the isPublic flag; nothing local is
        // read or written.
        disposables.add(
                api.toggleShareNote(
                                AppUtils.getAuthToken(context),
                                noteServerId,
                                isPublic
                        )
                        .singleOrError()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<BasePojo>() {
                            @Override
                            public void onSuccess(BasePojo t) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
                                // The reply is posted as a BasePojo, with no status check, and no
                                // database change follows.
                                result.postValue(new Resource<Object>(t));
                            }

                            @Override
                            public void onError(Throwable e) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                                result.postValue(new Resource<Object>(e));
                            }
                        })
        );

        return result;
    }
}
