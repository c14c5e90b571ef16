/*
 * Holds the list of PDF entries that Gson reads from the "pdfs" JSON array.
 */
package com.tordevik.child.models.pojo.pdf

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("pdfs")
    val pdfs: List<Pdf>
)
