/*
 * Room entity for the noteBooks table, where each row stores a notebook name, an optional server
 * id and four boolean state columns.
 */
package com.tordevik.child.models.pojo.mynotes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "noteBooks")
data class MyNoteBook(
    @ColumnInfo(name = "notebook_name") val noteBookname: String,
    @ColumnInfo(name = "note_book_serv_id") val noteBookServId: String?,
    @ColumnInfo(name = "deletable", defaultValue = "true") val deletable:Boolean,
    @ColumnInfo(name = "is_synched") val isSynched: Boolean,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean,
    @ColumnInfo(name="to_be_updated") val toBeUpdated: Boolean
) {
    /**
     * Room fills this in on insert, with the default 0 marking an unsaved row; it sits outside the
     * constructor, so equals, hashCode and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var noteBookId: Int = 0
    /**
     * Returns only the notebook name, leaving out ids and flags.
     */
    override fun toString(): String {
        return "${this.noteBookname}"
    }
}
