/*
 * Pairs the privacy policy and terms documents. Their JSON keys contain hyphens, so they are
 * mapped through SerializedName.
 */
package com.tordevik.child.models.pojo.settings.pvptnc

import com.google.gson.annotations.SerializedName

data class ResponseX(
    @SerializedName("privacy-policy")
    val privacyPolicy: PrivacyPolicy,
    @SerializedName("terms-and-conditions")
    val termsAndConditions: TermsAndConditions
)
