/*
 * Notebook and note screens use this ViewModel to reach two stores: the injected notes repository,
 * for server operations that return LiveData of Resource, and the local notes database, for reads
 * and writes through its DAO. Several public names differ from the repository method they call
 * (getNoteBookByName renames, getNoteBookNotes deletes a notebook, getSyncedNotes deletes an
 * image, getNoteById deletes a note), so callers should go by the delegated call. Writes wrapped
 * in doAsync return at once, while deleteNote, getNoteBookServerId, noteBookExists and uploadNotes
 * query on the calling thread. saveNoteWithImages and insertNoteImages pair each image name with
 * the id at the same index in imageIds.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.Resource;

import app.core.FileDeleter;
import app.notes.NotesRepository;
import app.notes.db.NotesDao;

import com.tordevik.child.models.db.room.mynotes.NotesDatabase;
import com.tordevik.child.models.pojo.mynotes.ImagesList;
import com.tordevik.child.models.pojo.mynotes.MyNoteBook;
import com.tordevik.child.models.pojo.mynotes.Notes;
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteImageIds;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class NotesViewModel extends AndroidViewModel {
   private final NotesRepository myNotesRepository;
   private final NotesDatabase database;
   public static final NotesViewModel.Companion Companion = new NotesViewModel.Companion();

   public NotesViewModel(Application application, NotesRepository myNotesRepository) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.myNotesRepository = myNotesRepository;
      // Fetched once from the application context and used by every local read and write in this
      // class.
      this.database = NotesDatabase.Companion.getInstance((Context)this.getApplication());
   }

   /**
    * Delegates to fetchNote, passing isCanvas through unchanged.
    */
   public final LiveData<Resource<Object>> getNotesByServerId(String serverId, boolean isCanvas) {
      Intrinsics.checkNotNullParameter(serverId, "serverId");
      return this.myNotesRepository.fetchNote(serverId, isCanvas);
   }

   /**
    * Calls the repository's renameNoteBook with name and count, so it starts a rename, not a
    * lookup.
    */
   public final LiveData<Resource<Object>> getNoteBookByName(String name, int count) {
      return this.myNotesRepository.renameNoteBook(name, count);
   }

   /**
    * Background write through updateNoteSharing for the note the DAO matches by serverId; isSync
    * is stored as given.
    */
   public final void updateNoteBookSync(boolean isSync, String serverId) {
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<NotesViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<NotesViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            database.notesDao().updateNoteSharing(isSync, serverId);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Asynchronously removes the image rows of the note with this local id.
    */
   public final void deleteNotes(int id) {
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<NotesViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<NotesViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            database.notesDao().deleteImagesForNote(id);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Argument order differs: this method takes noteBookServID before notebookID, but createNote
    * receives notebookID first; the repository does the creation and returns its LiveData.
    */
   public final LiveData<Resource<Object>> addNote(int chapterID, String title, String desc, boolean isCanvas, int menuID, String noteBookServID, long notebookID, List image) {
      return this.myNotesRepository.createNote(chapterID, title, desc, isCanvas, menuID, notebookID, noteBookServID, image);
   }

   /**
    * Edits only the local row, off the calling thread; the method returns before the write is
    * done.
    */
   public final void updateNote(int id, String title, String desc, boolean isCanvas, int menuID, long noteBookId) {
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<NotesViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<NotesViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            // toBeUpdated keeps its declared default, true, so the note is marked for the next
            // upload.
            database.notesDao().update(id, title, desc, isCanvas, menuID, noteBookId, true);
            return Unit.INSTANCE;
         }
      });
   }

   public final void createNewNotebook(String name, String myNoteBookServId) {
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<NotesViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<NotesViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            Log.d("NotesViewModel", "createNewNotebook: Creating notebook");
            // The four booleans after the name and server id are the same for every notebook made
            // here; the new row id is only logged, not returned, so callers see the notebook
            // through getAllNoteBooks.
            long insertedNoteBookId = database.notesDao().insertNoteBook(new MyNoteBook(name, myNoteBookServId, true, true, false, false));
            Log.d("NotesViewModel", "createNewNotebook: " + insertedNoteBookId);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Calls deleteNoteBook with the notebook id, so it starts a delete, not a read.
    */
   public final LiveData<Resource<Object>> getNoteBookNotes(int foreignNoteBookId) {
      return this.myNotesRepository.deleteNoteBook(foreignNoteBookId);
   }

   // Deletes the note row, then removes the image files stored for it.
   public final void deleteNote(int noteID) {
      // Both DAO calls block the calling thread, and the image rows are read after the note row is
      // deleted.
      this.database.notesDao().deleteNoteById(noteID);
      for (ImagesList img : (List<ImagesList>)this.database.notesDao().getImagesForNote(noteID)) {
         // Each image row's file name is handed to FileDeleter; this method issues no delete for
         // the image rows themselves.
         FileDeleter.INSTANCE.deleteFiles(img.getImageName());
      }

   }

   public final LiveData<List<ImagesList>> getNoteImages(int foreignNoteId) {
      // The false argument is a fixed filter the DAO applies together with foreignNoteId.
      return this.database.notesDao().getNoteImagesLive(false, foreignNoteId);
   }

   public final LiveData<Resource<Object>> getSyncedNotes(int nStatus) {
      // Starts the repository's deleteImage with nStatus and returns its LiveData.
      return this.myNotesRepository.deleteImage(nStatus);
   }

   public final LiveData<List<MyNoteBook>> getAllNoteBooks() {
      return this.database.notesDao().getAllNoteBookRows();
   }

   public final LiveData<List<Notes>> getNotesByNoteBookId(int noteBookId) {
      return this.database.notesDao().getNotesByBook(noteBookId);
   }

   public final String getNoteBookServerId(int noteBookId) {
      // Blocking lookup that takes the first notebook row with this id; if none exists, get(0)
      // throws IndexOutOfBoundsException, and a null server id is returned as null.
      return ((MyNoteBook)this.database.notesDao().getNoteBooksById(noteBookId).get(0)).getNoteBookServId();
   }

   /** Every note, for the search screen. */
   public final LiveData<List<Notes>> getNoteBooks() {
      return this.database.notesDao().getAllNotes();
   }

   /** The notes of one notebook (folder is the notebook's local id). */
   public final LiveData<List<Notes>> getNotesByFolder(int folder) {
      return this.database.notesDao().getNotesByBook(folder);
   }

   public final boolean noteBookExists(String noteBookName) {
      Intrinsics.checkNotNullParameter(noteBookName, "noteBookName");
      // Blocking count on the calling thread; any count above zero means a notebook with this name
      // exists.
      return this.database.notesDao().countNoteBookByName(noteBookName) > 0;
   }

   public final LiveData<Resource<Object>> searchNoteBooks(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Calls fetchNoteBook with the name and returns its LiveData.
      return this.myNotesRepository.fetchNoteBook(name);
   }

   public final LiveData<Resource<Object>> uploadNotes(Notes notes, List imagesList) {
      Intrinsics.checkNotNullParameter(notes, "notes");
      // Resolved first, on the calling thread, through getNoteBookServerId, so a note whose
      // notebook row is missing throws here before any upload starts.
      String noteBookServerId = this.getNoteBookServerId(notes.getNoteBookForeignId());
      NotesRepository repository = this.myNotesRepository;
      // A null imagesList throws NullPointerException here instead of reaching the repository; an
      // empty list passes.
      Intrinsics.checkNotNull(imagesList);
      return repository.updateNote(notes, noteBookServerId, imagesList);
   }

   public final LiveData<MyNoteBook> getNoteBookById(int id) {
      return this.database.notesDao().getNoteBookById(id);
   }

   public final LiveData<List<MyNoteBook>> getAllNotes() {
      // Returns the same notebook-row query as getAllNoteBooks, not note rows.
      return this.database.notesDao().getAllNoteBookRows();
   }

   /**
    * Deletes the note on the server (see NotesRepository.deleteNote); a note with no server id
    * sends nothing and the LiveData stays empty.
    */
   public final LiveData<Resource<Object>> getNoteById(int mCurrentNoteID) {
      return this.myNotesRepository.deleteNote(mCurrentNoteID);
   }

   public final void insertNoteImages(Notes notes, List imageList, List imageIds) {
      Intrinsics.checkNotNullParameter(notes, "notes");
      Intrinsics.checkNotNullParameter(imageList, "imageList");
      Intrinsics.checkNotNullParameter(imageIds, "imageIds");
      // Each image gets its own background task, but the row is built here on the calling thread,
      // so every task inserts its own row. For imageList ["a.png","b.png"] and imageIds [id1,
      // id2], two rows are queued, a.png with id1 and b.png with id2; an imageIds list shorter
      // than imageList throws on the calling thread after the earlier rows are already queued.
      if (!imageList.isEmpty()) {
         int size = imageList.size();
         for (int index = 0; index < size; index++) {
            // Rows link to the note by notes.getId() and copy the note's canvas flag and both
            // notebook ids; the two false flags are fixed.
            final ImagesList imageRow = new ImagesList((String)imageList.get(index), notes.getId(), ((NoteImageIds)imageIds.get(index)).getId(), false, notes.isCanvas(), false, notes.getNoteBookForeignId(), notes.getNoteBookServId());
            AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<NotesViewModel>, Unit>() {
               @Override
               public Unit invoke(AnkoAsyncContext<NotesViewModel> asyncContext) {
                  Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
                  database.notesDao().insertImage(imageRow);
                  return Unit.INSTANCE;
               }
            });
         }
      }

   }

   // Stores the note under its notebook, then links the given images to the new note row.
   public final void saveNoteWithImages(Notes notes, String syncId, List imagesResponse, List imageIds) {
      Intrinsics.checkNotNullParameter(notes, "notes");
      Intrinsics.checkNotNullParameter(syncId, "syncId");
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<NotesViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<NotesViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            // All steps share one background task, so they run in order; if no notebook row has
            // this id, nothing at all is stored.
            List noteBook = database.notesDao().getNoteBooksById(notes.getNoteBookForeignId());
            if (!noteBook.isEmpty()) {
               MyNoteBook item = (MyNoteBook)noteBook.get(0);
               // The new row id, cast to int, is what the server id and the images are keyed to,
               // not notes.getId(); the cast keeps the value only while row ids fit in an int.
               long rowID = database.notesDao().insertNote(notes);
               database.notesDao().updateNoteServerId((int)rowID, syncId);
               NotesDao notesDao = database.notesDao();
               String noteBookServId = item.getNoteBookServId();
               // A null notebook server id throws here, after the note row is already inserted and
               // its server id set, so the images are then not stored.
               Intrinsics.checkNotNull(noteBookServId);
               // Writes the notebook's own server id back to the notebook row keyed by the note's
               // notebook id.
               notesDao.updateNoteBookServerId(noteBookServId, notes.getNoteBookForeignId());
               // A null imagesResponse skips the images; otherwise imageIds must be at least as
               // long, matched index for index.
               if (imagesResponse != null) {
                  int size = imagesResponse.size();
                  for (int index = 0; index < size; index++) {
                     ImagesList imageRow = new ImagesList((String)imagesResponse.get(index), (int)rowID, ((NoteImageIds)imageIds.get(index)).getId(), false, notes.isCanvas(), false, notes.getNoteBookForeignId(), notes.getNoteBookServId());
                     database.notesDao().insertImage(imageRow);
                  }
               }
            }

            return Unit.INSTANCE;
         }
      });
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
