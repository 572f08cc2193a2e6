/*
 * Turns pasted text into a single link and sends it to the batch parsing screen. A second button
 * opens the course screen instead. initData registers this activity as the click listener of both
 * buttons, and onClick chooses the action by view id. A link is passed on only if it is a URL
 * found in the input and WatermarkChecker accepts it.
 */
package com.elrodex.youliao.watermark

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.elrodex.youliao.R
import com.elrodex.youliao.home.CourseActivity
import com.king.frame.mvvmframe.base.BaseActivity
import com.king.frame.mvvmframe.base.DataViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.elrodex.youliao.databinding.ActivityBatchDownLoadBinding
import app.ui.DialogHelper
import app.ui.IntentHelper
import app.ui.WatermarkChecker

@AndroidEntryPoint(BaseActivity::class)
class BatchDownLoadActivity : Hilt_BatchDownLoadActivity<DataViewModel, ActivityBatchDownLoadBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_batch_down_load
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.batchCls.setOnClickListener(this)
        viewDataBinding.batchAnalysis.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.batch_cls -> {

                IntentHelper().start(this, CourseActivity::class.java)
            }

            R.id.batch_analysis -> {
                // When the input is empty, a prompt is shown. Otherwise only the first URL matched
                // by urlPattern is used.
                val input = viewDataBinding.batchInputText.text.toString()
                if (!TextUtils.isEmpty(input)) {
                    val matcher = DialogHelper().urlPattern.matcher(input)
                    // When no URL matches, nothing happens and no message is shown.
                    if (matcher.find()) {
                        // group() returns the whole text matched by the find above. The later
                        // group() call returns this same text.
                        val content = matcher.group()
                        // The input box is rewritten with the matched URL before the support
                        // check, so it shows the trimmed link even when that link is rejected.
                        viewDataBinding.batchInputText.setText(content)
                        if (WatermarkChecker.isSupported(content)) {
                            val bundle = Bundle()
                            // This key must match the one BatchParsingActivity reads from its
                            // extras.
                            bundle.putString("batchDownLink", matcher.group())
                            IntentHelper().start(this, BatchParsingActivity::class.java, bundle)
                        } else {
                            // An unsupported link stops here with a toast and no navigation.
                            Toast.makeText(this, "本链接支持无水印提取，请使用无痕去水印功能", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(this, "请输入或粘贴链接", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
