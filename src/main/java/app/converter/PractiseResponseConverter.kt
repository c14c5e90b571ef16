/*
 * Converts practise-response models to and from JSON strings with Gson, building a new Gson
 * instance on every call. Serializers accept any object or untyped list, while parsers pass
 * anonymous TypeToken subclasses so the declared generic types survive erasure.
 */
package app.converter

import com.tordevik.child.models.pojo.practiseresponse.newresponse.Detail
import com.tordevik.child.models.pojo.practiseresponse.newresponse.OverAllProgress
import com.tordevik.child.models.pojo.practiseresponse.newresponse.Overview
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PractiseResponseConverter {
    fun serializeOverview(obj: Overview): String = Gson().toJson(obj)

    fun serializeList(list: List<*>): String = Gson().toJson(list)


     fun serializeOverAllProgressList(obj: List<*>): String = Gson().toJson(obj)

    fun parseOverview(value: String): Overview = Gson().fromJson(value, object : TypeToken<Overview>() {}.type)

    /**
     * The TypeToken keeps Detail as the element type; without it Gson would fill the list with
     * generic map objects instead of Detail instances.
     */
    fun parseDetailList(value: String): List<Detail> =
        Gson().fromJson(value, object : TypeToken<List<Detail>>() {}.type)



    fun parseOverAllProgressList(value: String): List<OverAllProgress> = Gson().fromJson(value, object : TypeToken<List<OverAllProgress>>() {}.type)


}
