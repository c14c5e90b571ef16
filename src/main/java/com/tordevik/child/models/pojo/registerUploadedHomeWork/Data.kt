/*
 * Empty class that stands for the data payload of the homework registration reply.
 */
package com.tordevik.child.models.pojo.registerUploadedHomeWork

class Data
