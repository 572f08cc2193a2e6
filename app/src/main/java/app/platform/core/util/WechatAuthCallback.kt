package app.platform.core.util

/**
 * Marks the WeChat login under way (WeChatHelper.authCallback).
 */
interface WechatAuthCallback
