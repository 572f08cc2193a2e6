package com.elrodex.youliao.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Scrollable row of tabs for a ViewPager: one tab per page, made from tabViewLayoutId with the
 * page title in its tabViewTextViewId text view. A tab tap opens its page, and a line in the
 * selected indicator colour follows the pager under the current tab.
 */
class SlidingTabLayout : HorizontalScrollView {
    var tabViewLayoutId: Int = 0
    var tabViewTextViewId: Int = 0

    private val tabStrip = TabStrip(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Indicator colours, used in turn for the pages (one colour for all when one is given).
     */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        tabStrip.indicatorColors = colors
        tabStrip.invalidate()
    }

    /**
     * Builds the tabs from the pager's adapter and follows the pager from then on.
     */
    fun setViewPager(viewPager: ViewPager) {
        tabStrip.removeAllViews()
        viewPager.addOnPageChangeListener(PageListener())
        val adapter = viewPager.adapter ?: return
        val inflater = LayoutInflater.from(context)
        for (i in 0 until adapter.count) {
            val tabView = inflater.inflate(tabViewLayoutId, tabStrip, false)
            tabView.findViewById<TextView>(tabViewTextViewId).text = adapter.getPageTitle(i)
            tabView.setOnClickListener { viewPager.currentItem = i }
            tabStrip.addView(tabView)
        }
        tabStrip.getChildAt(viewPager.currentItem)?.isSelected = true
        tabStrip.onPageScrolled(viewPager.currentItem, 0f)
    }

    /**
     * Keeps the tab at position (plus offset towards the next one) in view.
     */
    private fun scrollToTab(position: Int, positionOffset: Float) {
        val tab = tabStrip.getChildAt(position) ?: return
        val next = tabStrip.getChildAt(position + 1)
        val extra = if (next != null) ((tab.width + next.width) / 2 * positionOffset).toInt() else 0
        scrollTo(tab.left + tab.width / 2 + extra - width / 2, 0)
    }

    private inner class PageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabStrip.onPageScrolled(position, positionOffset)
            scrollToTab(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).isSelected = i == position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * The tabs side by side, with the indicator drawn along the bottom.
     */
    private class TabStrip(context: Context) : LinearLayout(context) {
        var indicatorColors: IntArray = intArrayOf(0xFF33B5E5.toInt())
        private val indicatorHeight = (3 * resources.displayMetrics.density).toInt()
        private val paint = Paint()
        private var selectedPosition = 0
        private var selectionOffset = 0f

        init {
            orientation = HORIZONTAL
            setWillNotDraw(false)
        }

        fun onPageScrolled(position: Int, positionOffset: Float) {
            selectedPosition = position
            selectionOffset = positionOffset
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val tab: View = getChildAt(selectedPosition) ?: return
            var left = tab.left.toFloat()
            var right = tab.right.toFloat()
            val next = getChildAt(selectedPosition + 1)
            // Between two pages the line slides from one tab to the next.
            if (selectionOffset > 0f && next != null) {
                left += (next.left - tab.left) * selectionOffset
                right += (next.right - tab.right) * selectionOffset
            }
            paint.color = indicatorColors[selectedPosition % indicatorColors.size]
            canvas.drawRect(left, (height - indicatorHeight).toFloat(), right, height.toFloat(), paint)
        }
    }
}
