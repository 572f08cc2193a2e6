/*
 * Holds one video's details. Every field is nullable and starts as null, so a new instance carries
 * nothing until its fields are set.
 */
package app.model.video

import java.io.Serializable

/*
 * 视频信息模型类
 *   title:视频标题
 *   posters：视频封面集合
 *   dynamic：视频动态封面
 *   videoUrl：视频地址
 *
 * */
class VideoInfo:Serializable {
    var poster: String? = null // 视频封面
    var posters: List<String>? = null // 视频封面
    var dynamic: String? = null
    var videoUrl:String? = null
    var source:String? = null
    var type: String? = null
    /**
     * segments and extract take lists of any element type, so readers must check each element's
     * type.
     */
    var segments: List<*>? =null
    var extract: List<*>? =null
    var title: String? = null

    /**
     * Pairs a URL with a flag that marks whether it is selected.
     */
    class SelectableUrl(var url:String, var select: Boolean): Serializable {
    }

}
