/*
 * Pairs a module name with an Int kept for its Lottie animation and an optional Intent, which may
 * be null.
 */
package com.tordevik.child.models.pojo.chapter_modules

import android.content.Intent

data class ChapterModules(
    val moduleLottieURL: Int,
    val moduleName: String,
    val moduleIntent: Intent?,
)
