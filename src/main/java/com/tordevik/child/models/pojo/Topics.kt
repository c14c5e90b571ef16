/*
 * Plain mutable holder for a topic's display values and its optional video and progress counts,
 * which stay null until assigned.
 */
package com.tordevik.child.models.pojo

class Topics {
    var topic_image:Int=0
    var id:Int=0
    var item_pos:Int=0
    var topic_name:String?=null
    var end_color:Int=0
    var totalVideo:Int?=null
    var wacthedCount:Int?=null
    var progress:Int?=null
    var pdf:String?=null
    var chapterId:Int?=null
}
