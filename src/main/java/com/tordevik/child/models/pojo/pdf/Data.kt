package com.tordevik.child.models.pojo.pdf

import Z7.c_2

/**
 * Holds only the pdf list, which is declared non-null.
 */
data class Data(
    @c_2("pdfs")
    val pdfs: List<Pdf>
)
