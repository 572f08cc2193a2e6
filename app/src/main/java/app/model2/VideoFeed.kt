/*
 * Serializable model of one page of a video feed. The cursor and hasMore values drive paging,
 * there is one author, and each video carries poster, title, source and URLs with and without
 * watermark. All fields are public and nullable.
 */
package app.model2

import java.io.Serializable

class VideoFeed : Serializable {

    var cursor: Long? = null

    var hasMore: Boolean? = null

    var video: List<Video>? = null

    var author: Author? = null

    class Author : Serializable {
        var avatar: String? = null

        var id: String? = null

        var nickname: String? = null

        var signature: String? = null
    }

    class Video : Serializable {
        var dynamic: String? = null

        var id: String? = null

        var originUrl: String? = null

        var poster: String? = null

        var source: String? = null

        var title: String? = null

        var video_with_watermark: String? = null

        var video_without_watermark: String? = null
    }
}
