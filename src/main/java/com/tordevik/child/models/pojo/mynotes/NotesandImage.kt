/*
 * Non-entity row type that maps columns to a note's local id, server id and image name.
 */
package com.tordevik.child.models.pojo.mynotes

import androidx.room.ColumnInfo

data class NotesandImage(
    @ColumnInfo(name = "id") val noteID: Int,
    @ColumnInfo (name="server_id") val noteServ:String,
    @ColumnInfo(name="image_name") val imgName: String
)
