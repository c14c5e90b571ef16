package app.database.chapter

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.coredata.Subject

/**
 * Access to the Subject table of CourseDatabase (CourseDatabase.chapterDao()).
 */
interface SubjectDao {
    /**
     * Inserts or replaces the subject and returns its local row id. A p_id of 0 gets a fresh id.
     */
    fun insertSubject(subject: Subject): Long

    fun getAllSubjects(): LiveData<List<Subject>>

    /**
     * Emits the subject with this server id, or null while there is none.
     */
    fun getSubjectById(subId: String): LiveData<Subject>
}
