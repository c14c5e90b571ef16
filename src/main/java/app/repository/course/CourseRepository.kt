package app.repository.course

import com.tordevik.child.models.pojo.coredata.Subject

/**
 * Holds the courses (subjects with their chapters) loaded for the sync screens in memory, shared
 * by every holder of this instance.
 */
class CourseRepository {

    private val courses = mutableListOf<Subject>()

    fun getCourses(): List<Subject> = courses

    fun setCourses(subjects: List<Subject>) {
        courses.clear()
        courses.addAll(subjects)
    }

    fun clearCourses() {
        courses.clear()
    }
}
