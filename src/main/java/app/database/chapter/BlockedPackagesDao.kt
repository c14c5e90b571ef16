package app.database.chapter

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.coredata.BlockedPackages

/**
 * Access to the BlockedPackages table of CourseDatabase (CourseDatabase.courseDao()).
 */
interface BlockedPackagesDao {
    /**
     * Inserts the packages in one transaction; a package already stored is replaced.
     */
    fun insertBlockedPackages(packages: List<BlockedPackages>)

    fun getAll(): LiveData<List<BlockedPackages>>
}
