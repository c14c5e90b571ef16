/*
 * Realm-stored record of an expiry flag, with optional start and end dates kept as strings.
 */
package com.tordevik.child.models.pojo

import io.realm.RealmObject

open class SubcriptionCheckModel:RealmObject() {
    var isExpired:Boolean=false
    var startDate:String?=null
    var endDate:String?=null
}
