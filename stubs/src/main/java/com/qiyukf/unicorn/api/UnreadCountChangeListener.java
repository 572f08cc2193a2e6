// Stand-in for Qiyu (com.qiyukf.unicorn.api), which no registry here serves.
package com.qiyukf.unicorn.api;

/**
 * Told the number of unread customer-service messages when it changes.
 */
public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
