package app.notes.db

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.mynotes.ImagesList
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import com.tordevik.child.models.pojo.mynotes.Notes

/**
 * Access to the noteBooks, notes and images_list tables of NotesDatabase. Methods that return a
 * List or a number block the calling thread; the LiveData reads run on Room's executor and
 * re-run whenever one of their tables changes.
 */
interface NotesDao {
    // ---- notebooks

    fun insertNoteBook(noteBook: MyNoteBook): Long

    /**
     * In one transaction: stores the notebook unless a notebook with its server id exists, then
     * stores the notes under that notebook's local id and each image under the note whose server
     * id equals the image's noteServId. Null entries are skipped.
     */
    fun insertNotebookWithNotes(noteBook: MyNoteBook, notes: List<Notes?>, images: List<ImagesList?>)

    fun getAllNoteBookRows(): LiveData<List<MyNoteBook>>

    /**
     * Emits the notebook with this local id, or null while there is none.
     */
    fun getNoteBookById(noteBookId: Int): LiveData<MyNoteBook>

    /**
     * Blocking read of the notebook with this local id: an empty list or one row.
     */
    fun getNoteBooksById(noteBookId: Int): List<MyNoteBook>

    fun countNoteBookByName(name: String): Int

    /**
     * Counts the notebooks that carry this server id.
     */
    fun countNotebooksById(noteBookServId: String): Int

    fun updateNoteBookTitle(title: String, noteBookId: Int)

    fun updateNoteBookServerId(noteBookServId: String, noteBookId: Int)

    /**
     * Deletes the notebook; its notes go with it through the foreign key.
     */
    fun deleteNoteBook(noteBookId: Int)

    // ---- notes

    fun insertNote(note: Notes): Long

    fun getAllNotes(): LiveData<List<Notes>>

    fun getNotesByBook(noteBookId: Int): LiveData<List<Notes>>

    /**
     * Blocking read of the note with this local id: an empty list or one row.
     */
    fun getNoteById(noteId: Int): List<Notes>

    /**
     * Counts the notes that carry this server id.
     */
    fun countNotesById(serverId: String): Int

    /**
     * Rewrites the editable fields of the note with this local id (title, description, sharing
     * flag, notebook, saved time). toBeUpdated marks the note for the next upload and defaults to
     * true.
     */
    fun update(
        id: Int,
        title: String,
        description: String?,
        sharingLevel: Boolean,
        noteBookId: Int,
        timeSaved: Long,
        toBeUpdated: Boolean = true
    )

    fun updateNoteServerId(noteId: Int, serverId: String)

    /**
     * Stores the notebook's server id on the note with this local id.
     */
    fun updateNoteIdByServerId(noteBookServId: String?, noteId: Int)

    fun deleteNoteById(noteId: Int)

    /**
     * Sets the sharing flag of the note with this server id.
     */
    fun updateNoteSharing(isShared: Boolean, serverId: String?)

    // ---- images

    fun insertImage(image: ImagesList): Long

    /**
     * Blocking read of the image with this local id: an empty list or one row.
     */
    fun getImageById(imageId: Int): List<ImagesList>

    fun getImagesForNote(noteId: Int): List<ImagesList>

    fun getNoteImagesLive(isDeleted: Boolean, noteId: Int): LiveData<List<ImagesList>>

    fun getImagesByNoteBookId(noteBookId: Int): List<ImagesList>

    fun deleteImageById(imageId: Int)

    /**
     * Deletes the image rows of the note with this local id; the image files stay.
     */
    fun deleteImagesForNote(noteId: Int)

    fun deleteImagesByNoteBookId(noteBookId: Int)
}
