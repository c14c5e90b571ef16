/*
 * Declares an empty class, the type of the profile Response data field; with no fields, Gson
 * discards whatever object arrives there.
 */
package com.tordevik.child.models.pojo.profile_response

class Data
