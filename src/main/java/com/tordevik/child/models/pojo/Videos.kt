/*
 * Holds an Int video value alongside optional nullable text.
 */
package com.tordevik.child.models.pojo

class Videos (var video:Int,var txt:String?){

}
