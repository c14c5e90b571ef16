/*
 * Room entity for the notes table, where each note stores its title, an optional description, a
 * creation time, boolean state columns and an optional server id. The notes_book_id column
 * references MyNoteBook's noteBookId, so every note must point at an existing local notebook row.
 */
package com.tordevik.child.models.pojo.mynotes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Because of CASCADE, deleting a notebook row also deletes all of its notes.
 */
@Entity(
    tableName = "notes",
    foreignKeys = [
        ForeignKey(
            entity = MyNoteBook::class,
            parentColumns = arrayOf("noteBookId"),
            childColumns = arrayOf("notes_book_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class Notes(
    @ColumnInfo(name = "note_title") val title: String,
    @ColumnInfo(name = "note_description") val description: String?,
    @ColumnInfo(name = "time_of_creation") val timesaved: Long,
    @ColumnInfo(name = "is_active") val active: Boolean,
    @ColumnInfo(name = "is_synched") val synced: Boolean,
    @ColumnInfo(name = "is_a_canvas") val isCanvas: Boolean,
    @ColumnInfo(name = "server_id") val serverId: String?,
    @ColumnInfo(name = "to_be_updated") val toBeUpdated: Boolean,
    @ColumnInfo(name = "notes_book_id") var noteBookForeignId: Int,
    @ColumnInfo(name = "note_book_serv_id") val noteBookServId: String?,
    @ColumnInfo(name = "sharing_level") val sharingLevel: Boolean
) {
    // Room generates this on insert; it is left out of data-class equality.
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
