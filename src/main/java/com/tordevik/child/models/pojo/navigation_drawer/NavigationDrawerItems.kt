/*
 * Pairs a drawer entry's label with an Int image value and an Intent.
 */
package com.tordevik.child.models.pojo.navigation_drawer

import android.content.Intent

data class NavigationDrawerItems(
    val name:String,
    val img:Int,
    val intent: Intent
)
