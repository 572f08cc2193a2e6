/*
 * Keeps link navigation inside the WebView that started it; the error callbacks only pass through
 * to the base class.
 */
package com.elrodex.youliao.home

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class CourseWebViewClient : WebViewClient() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Loads the URL in this same view and returns true, so the system does not hand the link
        // to another app.
        view.loadUrl(url)
        return true
    }
}
