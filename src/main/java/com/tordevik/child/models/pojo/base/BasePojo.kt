package com.tordevik.child.models.pojo.base

import Z7.a_2
import Z7.c_2

/**
 * The type Base pojo.
 */
class BasePojo {

    /**
     * Both fields are nullable and start null; callers must check before use.
     */
    @a_2
    @c_2("response")
    var response: Response? = null

    @a_2
    @c_2("status")
    var status: String? = null


}
