/*
 * Holds one page of home-screen video data as mutable, nullable properties, with paging counters
 * at the top level and one VideosDTO per video in the videos list. Both classes are Serializable
 * so instances can travel in a Bundle or Intent, and @Keep stops code shrinking from renaming the
 * fields that reflection-based mapping relies on.
 */
package com.elrodex.youliao.home.bean

import androidx.annotation.Keep
import java.io.Serializable

// 首页Bean
@Keep
class HomeDataBean : Serializable {
    /**
     * Paging counters are stored exactly as received; nothing here checks them against the size of
     * videos.
     */
    var pageIdx: Int? = null
    var pageSize: Int? = null
    var pageCount: Int? = null
    var dataSum: Int? = null
    var dataCount: Int? = null
    var videos: List<VideosDTO>? = null

    @Keep
    class VideosDTO : Serializable {
        var id //id
                : Int? = null
        /**
         * Fields typed Any? keep whatever object the parser produces, so readers must check the
         * type before using them.
         */
        var courseId: Any? = null
        var categoryId: Int? = null
        var materialId: Any? = null
        var mediaType //媒体类型
                : Int? = null
        var posterOrigin //图片原图
                : String? = null
        var videoOrigin //视频原图
                : String? = null
        var posterPreview //图片预览
                : String? = null
        var videoPreview //视频预览
                : String? = null
        var createTime //创建时间
                : String? = null
        var updateTime //更新时间
                : String? = null
        var valid //是否有效
                : Boolean? = null
        var title //标题
                : String? = null
        var weight //权重
                : Int? = null
        var categoryName //分类名称
                : String? = null
        var course //课程
                : Any? = null
        var tutorial //教学视频
                : String? = null
        var material //教学图片
                : Any? = null
        var remark: String? = null
        var isVip //是否是vip视频
                : Boolean? = null
        var intro //介绍
                : String? = null
        var url //视频url
                : String? = null
        var collected //视频是否收藏
                : Boolean? = null
        var poster: String? = null
        var tags: List<*>? = null
    }
}
