package com.elrodex.youliao.mine

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.SkuAdapter
import app.pay.WxPay
import app.ui.IntentHelper
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.databinding.ActivityMemberBinding
import dagger.hilt.android.AndroidEntryPoint
import shared.core.app.data.pay.GoodsDetails

/**
 * 会员中心: the VIP goods, one of them selected, and a WeChat pay button for the selected one.
 */
@AndroidEntryPoint(CommonActivity::class)
class MemberActivity : Hilt_MemberActivity<MemberViewMolder, ActivityMemberBinding>() {

    //商品 适配器
    var skuAdapder: SkuAdapter? = null

    //商品数据
    var goodsList: List<GoodsDetails.GoodsItem> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_member
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.titleBar.titleContent.text = "会员中心"
        viewDataBinding.rvSku.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The view model asks for the goods itself in its onCreate, so this screen only observes.
        viewModel.collegeData.observe(this) {
            goodsList = it?.goods ?: ArrayList()
            skuAdapder = SkuAdapter(this, goodsList)
            viewDataBinding.rvSku.adapter = skuAdapder
        }
        viewModel.wecharDatas.observe(this) {
            if (it != null) {
                WxPay.pay(
                    this, it.appId, it.partnerId, it.prepayId, it.packageValue,
                    it.nonceStr, it.timeStamp, it.sign
                )
            }
        }
        viewDataBinding.payButton.setOnClickListener {
            // The row the adapter shows as selected; SkuClickHandler moves it on each tap.
            val goodsItem = goodsList.getOrNull(skuAdapder?.selectedPosition ?: -1)
            if (goodsItem != null) {
                viewModel.wecharPay(goodsItem.id.toString())
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            IntentHelper().start(context!!, MemberActivity::class.java)
        }
    }
}
