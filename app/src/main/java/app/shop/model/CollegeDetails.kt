package app.shop.model

import java.io.Serializable

/**
 * A course's detail: how it is sold (feeType and good, as in CollegeData), its images and its
 * chapters with their lessons.
 */
class CollegeDetails : Serializable {
    var feeType: Int? = null
    var good: CollegeData.Good? = null
    var chapters: List<Chapter>? = null
    var images: List<Image>? = null

    class Chapter(var chapterName: String?, var items: List<Item>?) : Serializable {
        class Item(var itemName: String?) : Serializable
    }

    class Image(var url: String?) : Serializable
}
