/*
 * Empty body type for a notebook delete reply; it declares no fields to read.
 */
package com.tordevik.child.models.pojo.mynotes.notebook_delete_response

class Data
