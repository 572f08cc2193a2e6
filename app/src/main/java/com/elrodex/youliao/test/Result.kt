package com.elrodex.youliao.test

import java.io.Serializable

/**
 * The server's answer envelope. Most calls carry their payload in data; the link-parse call
 * (v1/watermark/unifiedparse/) carries it in video and its error text in errMsg.
 */
class Result<T> : Serializable {
    var code: Int = 0
    var data: T? = null
    var message: String? = null
    var video: T? = null
    var errMsg: String? = null
}
