/*
 * Gson model holding a ProfileData under the profile_data key rather than student_profile.
 */
package com.tordevik.child.models.pojo.profile

import com.google.gson.annotations.SerializedName

data class StudentProfile(
    @SerializedName("profile_data")
    val profileData: ProfileData
)
