/*
 * Empty class that stands for the data field of the re-upload reply.
 */
package com.tordevik.child.models.pojo.reupload_response

class Data
