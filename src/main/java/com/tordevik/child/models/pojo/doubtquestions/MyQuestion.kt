package com.tordevik.child.models.pojo.doubtquestions

import com.google.gson.annotations.SerializedName as c_2

data class MyQuestion (

val answer : Answer?,
@c_2("answered")
val hasAnswered : Boolean,
@c_2("asked_on")
val askedAt : String,
@c_2("asked_by")
val askedBy : String,
val id : String,
@c_2("image_question")
val imageQuestion:String?,
@c_2("liked_by_me")
val likedByMe : Boolean,
val likes : Int,
@c_2("text_question")
val textQuestion : String ,
val verified : String,
val avatar : String?
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy resets it
     * to false.
     */
    var expanded : Boolean=false
}
