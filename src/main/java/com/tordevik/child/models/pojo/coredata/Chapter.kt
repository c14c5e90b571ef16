/*
 * Gson model of a chapter carrying its ids, name, image and PDF details, nested topics and a
 * purchase flag. It is Serializable so a whole chapter can go through Java serialization.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Chapter(
    @Expose
    @SerializedName("id")
    var chapId: String? = null,
    @SerializedName("subject_id")
    var sub_id: String? = null,
    var idSubject: Int? = 0 ,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("image")
    var image: String? = null,
    @Expose
    @SerializedName("image_size")
    var imageSize: Int? = null,
    @Expose
    @SerializedName("status")
    var status: Boolean? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @Expose
    @SerializedName("image_link")
    var imageLink: String? = null,
    @Expose
    @SerializedName("pdf_link")
    var pdfLink: String? = null,
    @Expose
    @SerializedName("pdf")
    var pdfFileName: String? = null,
    @Expose
    @SerializedName("topics")
    var topics: List<Topic>? = null,
    @Expose
    @SerializedName("is_ebook_purchased")
    var isEBookPurchased: Boolean? = null
): Serializable {
    // Local id, not part of equals/hashCode/copy
    var p_id: Int = 0

    /**
     * Checks only pdfFileName, so pdfLink may still be set when this returns true.
     */
    fun isPdfNull(): Boolean {
        return pdfFileName == null
    }
}
