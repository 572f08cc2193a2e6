/*
 * Shows a bought course and lets the user copy its extraction code. initData reads the course from
 * the intent, hands its title, subtitle, nickname and code to the binding, loads its cover and
 * wires the copy button to the clipboard. If the extra is missing, course stays null and each of
 * these values is passed on as null.
 */
package com.elrodex.youliao.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import app.lib.core.mine.bean.CurriculumBean
import app.ui.ImageLoader
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.databinding.ActivityOrderDetailsBinding
import com.king.frame.mvvmframe.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 订单详情: a bought course with its cloud-disk account and extraction code. The course comes in
 * the nickDetails extra, put there by CourseClickListener.
 */
@AndroidEntryPoint(CommonActivity::class)
class OrderDetailsActivity : Hilt_OrderDetailsActivity<BaseViewModel<*>, ActivityOrderDetailsBinding>() {

    var course: CurriculumBean.Course? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_order_details
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Casting to the nullable type lets an absent extra give null instead of throwing.
        course = intent.getSerializableExtra("nickDetails") as CurriculumBean.Course?
        viewDataBinding.setTitle(course?.title)
        viewDataBinding.setSubtitle(course?.subtitle)
        viewDataBinding.setNickName(course?.pan?.nickname)
        viewDataBinding.setNickCode(course?.pan?.code)
        ImageLoader.loadImage(this, course?.cover, viewDataBinding.cover)
        // The listener reads course when tapped, so it copies whatever course holds at that
        // moment.
        viewDataBinding.copyCode.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 将提取码放到系统剪贴板里。
            clipboard.setPrimaryClip(ClipData.newPlainText("CourseCode", course?.pan?.code))
            // The toast shows even when the copied code is null.
            Toast.makeText(this, "提取码已复制", Toast.LENGTH_SHORT).show()
        }
    }
}
