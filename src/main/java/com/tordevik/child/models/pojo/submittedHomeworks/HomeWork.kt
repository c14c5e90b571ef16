/*
 * Kinds an upload entry can be; StudentUploadsList defaults to HomeWork.
 */
package com.tordevik.child.models.pojo.submittedHomeworks

enum class HomeWork {
    HomeWork,
    Add
}
