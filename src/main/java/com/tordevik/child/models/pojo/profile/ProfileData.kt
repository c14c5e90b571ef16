/*
 * Gson model for a student's profile fields, reached as Data.studentProfile or as
 * StudentProfile.profileData.
 */
package com.tordevik.child.models.pojo.profile

import com.google.gson.annotations.SerializedName

/**
 * Email, gender, location, dob and board are nullable, while name, mobile_no, standard and
 * username are not; Gson sets fields by reflection, so those non-null types are not checked when
 * parsing.
 */
data class ProfileData(
    @SerializedName("email")
    val email: String?,
    @SerializedName("email_verified")
    val emailVerified: Boolean,
    @SerializedName("email_verification_link_sent")
    val emailVerificationLinkSent: Boolean,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("mobile_no")
    val mobile_no: String,
    @SerializedName("standard")
    val standard: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("board")
    val Board: String?
)
