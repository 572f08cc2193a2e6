package com.elrodex.youliao.college

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.pay.WxPay
import app.shop.adapter.ChapterAdapter
import app.shop.adapter.ImageAdapter
import app.shop.model.CollegeDetails
import app.ui.IntentHelper
import app.ui.SpUtils
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.databinding.ActivityCollegeDetailsBinding
import com.elrodex.youliao.mine.MemberViewMolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * 课程详情: the images and chapters of one course (courseType 0) or material (courseType 1).
 * Buying takes a free course (feeType 0), or a members-free one (feeType 1) for a VIP, through
 * freePreorder; any other goes to a WeChat prepay order for the course's good, paid through WxPay.
 */
@AndroidEntryPoint(CommonActivity::class)
class CollegeDetailsActivity : Hilt_CollegeDetailsActivity<MemberViewMolder, ActivityCollegeDetailsBinding>() {

    //课程id
    var courseId = 0

    //内容类型 0课程 1素材
    var courseType = 0

    var details: CollegeDetails? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_college_details
    }

    override fun initData(savedInstanceState: Bundle?) {
        courseId = intent.getIntExtra("courseId", 0)
        courseType = intent.getIntExtra("courseType", 0)
        if (courseType == 0) {
            viewDataBinding.setTitle("课程详情")
        } else {
            viewDataBinding.setTitle("素材详情")
        }
        viewDataBinding.rvImages.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvChapters.layoutManager = LinearLayoutManager(this)
        viewModel.getCollegeDetails(courseId)
        // A code 200 answer may carry no data, which leaves both lists empty.
        viewModel.collegeDetailsDatas.observe(this) {
            details = it
            viewDataBinding.rvImages.adapter = ImageAdapter(this, it?.images ?: ArrayList())
            viewDataBinding.rvChapters.adapter = ChapterAdapter(this, it?.chapters ?: ArrayList())
        }
        viewModel.freepreData.observe(this) {
            Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show()
        }
        viewModel.wecharPreData.observe(this) {
            WxPay.pay(this, it.appId, it.partnerId, it.prepayId, it.packageValue, it.nonceStr, it.timeStamp, it.sign)
        }
        viewDataBinding.buyButton.setOnClickListener {
            val goodId = details?.good?.id?.toString() ?: ""
            val feeType = details?.feeType
            if (feeType == 0 || (feeType == 1 && SpUtils.instance().getInt("vipGrade", 0) >= 1)) {
                viewModel.freePreorder(goodId, courseId.toString())
            } else {
                viewModel.weicharPay(goodId, courseId.toString())
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, courseId: Int, courseType: Int) {
            val bundle = Bundle()
            bundle.putInt("courseId", courseId)
            bundle.putInt("courseType", courseType)
            IntentHelper().start(context!!, CollegeDetailsActivity::class.java, bundle)
        }
    }
}
