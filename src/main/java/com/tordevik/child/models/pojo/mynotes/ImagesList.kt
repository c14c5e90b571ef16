package com.tordevik.child.models.pojo.mynotes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One image of a note, stored in the images_list table. noteForeignId and noteBookForeignId hold
 * local row ids (0 until the owning rows are known); serverId stays null for an image that was only
 * picked on the device and never uploaded.
 */
@Entity(tableName = "images_list")
data class ImagesList(
    @ColumnInfo(name = "image_name") val imageName: String,
    @ColumnInfo(name = "note_id") var noteForeignId: Int,
    @ColumnInfo(name = "server_id") val serverId: String?,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean,
    @ColumnInfo(name = "is_a_canvas") val isCanvas: Boolean,
    @ColumnInfo(name = "is_synched") val isSynched: Boolean,
    @ColumnInfo(name = "notebook_id") var noteBookForeignId: Int,
    @ColumnInfo(name = "note_serv_id") val noteServId: String?
) {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it; 0 lets the insert assign it.
     */
    @PrimaryKey(autoGenerate = true)
    var imageid: Int = 0
}
