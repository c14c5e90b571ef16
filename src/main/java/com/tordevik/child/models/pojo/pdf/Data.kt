package com.tordevik.child.models.pojo.pdf

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the pdf list, which is declared non-null.
 */
data class Data(
    @c_2("pdfs")
    val pdfs: List<Pdf>
)
