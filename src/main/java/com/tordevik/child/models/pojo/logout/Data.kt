/*
 * Declares an empty class that serves as the logout response payload.
 */
package com.tordevik.child.models.pojo.logout

class Data
