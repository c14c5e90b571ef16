/*
 * Passes friend-note requests straight to the injected repository: one fetches a page of a
 * student's friend notes, the other creates a note from a note id, notebook id and title. Both
 * return the repository's LiveData of Resource unchanged, and the checks here only reject null
 * string arguments.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.Resource;
import com.tordevik.child.models.pojo.friendnotes.FriendNotesPojo;
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteSyncResponse;

import app.repository.friendnotes.FriendNotesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FriendNotesViewModel extends ViewModel {
   private final FriendNotesRepository friendNotesRepository;

   public FriendNotesViewModel(FriendNotesRepository friendNotesRepository) {
      Intrinsics.checkNotNullParameter(friendNotesRepository, "friendNotesRepository");
      this.friendNotesRepository = friendNotesRepository;
   }

   /**
    * pageNo is passed as given; where paging starts and ends is up to the repository.
    */
   public final LiveData<Resource<FriendNotesPojo>> getFriendNotes(String studentId, int pageNo) {
      Intrinsics.checkNotNullParameter(studentId, "studentId");
      return this.friendNotesRepository.fetchFriendNotes(studentId, pageNo);
   }

   /**
    * All three strings must be non-null; the note is created by the repository, not stored locally
    * here.
    */
   public final LiveData<Resource<NoteSyncResponse>> createFriendNote(String noteId, String notebookId, String title) {
      Intrinsics.checkNotNullParameter(noteId, "noteId");
      Intrinsics.checkNotNullParameter(notebookId, "notebookId");
      Intrinsics.checkNotNullParameter(title, "title");
      return this.friendNotesRepository.createFriendNote(noteId, notebookId, title);
   }
}
