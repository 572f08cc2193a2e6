/*
 * Takes shared text, pulls out the first URL, checks that its platform is supported and asks the
 * view model to parse it, then shows the result's poster with tabs for single image, multiple
 * images, video download and copying text. Each result the view model posts is stored in
 * requestData and resets the tabs to the poster view. Save and download buttons first request
 * permission. Users with vipGrade 1 then run the action directly, while others go through
 * loadRewardAd, which runs it at once when there is no ad client or hands it to RewardAdListener.
 * imageList holds per-image selection flags that ImageClickListener toggles and that line up by
 * index with requestData.posters.
 */
package com.elrodex.youliao.home

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdSdkInitializer
import com.elrodex.youliao.databinding.ActivitySearBinding
import app.ui.choice.SelectAdapter
import app.ui.choice.TextListAdapter
import app.model.video.VideoInfo
import app.ui.ClickThrottle
import app.ui.DialogHelper
import app.ui.DownloadTaskListener
import app.ui.DownloadTask
import app.ui.ImageLoader
import app.ui.MediaStoreUtil
import app.main.core.util.PermissionHelper
import app.ui.SpUtils
import app.ui.WatermarkChecker
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.home.viewmodel.SearchViewMolder
import com.elrodex.youliao.util.SearchLin
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException

@AndroidEntryPoint(CommonActivity::class)
class SearActivity : Hilt_SearActivity<SearchViewMolder?, ActivitySearBinding?>(), View.OnClickListener {
    /**
     * Tab labels, filled in initData before the first initAdapder call; their order fixes each
     * tab's position, and the same list gives the page count and titles in initTitleLayout.
     */
    var list: MutableList<String> =
        ArrayList()
    /**
     * Stays null until the view model posts its first result; of the handlers, only the
     * posterImage tap checks it before use.
     */
    var requestData: VideoInfo? = null

    /**
     * Overwritten by every getItem call, so it holds the page the pager created most recently, not
     * necessarily the visible one.
     */
    var fragment: SearchFragment? = null
    var mTTAdNative: TTAdNative? = null
    /**
     * Assigned only in onRewardVideoAdLoad, so it may be read only after an ad has loaded.
     */
    private lateinit var mTTRewardVideoAd: TTRewardVideoAd

    override fun getLayoutId(): Int {
        return R.layout.activity_sear
    }

    val imageAdapder: SelectAdapter? = null
    /**
     * Selection flags per image; entry i decides whether requestData.posters[i] is saved by the
     * multi-image button or by reward type 1.
     */
    var imageList: MutableList<VideoInfo.SelectableUrl> = ArrayList()

    /**
     * Puts the result area back into the first tab's state: poster panels shown, every other panel
     * hidden, playback paused and tab 0 highlighted. It runs once at startup and again for each
     * new result, so a fresh result always opens on the single-image tab. Each call builds a new
     * TextListAdapter and click listener.
     */
    fun initAdapder() {
        val adapter = TextListAdapter(this, list)
        viewDataBinding!!.tabRecycler.adapter = adapter

        val manager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding!!.tabRecycler.layoutManager = manager
        viewDataBinding!!.imageRecycler.visibility = View.GONE
        viewDataBinding!!.videoPlayer.visibility = View.GONE
        viewDataBinding!!.videoTitle.visibility = View.GONE
        viewDataBinding!!.titleText.visibility = View.GONE
        viewDataBinding!!.posterImage.visibility = View.VISIBLE
        viewDataBinding!!.posterLayout.visibility = View.VISIBLE
        viewDataBinding!!.imageLayout.visibility = View.GONE
        viewDataBinding!!.textLayout.visibility = View.GONE
        viewDataBinding!!.videoLayout.visibility = View.GONE
        // The video panel is hidden in this state, so playback is paused along with it.
        viewDataBinding!!.videoPlayer.onVideoPause()
        // Position 0 is "高清单图", which matches the poster panel made visible above.
        adapter.selectedPosition = 0
        adapter.notifyDataSetChanged()
        //刷新显示
        adapter.notifyDataSetChanged()
        adapter.setItemOnClickListener(TabClickListener(adapter, this))
    }

    /**
     * The launching intent must carry extras, because of the !! on getExtras. The ad client is
     * created only when the ad SDK has been initialized. If it has not, mTTAdNative stays null and
     * loadRewardAd runs actions without an ad.
     */
    public override fun initData(bundle: Bundle?) {
        val searchContent = getIntent().getExtras()!!.getString("searchContent")

        if (AdSdkInitializer.initialized) {
            mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(this)
        }

        val searchLin = viewDataBinding!!.searchBar.searchLin!!
        searchLin.setBackgroundResource(R.color.search_bg)
        if (!TextUtils.isEmpty(searchContent)) {
            // find() takes the first substring that matches urlPattern, so surrounding share text
            // is dropped. Text with no match does nothing and shows no message.
            val matcher = DialogHelper().urlPattern.matcher(searchContent)
            if (matcher.find()) {
                val url = matcher.group(0)

                //校验平台是否支持
                if (WatermarkChecker.isSupported(url)) {
                    // Replaces the search box text with just the extracted URL, so the user sees
                    // what was parsed.
                    viewDataBinding!!.searchBar.et!!.setText(url)
                    viewModel!!.parseShareUrl(url)
                } else {
                    Toast.makeText(this, "本链接支持无水印提取，请使用网页视频提取功能", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        // The observer is registered here, so a result from the parse started above is still
        // delivered. Each result loads its poster and calls initAdapder to reset the tabs.
        viewModel!!.getGetSearchData().observe(this) {
            requestData = it
            viewDataBinding!!.posterImage.setVisibility(View.VISIBLE)
            viewDataBinding!!.posterLayout.setVisibility(View.VISIBLE)
            ImageLoader.loadImage(
                this@SearActivity,
                requestData!!.poster,
                viewDataBinding!!.posterImage
            )
            initAdapder()
        }
        // The order of these four labels is the order of tab positions 0 to 3.
        list.add("高清单图")
        list.add("高清多图")
        list.add("视频下载")
        list.add("复制文案")
        initAdapder()
        viewDataBinding!!.searchBar.setSearchListener(object : SearchLin.SearchListener {
            override fun onSearch(searchContent: String) {
                // ClickThrottle drops taps that come too close together. After it, a typed search
                // takes the same extract, check and parse path as the intent text.
                if (ClickThrottle.isAllowed()) {
                    val matcher = DialogHelper().urlPattern.matcher(searchContent)
                    if (matcher.find()) {
                        val url = matcher.group(0)
                        //校验平台是否支持
                        if (WatermarkChecker.isSupported(url)) {
                            viewDataBinding!!.searchBar.et!!.setText(url)
                            viewModel!!.parseShareUrl(url)
                        } else {
                            Toast.makeText(
                                this@SearActivity, "本链接支持无水印提取，请使用网页视频提取功能",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        })
        // Every one of these views shares onClick, which dispatches on the view id.
        viewDataBinding!!.posterLayout.setOnClickListener(this)
        viewDataBinding!!.textLayout.setOnClickListener(this)
        viewDataBinding!!.copyLinkButton.setOnClickListener(this)
        viewDataBinding!!.downloadVideoButton.setOnClickListener(this)
        viewDataBinding?.copyTitleButton?.setOnClickListener(this)
        viewDataBinding!!.posterImage.setOnClickListener(this)
        viewDataBinding!!.makeVideoButton.setOnClickListener(this)
        viewDataBinding!!.copyTextButton.setOnClickListener(this)
    }

    /**
     * Builds a ViewPager with one SearchFragment per label, passing the page index as the
     * "position" argument. The tab strip uses a custom tab layout and is bound to the pager last,
     * once the adapter is set.
     */
    fun initTitleLayout() {
        val adapter: FragmentStatePagerAdapter =
            //这里采用的是FragmentStatePagerAdapter,而不是FragmentPagerAdapter
            object : FragmentStatePagerAdapter(getSupportFragmentManager()) {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getItem(position: Int): Fragment {
                    fragment = SearchFragment()

                    //用Bundle来传值，可以根据需要传递N多值过去
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    fragment!!.setArguments(bundle)
                    return fragment!!
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return list[position]
                }
            }
        viewDataBinding!!.viewPager.setAdapter(adapter)
        viewDataBinding!!.tabLayout.tabViewLayoutId = R.layout.layout_simple_tab
        viewDataBinding!!.tabLayout.tabViewTextViewId = R.id.tabTitle

        //设置Indicator的颜色
        viewDataBinding!!.tabLayout.setSelectedIndicatorColors(0xFFE8303D.toInt())

        viewDataBinding!!.tabLayout.setBackgroundColor(Color.WHITE)

        //设置ViewPager
        viewDataBinding!!.tabLayout.setViewPager(viewDataBinding!!.viewPager)
    }

    /**
     * Runs action type: 0 saves the poster, 1 saves the selected images, 2 downloads the video,
     * and anything else copies the video URL. With no ad client the action runs at once. Otherwise
     * RewardAdListener runs it when the ad closes; an ad that fails to load runs nothing and
     * tells the user so.
     */
    private fun loadRewardAd(type: Int) {
        // The slot is built before the null check below but is used only when an ad client exists.
        val codeId = "YOUR_AD_CODE_ID"
        var adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setUserID("1") //用户id
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
            .setSupportDeepLink(true)
            .setAdCount(3)
            .setImageAcceptedSize(1080, 1920)
            .build()
        // 广告不可用时直接执行对应操作
        if (mTTAdNative == null) {
            // These branches mirror RewardAdListener.onAdClose case for case, so a change to one
            // must be made to the other.
            if (type == 0) {
                ImageLoader.savePicture(this, requestData!!.poster)
            } else if (type == 1) {
                // Walks from the last index down and saves posters[i] for each selected flag; an
                // empty imageList saves nothing.
                var i = imageList.size - 1
                while (i >= 0) {
                    if (imageList[i].select == true) {
                        ImageLoader.savePicture(this, requestData!!.posters!![i])
                    }
                    i--
                }
            } else if (type == 2) {
                Toast.makeText(this@SearActivity, "正在下载", Toast.LENGTH_SHORT).show()
                ImageLoader.saveVideo(this@SearActivity, requestData!!.videoUrl!!, 1)
            } else {
                var cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // 将文本content放到系统剪贴板里。
                cm.setText(requestData?.videoUrl)
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show()
            }
            return
        }
        // Loading is asynchronous. On error only a toast is shown and the action never runs. On
        // load, the listener is bound with this type and the ad is shown, so the action runs when
        // the user closes it.
        mTTAdNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Toast.makeText(this@SearActivity, "广告加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                mTTRewardVideoAd = ad!!
                mTTRewardVideoAd.setRewardAdInteractionListener(RewardAdListener(type, this@SearActivity))
                mTTRewardVideoAd.showRewardVideoAd(this@SearActivity)
            }
        })
    }


    /**
     * Save and download buttons test vipGrade == 1 for direct access, but copyTitleButton tests ==
     * 0 for the ad. A grade of 2 therefore gets ads on saves yet a direct copy of the link.
     */
    @SuppressLint("NewApi")
    override fun onClick(view: View?) {
        // A null view throws here.
        val id = view!!.id
        // With no result there is no poster to save, and the tap does nothing, as on the tabs.
        if (id == R.id.posterImage && requestData == null) {
            return
        }
        if (id == R.id.posterImage) {
            // Only onGranted is implemented, so nothing runs on this path unless permission is
            // granted.
            PermissionHelper.getInstance().request(this, object : PermissionHelper.Callback {
                override fun onGranted() {
                    if (SpUtils.instance().getInt("vipGrade", 0) == 1) {
                        ImageLoader.savePicture(this@SearActivity, requestData!!.poster)
                    } else {
                        loadRewardAd(0)
                    }
                }
            })
        } else if (id == R.id.makeVideoButton) {
            PermissionHelper.getInstance().request(this, object : PermissionHelper.Callback {
                override fun onGranted() {
                    if (SpUtils.instance().getInt("vipGrade", 0) == 1) {
                        // Same descending index loop as in loadRewardAd, pairing imageList[i] with
                        // posters[i].
                        var i = imageList.size - 1
                        while (i >= 0) {
                            if (imageList[i].select == true) {
                                ImageLoader.savePicture(this@SearActivity, requestData!!.posters!![i])
                            }
                            i--
                        }
                    } else {
                        loadRewardAd(1)
                    }
                }
            })
        } else if (id == R.id.downloadVideoButton) {
            PermissionHelper.getInstance().request(this, object : PermissionHelper.Callback {
                override fun onGranted() {
                    if (SpUtils.instance().getInt("vipGrade", 0) == 1) {
                        Toast.makeText(this@SearActivity, "正在下载", Toast.LENGTH_SHORT).show()
                        ImageLoader.saveVideo(this@SearActivity, requestData!!.videoUrl!!, 1)
                    } else {
                        loadRewardAd(2)
                    }
                }
            })
        } else if (id == R.id.copyTextButton) {
            // Copies the title with no permission, VIP or ad step.
            val cm: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 将标题放到系统剪贴板里。
            cm.setText(requestData!!.title)
            Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show()
        } else {
            // This copies the video URL, not the title. Type 3 falls into loadRewardAd's final
            // branch, which copies the same URL. Other registered ids, such as posterLayout,
            // textLayout and copyLinkButton, reach this point and do nothing.
            if (id == R.id.copyTitleButton) {
                if (SpUtils.instance().getInt("vipGrade", 0) == 0) {
                    loadRewardAd(3)
                } else {
                    val cm: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // 将文本content放到系统剪贴板里。
                    cm.setText(requestData?.videoUrl)
                    Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the player's child views after the base teardown has run.
        viewDataBinding!!.videoPlayer.removeAllViews()
    }


    override fun onPause() {
        super.onPause()
        // Keeps playback tied to the activity lifecycle: it pauses in onPause and resumes in
        // onResume.
        viewDataBinding!!.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewDataBinding!!.videoPlayer.onVideoResume()
    }

    /**
     * Does the download setup on a new thread. It points a DownloadManager request at a file named
     * after the task title in the app-specific external Downloads directory, enqueues it, and
     * registers the task's receiver for download completion. The callbacks below then put the
     * finished file into the media store.
     */
    private fun downLoadVideo(path: String) {
        Thread(Runnable {
            val task = DownloadTask(this@SearActivity, path)
            task.downListener = object : DownloadTaskListener {
                override fun onPrepare() {
                    Log.d("downloadVideo", "onPrepare")
                }

                // Inserts a media-store video row built from the file. On Android Q and later,
                // with a target SDK of Q or higher, it also copies the file bytes into that row's
                // URI. A scan broadcast is sent afterwards in every case. If insert returns null,
                // uri!! throws and the outer catch swallows it, skipping the success toast.
                override fun onSuccess(filePath: String) {
                    Toast.makeText(this@SearActivity,"视频已保存到相册",Toast.LENGTH_SHORT).show()
                    // 处理成功的逻辑，例如将视频插入到相册
                    try {
                        val contentResolver: ContentResolver = this@SearActivity.getContentResolver()
                        val values: ContentValues = MediaStoreUtil.createVideoValues(
                            File(filePath),
                            System.currentTimeMillis()
                        )
                        val uri: Uri? =
                            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this@SearActivity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                            try {
                                MediaStoreUtil.writeToUri(filePath, contentResolver.openOutputStream(uri!!))
                                this@SearActivity.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        uri
                                    )
                                )
                            } catch (e: IOException) {
                                // A failed copy is only logged, and the method still broadcasts
                                // and shows the success toast.
                                e.printStackTrace()
                            }
                        }

                        //通知系统相册发生更新
                        this@SearActivity.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri
                            )
                        )

                        // 提示用户视频已保存到相册
                        Toast.makeText(this@SearActivity, "下载成功,已保存到相册", Toast.LENGTH_SHORT)
                            .show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    // 处理下载失败的逻辑
                    Toast.makeText(this@SearActivity, "视频下载失败，请重新下载！", Toast.LENGTH_SHORT).show()
                    // The throwable is logged with the message so the cause of the failure stays
                    // visible.
                    Log.e("downloadVideo", "onFailed", throwable)
                }
            }
            val request = DownloadManager.Request(Uri.parse(task.url))
            request.setAllowedOverRoaming(false)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request.setTitle(task.title)
            request.setDescription("文件正在下载中......")
            request.setVisibleInDownloadsUi(true)
            val file = File(
                task.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                task.title + ".mp4"
            )
            request.setDestinationUri(Uri.fromFile(file))
            // The destination path is recorded on the task before enqueueing.
            task.filePath = file.absolutePath
            // Gets DownloadManager only if the task has none yet. If the service is still null,
            // onPrepare and enqueue are both skipped, but the receiver below is still registered.
            if (task.downloadManager == null) {
                task.downloadManager = task.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            }
            if (task.downloadManager != null) {
                task.downListener?.onPrepare()
                task.downloadId = task.downloadManager!!.enqueue(request)
            }
            // 监听下载完成
            task.context.registerReceiver(task.receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }).start()
    }

}
