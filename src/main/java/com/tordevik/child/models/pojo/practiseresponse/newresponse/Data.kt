/*
 * Payload of the practice analysis reply, pairing the practise statistics with the unlocked level.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("practise_statistics") val practiseStatistics: PractiseStatistics,
    @field:SerializedName("unlocked_level") val unlockedLevel: UnlockedLevel
)
