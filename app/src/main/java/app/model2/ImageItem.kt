package app.model2

import java.io.Serializable

/**
 * @Description 图片列表实体
 */
class ImageItem(
    var image: Int,
    var title: String,
    var size: String
) : Serializable
