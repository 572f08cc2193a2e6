package app.shop.model

import java.io.Serializable

/**
 * One page of courses or materials: the items and the number of pages.
 */
class CollegeData : Serializable {
    @JvmField
    var collegeMaterials: List<CollegeMaterial>? = null

    @JvmField
    var pageCount: Int? = null

    /**
     * A course or material. feeType tells how it is sold, as the lists tag it (0 free, 1 free for members,
     * 2 and 4 at the actual price, 3 free for year or month members).
     */
    data class CollegeMaterial(
        @JvmField var id: Int?,
        @JvmField var cover: String?,
        @JvmField var title: String?,
        @JvmField var subtitle: String?,
        @JvmField var quantity: Int?,
        @JvmField var feeType: Int?,
        @JvmField var good: Good?
    ) : Serializable

    /**
     * The good that sells a course; prices are in cents. Compared by value, like CollegeMaterial,
     * so the same course in two answers is one item to removeDuplicates.
     */
    data class Good(@JvmField var id: Int?, @JvmField var price: Int?, @JvmField var actualPrice: Int?) : Serializable
}
