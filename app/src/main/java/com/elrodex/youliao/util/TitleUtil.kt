/*
 * Builds a reusable title bar by inflating R.layout.title_layout into this RelativeLayout and
 * making this view the click listener of its two image views. The constructor reads the HeadText
 * XML attributes once. They set the title texts, which of the two title views is shown, whether
 * the back and course icons appear, and which arrow drawable the back icon uses. Clicks then go
 * through onClick: the back icon calls AppManager().finishAll() and the course icon opens
 * CourseActivity.
 */
package com.elrodex.youliao.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.elrodex.youliao.R
import com.elrodex.youliao.home.CourseActivity

import com.elrodex.youliao.databinding.TitleLayoutBinding
import app.ui.AppManager
import app.ui.IntentHelper

/**
 * Title bar view. Its child views come from R.layout.title_layout inflated into this layout, and their
 * visibility comes from the HeadText attributes.
 */
class TitleUtil : RelativeLayout, View.OnClickListener {
    lateinit var backImg: ImageView
    lateinit var titleContent: TextView
    lateinit var titleLeftContent: TextView
    lateinit var courseImg: ImageView
    lateinit var bind: TitleLayoutBinding

    val titleLftContent: TextView
        get() = titleLeftContent

    /**
     * Dispatches on the view id. The constructor registers this listener on backImg and courseImg,
     * and any other id falls through without action.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.back_img -> AppManager().finishAll()
            R.id.course_img -> IntentHelper().start(context, CourseActivity::class.java)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Passing this as the root attaches the inflated children to this layout, so the returned
        // view is this layout itself and the lookups below search its children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.title_layout, this)
        titleContent = rootView.findViewById(R.id.title_content_tv)
        titleLeftContent = rootView.findViewById(R.id.title_left_tv)
        backImg = rootView.findViewById(R.id.back_img)
        courseImg = rootView.findViewById(R.id.course_img)
        backImg.setOnClickListener(this)
        courseImg.setOnClickListener(this)
        // Without attributes none of the text, visibility or icon settings below run, and the
        // views keep whatever the layout file gives them.
        if (attrs != null) {
            val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.HeadText)
            val contentText = typedArray.getString(R.styleable.HeadText_contentText)
            val leftContentText = typedArray.getString(R.styleable.HeadText_contentTextLeft)
            // A missing is_double_title or is_left counts as true, so a tag with no attributes
            // shows titleContent and the back icon. The course icon and the white arrow stay off
            // unless their attributes are set.
            val isDoubleTitle = typedArray.getBoolean(R.styleable.HeadText_is_double_title, true)
            val isLeft = typedArray.getBoolean(R.styleable.HeadText_is_left, true)
            val showCourseImg = typedArray.getBoolean(R.styleable.HeadText_show_course_img, false)
            val isOpenPic = typedArray.getBoolean(R.styleable.HeadText_is_open_pic, false)
            titleContent.text = contentText
            titleLeftContent.text = leftContentText
            if (isDoubleTitle) {
                titleContent.visibility = VISIBLE
                titleLeftContent.visibility = GONE
            } else {
                titleContent.visibility = GONE
                titleLeftContent.visibility = VISIBLE
            }
            if (isLeft) {
                backImg.visibility = VISIBLE
            } else {
                backImg.visibility = GONE
            }
            if (showCourseImg) {
                courseImg.visibility = VISIBLE
            } else {
                courseImg.visibility = GONE
            }
            if (isOpenPic) {
                backImg.setImageResource(R.drawable.arrow_back_white)
            } else {
                backImg.setImageResource(R.drawable.arrow_back)
            }
        }
    }
}
