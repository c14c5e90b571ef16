/*
 * Has no fields, so Gson drops whatever content the data object carries.
 */
package com.tordevik.child.models.pojo.account_activate_data

class Data {
}
