/*
 * Gson payload holding the per-chapter PractiseStatistics list from the practise_statistics key;
 * as a plain class it gets no generated equals or copy.
 */
package com.tordevik.child.models.pojo.practisestats

import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics

class Data(@SerializedName("practise_statistics")
                val practiseStatistics: List<PractiseStatistics>

)
