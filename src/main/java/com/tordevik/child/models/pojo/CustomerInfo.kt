/*
 * Realm model that holds one customer id. The class is open because Realm subclasses its model
 * classes.
 */
package com.tordevik.child.models.pojo

import io.realm.RealmObject

open class CustomerInfo : RealmObject() {
    var customerId: String? = null
}
