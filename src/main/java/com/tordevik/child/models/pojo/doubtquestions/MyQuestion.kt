/*
 * Gson maps one asked question with nullable answer, image and avatar; unannotated properties use
 * their own names as keys.
 */
package com.tordevik.child.models.pojo.doubtquestions

import com.google.gson.annotations.SerializedName

data class MyQuestion (

val answer : Answer?,
@SerializedName("answered")
val hasAnswered : Boolean,
@SerializedName("asked_on")
val askedAt : String,
@SerializedName("asked_by")
val askedBy : String,
val id : String,
@SerializedName("image_question")
val imageQuestion:String?,
@SerializedName("liked_by_me")
val likedByMe : Boolean,
val likes : Int,
@SerializedName("text_question")
val textQuestion : String ,
val verified : String,
val avatar : String?
){
    /**
     * Declared in the class body, so equals, hashCode, toString and copy leave it out.
     */
    var expanded : Boolean=false
}
