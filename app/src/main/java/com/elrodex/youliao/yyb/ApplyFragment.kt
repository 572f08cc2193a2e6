/*
 * Shows a list of recommended apps, launching installed ones and downloading then installing the
 * rest, and posts JSON reports about the list to the view model. Data enters through the
 * applyDataMsg observer or an EventBus AppListResponse event, which both set detailsData. The
 * report builders index into detailsData, and item clicks pass in adapter positions, so both lists
 * need the same order. A click on an app that is not installed sends a type 1 report, downloads
 * the APK with a cancellable progress dialog, starts the installer and sends a type 3 report.
 * EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.elrodex.youliao.yyb

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.FragmentBlankBinding
import app.ui.DownloadCallback
import app.ui.DownloadListener
import app.ui.IpAddressUtil
import app.ui.SpUtils
import app.apps.AppListAdapter
import app.apps.ApplyDownloadFailedRunnable
import app.apps.AppListResponse
import app.apps.DeviceUtil
import app.apps.ReportRequest
import java.io.File
import java.util.Calendar
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Data binding exposes this fragment through ListenerStub, and the view model supplies the list,
 * search and report calls.
 */
class ApplyFragment : Hilt_ApplyFragment<ApplyViewMoldel, FragmentBlankBinding>() {
    /**
     * 储存apk下载路径
     * @param context
     * @param fileName
     * @return
     */
    fun getDownloadPath(context: Context, fileName: String): String {
        // Joins the app-specific Downloads directory and the file name, e.g. "/dir" and
        // "download.apk" give "/dir/download.apk".
        val downloadPath: String = getDownloadPath(context)
        return "$downloadPath${File.separator}$fileName"
    }

    /**
     * Reset to false on each list emission and set to true by clickReport2, so each emission sends
     * at most one whole-list exposure report.
     */
    var isReportexposure = false
    var detailsData: AppListResponse? = null

    /**
     * Builds a new adapter for each emission, replacing the previous one and its click listener.
     */
    fun initAdapder(list: MutableList<AppListResponse.AppInfo>) {
        val adapter = AppListAdapter(requireContext(), list)
        binding.recyclerView.adapter = adapter
        adapter.listener = object : AppListAdapter.OnAppClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The installed check uses the adapter's list, which is the list the click
                // positions refer to.
                val packageName = adapter.apps[position]?.pkgName ?: ""
                val isInstalled = DeviceUtil.isPackageInstalled(
                    requireContext(),
                    packageName
                )
                if (isInstalled) {
                    //已经下载APP了
                    //启动app
                    val launchPkg = adapter.apps[position].pkgName ?: ""
                    val launchContext = requireContext()
                    // A package with no launcher activity gives null, and the click then does
                    // nothing.
                    val launchIntent = launchContext.packageManager.getLaunchIntentForPackage(launchPkg)
                    if (launchIntent != null) {
                        launchContext.startActivity(launchIntent)
                    }
                } else {
                    // The position and a reportState of 0 are stored in SpUtils before the
                    // download begins.
                    SpUtils.instance().put("position", position)
                    SpUtils.instance().put("reportState", 0)
                    // Report type 1 runs before the download starts, so it is sent even when the
                    // download later fails or is cancelled.
                    clickReport(1, position)//点击上报
                    downLoadApk(
                        adapter.apps[position]?.apkUrl ?: "", position,
                        adapter.apps[position]?.pkgName ?: ""
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_blank

    override fun initData(savedInstanceState: Bundle?) {
        binding.click = ListenerStub()
        initEventBus()
        init_applyMsg()
        serch_applyMsg("")
    }

    fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun init_applyMsg() {
        // t!! throws if the LiveData emits null; the adapter and later reports both come from this
        // emission.
        viewModel.applyDataMsg.observe(viewLifecycleOwner) { t ->
            detailsData = t!!
            if (t.appList != null) {
                initAdapder(t.appList!!.toMutableList())
            }
            isReportexposure = false
            if (!t.appList.isNullOrEmpty()) {
                // Chooses a serialisation by the runtime class of the first element only; a boxed
                // Kotlin Int reports "Integer", so the Int branch handles it.
                val simpleName = t.appList!![0]!!.javaClass.simpleName
                try {
                    when (simpleName) {
                        "Boolean" -> {
                            val appListJson = JsonArray()
                            for (i in t.appList!!.indices) {
                                // If a later element has another type, the cast throws and the
                                // catch below skips the "clickReport" write, but apply() still
                                // runs.
                                appListJson.add((t.appList!![i] as Boolean))
                            }
                            SpUtils.instance().editor.putString("clickReport", appListJson.toString())
                        }

                        "Long" -> {
                            val appListJson = JsonArray()
                            for (i in t.appList!!.indices) {
                                appListJson.add((t.appList!![i] as Long))
                            }
                            SpUtils.instance().editor.putString("clickReport", appListJson.toString())
                        }

                        "Float" -> {
                            val appListJson = JsonArray()
                            for (i in t.appList!!.indices) {
                                appListJson.add((t.appList!![i] as Float))
                            }
                            SpUtils.instance().editor.putString("clickReport", appListJson.toString())
                        }

                        "String" -> {
                            val appListJson = JsonArray()
                            for (i in t.appList!!.indices) {
                                appListJson.add((t.appList!![i] as String))
                            }
                            SpUtils.instance().editor.putString("clickReport", appListJson.toString())
                        }

                        "Integer" -> {
                            val appListJson = JsonArray()
                            for (i in t.appList!!.indices) {
                                appListJson.add((t.appList!![i] as Int))
                            }
                            SpUtils.instance().editor.putString("clickReport", appListJson.toString())
                        }

                        else -> {
                            val appListJson = JsonArray()
                            for (i in t.appList!!.indices) {
                                // Elements that are not boxed primitives or strings are turned
                                // into JSON trees through Gson reflection.
                                appListJson.add(Gson().toJsonTree(t.appList!![i]))
                            }
                            SpUtils.instance().editor.putString("clickReport", appListJson.toString())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // apply() runs outside the try, so it also runs when the list is empty or
            // serialisation failed.
            SpUtils.instance().editor.apply()
            // The whole-list exposure report is sent only while the "openApp" flag is false or
            // missing.
            if (!SpUtils.instance().getBoolean("openApp", false)) {
                if (detailsData != null && !isReportexposure) {
                    clickReport2(0)
                }
            }
        }
        viewModel.reportClickMsg.observe(viewLifecycleOwner) { }
    }

    /**
     * 上报下载
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun clickReport(report: Int, position: Int) {
        // Requires detailsData to be set and position to be a valid index in its appList; t!! and
        // the list index throw otherwise.
        val t = detailsData
        val gson = Gson()
        val reportBean = ReportRequest()
        val head = ReportRequest.RequestHead()
        val body = ReportRequest.ReportBody()
        // The head carries device and network identifiers, and the body carries one AppInfo for
        // the selected app.
        head.client_ip = IpAddressUtil.getIpAddress(context)
        val terminalInfo = ReportRequest.RequestHead.TerminalInfo()
        terminalInfo.mode = DeviceUtil.getModel()
        terminalInfo.manufacture = DeviceUtil.getManufacturer()
        terminalInfo.macAddress = DeviceUtil.getMacAddress()
        // context!! throws if the fragment is not attached, as requireContext() does on the next
        // line.
        terminalInfo.imei = DeviceUtil.getImei(context!!)
        terminalInfo.androidId = DeviceUtil.getAndroidId(requireContext())
        terminalInfo.oaid = null
        head.terminal = terminalInfo
        reportBean.head = head
        body.channelNo = "niuchicao2"
        body.reportSource = "1"
        val appInfo = ReportRequest.ReportBody.AppInfo()
        appInfo.imei = DeviceUtil.getImei(context!!)
        appInfo.imsi = DeviceUtil.getImsi(context!!)
        appInfo.macAddr = DeviceUtil.getMacAddress()
        appInfo.wifiSsid = ""
        appInfo.wifiBssid = ""
        appInfo.routeId = ""
        appInfo.appId = t!!.appList!![position]?.appId ?: ""
        appInfo.apkId = t.appList!![position]?.apkId ?: ""
        appInfo.packageName = t.appList!![position]?.pkgName ?: ""
        appInfo.versionCode = t.appList!![position]?.versionCode ?: ""
        // Converts milliseconds to whole seconds by integer division, e.g. 12_345 ms gives 12.
        appInfo.operateTime = (Calendar.getInstance().getTimeInMillis() / 1000)
        appInfo.source = t.appList!![position]?.source ?: ""
        appInfo.channelId = t.appList!![position]?.channelId ?: ""

        // A null or empty dataAnalysisId is sent as "".
        if (TextUtils.isEmpty(t.appList!![position]?.dataAnalysisId)) {
            appInfo.dataAnalysisId = ""
        } else {
            appInfo.dataAnalysisId = t.appList!![position]?.dataAnalysisId ?: ""
        }
        appInfo.recommendId = t.appList!![position]?.recommendId ?: ""
        // Maps the report type to the interface names in the body; only type 1 also sets
        // clickType. Other values leave those fields unset, but the request is still sent.
        when (report) {
            0 -> {
                appInfo.interfaceName = "getrecommendlist"
                appInfo.lastInterfaceName = ""
            }

            1 -> {
                appInfo.clickType = 900
                appInfo.interfaceName = "reportexposure"
                appInfo.lastInterfaceName = "reportexposure"
            }

            2 -> {
                appInfo.interfaceName = "reportclick"
                appInfo.lastInterfaceName = "reportclick"
            }

            3 -> {
                appInfo.interfaceName = "reportdownload"
                appInfo.lastInterfaceName = "reportdownload"
            }
        }


        appInfo.hostVersionCode = 2
        body.appList.add(appInfo)
        reportBean.body = body
        val json = gson.toJson(reportBean)
        val mediaType =
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        val requestBody = json.toRequestBody(mediaType)
        // The same report type is passed to the view model with the body.
        report_data(requestBody, report)
    }

    /**
     * 进入页面，列表全部曝光上报
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun clickReport2(report: Int) {
        // The flag is set before the null check, so a call with no detailsData also stops any
        // later exposure report.
        isReportexposure = true
        val gson = Gson()
        val reportBean = ReportRequest()
        val head = ReportRequest.RequestHead()
        val body = ReportRequest.ReportBody()
        head.client_ip = IpAddressUtil.getIpAddress(context)
        val terminalInfo = ReportRequest.RequestHead.TerminalInfo()
        terminalInfo.mode = DeviceUtil.getModel()
        terminalInfo.manufacture = DeviceUtil.getManufacturer()
        terminalInfo.macAddress = DeviceUtil.getMacAddress()
        terminalInfo.imei = DeviceUtil.getImei(context!!)
        terminalInfo.androidId = DeviceUtil.getAndroidId(requireContext())
        terminalInfo.oaid = null
        head.terminal = terminalInfo
        reportBean.head = head
        body.channelNo = "niuchicao2"
        body.reportSource = "1"
        val t = detailsData
        if (t == null) {
            return
        }
        // Walks the list backwards, so for three apps the body holds indices 2, 1, 0 in that
        // order.
        for (i in t.appList!!.indices.reversed()) {
            val appInfo = ReportRequest.ReportBody.AppInfo()
            appInfo.imei = DeviceUtil.getImei(context!!)
            appInfo.imsi = DeviceUtil.getImsi(context!!)
            appInfo.macAddr = DeviceUtil.getMacAddress()
            appInfo.wifiSsid = ""
            appInfo.wifiBssid = ""
            appInfo.routeId = ""
            appInfo.appId = t.appList!![i]?.appId ?: ""
            appInfo.apkId = t.appList!![i]?.apkId ?: ""
            appInfo.packageName = t.appList!![i]?.pkgName ?: ""
            appInfo.versionCode = t.appList!![i]?.versionCode ?: ""
            appInfo.operateTime = (Calendar.getInstance().getTimeInMillis() / 1000)
            appInfo.recommendId = t.appList!![i]?.recommendId ?: ""
            appInfo.source = t.appList!![i]?.source ?: ""
            appInfo.channelId = t.appList!![i]?.channelId ?: ""
            if (TextUtils.isEmpty(t.appList!![i]?.dataAnalysisId)) {
                appInfo.dataAnalysisId = ""
            } else {
                appInfo.dataAnalysisId = t.appList!![i]?.dataAnalysisId ?: ""
            }
            // Each entry uses the same interface name that clickReport uses for type 0, but
            // clickReport2 sends all of them in one request.
            appInfo.interfaceName = "getrecommendlist"
            appInfo.hostVersionCode = 2
            appInfo.lastInterfaceName = ""
            body.appList.add(appInfo)
        }
        reportBean.body = body
        val json = gson.toJson(reportBean)
        val mediaType =
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        val requestBody = json.toRequestBody(mediaType)
        report_data(requestBody, report)
    }

    /**
     * The only route from this fragment to the view model's report call.
     */
    fun report_data(params: RequestBody, reportType: Int) {
        viewModel.clickReport(requireContext(), params, reportType)
    }

    /**
     * 下载
     * @param url
     * @param position
     * @param pkgname
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun downLoadApk(url: String, position: Int, pkgname: String) {
        // Each call opens its own dialog and HTTP client. All downloads write to the same
        // "download.apk" path, so each one replaces the last file.
        val context = getContext()
        val dialog = ProgressDialog(context)
        // Captured by the dialog button and the listener so that a cancel makes both completion
        // callbacks do nothing.
        var isDownloading = true
        // call is assigned further down, before this method returns; the cancel button's click
        // runs later on the main thread, so it always sees an assigned call.
        lateinit var call: Call
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
            "取消下载",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                    isDownloading = false
                    // Cancelling the call ends in onDownloadFailed, where the cleared flag stops
                    // any error handling.
                    call.cancel()
                    dialog.dismiss() // 关闭对话框
                }
            })
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.show()
        //apk的存储位置
        val path = getDownloadPath(context!!, "download.apk")
        val destinationFile = File(path)
        val destinationFilePath = destinationFile.absolutePath
        val downloadListener: DownloadListener = object : DownloadListener {
            override fun onProgress(progress: Int) {
                // 更新UI进度
                dialog.progress = progress
            }

            override fun onDownloadSuccess(downloadPath: String?) {
                // Runs on the UI thread, where the flag is read and cleared, so a cancel and a
                // finished download cannot both proceed.
                activity?.runOnUiThread {
                    // 下载完成后的回调
                    if (!isDownloading) return@runOnUiThread
                    isDownloading = false
                    // The installer starts only while the activity is attached; the type 3 report
                    // and the dismiss run either way.
                    activity?.let { installApk(it, downloadPath, pkgname) }
                    clickReport(3, position) //下载上报
                    dialog.dismiss()
                }
            }

            override fun onDownloadFailed(error: String?) {
                // A download the user cancelled ends here too, with nothing more to say.
                if (!isDownloading) return
                // 关闭对话框
                activity?.runOnUiThread(ApplyDownloadFailedRunnable(dialog, this@ApplyFragment, error))
            }
        }
        val request: Request = Request.Builder().url(url).build()
        val client = OkHttpClient()
        call = client.newCall(request)
        // DownloadCallback writes the response to destinationFilePath and reports to the listener.
        call.enqueue(DownloadCallback(downloadListener, destinationFilePath))
    }

    /**
     * 安装
     * @param context
     * @param path
     * @param pkgname
     */
    fun installApk(context: Context, path: String?, pkgname: String) {
        val installIntent = Intent(Intent.ACTION_VIEW)
        val apkFile: File
        apkFile = File(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri = FileProvider.getUriForFile(
                context,
                "com.elrodex.youliao.fileProvider",
                apkFile
            )
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            // Older versions pass the file URI directly and add the new-task flag.
            installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            installIntent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(installIntent)
    }

    /**
     * 点击事件的Stub
     */
    inner class ListenerStub {
        /**
         * Lets the layout bound through binding.click reach this fragment.
         */
        val fragment: ApplyFragment get() = this@ApplyFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with initEventBus; the isRegistered checks keep register and unregister from
        // running twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 线程模型为 MAIN
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppListResponse) {
        // Replaces the data that later report calls read, but does not rebuild the adapter.
        detailsData = event
    }

    // 线程模型为 MAIN
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoEvent(event: ReportRequest) {
        // Sends the received ReportRequest unchanged, as report type 3, after refreshing the list
        // so that its rows are redrawn.
        val gson = Gson()
        val json = gson.toJson(event)
        val mediaType =
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        val requestBody = json.toRequestBody(mediaType)
        if (viewDataBinding.recyclerView.adapter != null) {
            viewDataBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        report_data(requestBody, 3)
    }

    /**
     * 获取下载的保存路径
     * @param context
     * @return
     */
    @SuppressLint("NewApi")
    fun getDownloadPath(context: Context): String {
        // getExternalFilesDir can return null when external storage is unavailable, and the !!
        // then throws.
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        return downloadDir!!.absolutePath
    }

    fun serch_applyMsg(keyWord: String) {
        // initData calls this with an empty keyword, and the second argument is always passed as
        // "".
        viewModel.searchApps(requireContext(), "", keyWord)
    }
}
