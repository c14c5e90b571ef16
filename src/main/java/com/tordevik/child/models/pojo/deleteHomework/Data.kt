/*
 * Empty type for the delete-homework response's data field; it holds no values.
 */
package com.tordevik.child.models.pojo.deleteHomework

class Data
