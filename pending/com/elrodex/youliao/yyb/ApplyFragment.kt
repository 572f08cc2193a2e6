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
import app.ui.DownloadCallback
import app.ui.DownloadListener
import app.ui.IpAddressUtil
import app.ui.SpUtils
import app.apps.AppListAdapter
import app.apps.AppListResponse
import app.apps.DeviceUtil
import app.apps.ReportRequest
import java.io.File
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplyFragment : Hilt_ApplyFragment() {
    /**
     * 储存apk下载路径
     * @param context
     * @param fileName
     * @return
     */
    fun getDownloadPath(context: Context, fileName: String): String {
        val downloadPath: String = getDownloadPath(context)
        return "$downloadPath${File.separator}$fileName"
    }

    var isReportexposure = false
    var detailsData: AppListResponse? = null

    fun initAdapder(list: MutableList<AppListResponse.AppInfo>) {
        val adapter = AppListAdapter(requireContext(), list)
        binding.recyclerView.adapter = adapter
        adapter.setOnAppClickListener(object : AppListAdapter.OnAppClickListener {
            override fun onItemClick(view: View, position: Int) {
                val packageName = adapter.getApps()[position]?.pkgName ?: ""
                val b = DeviceUtil.isPackageInstalled(
                    requireContext(),
                    packageName
                )
                if (b) {
                    //已经下载APP了
                    //启动app
                    val launchPkg = adapter.getApps()[position].pkgName ?: ""
                    val launchContext = requireContext()
                    val launchIntent = launchContext.packageManager.getLaunchIntentForPackage(launchPkg)
                    if (launchIntent != null) {
                        launchContext.startActivity(launchIntent)
                    }
                } else {
                    SpUtils.getInstance().put("position", position)
                    SpUtils.getInstance().put("reportState", 0)
                    clickReport(1, position)//点击上报
                    downLoadApk(
                        adapter.getApps()[position]?.apkUrl ?: "", position,
                        adapter.getApps()[position]?.pkgName ?: ""
                    )
                }
            }
        })
    }

    override val layoutId: Int
        get() = R.layout.apply_fragment

    override fun initData(savedInstanceState: Bundle?) {
        binding.listener = ListenerStub()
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
        viewModel.applyDataMsg.observe(viewLifecycleOwner) { t ->
            detailsData = t!!
            if (t.appList != null) {
                initAdapder(t.appList!!)
            }
            isReportexposure = false
            if (!t.appList.isNullOrEmpty()) {
                val simpleName = t.appList!![0]!!.javaClass.simpleName
                try {
                    when (simpleName) {
                        "Boolean" -> {
                            val iconArray = JsonArray()
                            for (i in t.appList!!.indices) {
                                iconArray.add((t.appList!![i] as Boolean))
                            }
                            SpUtils.getInstance().editor.putString("clickReport", iconArray.toString())
                        }

                        "Long" -> {
                            val iconArray = JsonArray()
                            for (i in t.appList!!.indices) {
                                iconArray.add((t.appList!![i] as Long))
                            }
                            SpUtils.getInstance().editor.putString("clickReport", iconArray.toString())
                        }

                        "Float" -> {
                            val iconArray = JsonArray()
                            for (i in t.appList!!.indices) {
                                iconArray.add((t.appList!![i] as Float))
                            }
                            SpUtils.getInstance().editor.putString("clickReport", iconArray.toString())
                        }

                        "String" -> {
                            val iconArray = JsonArray()
                            for (i in t.appList!!.indices) {
                                iconArray.add((t.appList!![i] as String))
                            }
                            SpUtils.getInstance().editor.putString("clickReport", iconArray.toString())
                        }

                        "Integer" -> {
                            val iconArray = JsonArray()
                            for (i in t.appList!!.indices) {
                                iconArray.add((t.appList!![i] as Int))
                            }
                            SpUtils.getInstance().editor.putString("clickReport", iconArray.toString())
                        }

                        else -> {
                            val iconArray = JsonArray()
                            for (i in t.appList!!.indices) {
                                iconArray.add(Gson().toJsonTree(t.appList!![i]))
                            }
                            SpUtils.getInstance().editor.putString("clickReport", iconArray.toString())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            SpUtils.getInstance().editor.apply()
            if (!SpUtils.getInstance().getBoolean("openApp", false)) {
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
        val t = detailsData
        val gson = Gson()
        val reportBean = ReportRequest()
        val head = ReportRequest.RequestHead()
        val body = ReportRequest.ReportBody()
        head.setClient_ip(IpAddressUtil.getIpAddress(context))
        val terminalInfo = ReportRequest.RequestHead.TerminalInfo()
        terminalInfo.setMode(DeviceUtil.getModel())
        terminalInfo.setManufacture(DeviceUtil.getManufacturer())
        terminalInfo.setMacAddress(DeviceUtil.getMacAddress())
        terminalInfo.setImei(DeviceUtil.getImei(context!!))
        terminalInfo.setAndroidId(DeviceUtil.getAndroidId(requireContext()))
        terminalInfo.setOaid(null)
        head.setTerminal(terminalInfo)
        reportBean.setHead(head)
        body.setChannelNo("niuchicao2")
        body.setReportSource("1")
        val aby = ReportRequest.ReportBody.AppInfo()
        aby.setImei(DeviceUtil.getImei(context!!))
        aby.setImsi(DeviceUtil.getImsi(context!!))
        aby.setMacAddr(DeviceUtil.getMacAddress())
        aby.setWifiSsid("")
        aby.setWifiBssid("")
        aby.setRouteId("")
        aby.setAppId(t!!.appList!![position]?.appId ?: "")
        aby.setApkId(t.appList!![position]?.apkId ?: "")
        aby.setPackageName(t.appList!![position]?.pkgName ?: "")
        aby.setVersionCode(t.appList!![position]?.versionCode ?: "")
        aby.setOperateTime((Calendar.getInstance().getTimeInMillis() / 1000))
        aby.setSource(t.appList!![position]?.source ?: "")
        aby.setChannelId(t.appList!![position]?.channelId ?: "")

        if (TextUtils.isEmpty(t.appList!![position]?.dataAnalysisId)) {
            aby.setDataAnalysisId("")
        } else {
            aby.setDataAnalysisId(t.appList!![position]?.dataAnalysisId ?: "")
        }
        aby.setRecommendId(t.appList!![position]?.recommendId ?: "")
        when (report) {
            0 -> {
                aby.setInterfaceName("getrecommendlist")
                aby.setLastInterfaceName("")
            }

            1 -> {
                aby.setClickType(900)
                aby.setInterfaceName("reportexposure")
                aby.setLastInterfaceName("reportexposure")
            }

            2 -> {
                aby.setInterfaceName("reportclick")
                aby.setLastInterfaceName("reportclick")
            }

            3 -> {
                aby.setInterfaceName("reportdownload")
                aby.setLastInterfaceName("reportdownload")
            }
        }


        aby.setHostVersionCode(2)
        body.getAppList()!!.add(aby)
        reportBean.setBody(body)
        val toJson = gson.toJson(reportBean)
        val mediaType =
            "Content-Type:application/questionJson;charset=UTF-8".toMediaTypeOrNull()
        val responseBody = toJson.toRequestBody(mediaType)
        report_data(responseBody, report)
    }

    /**
     * 进入页面，列表全部曝光上报
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun clickReport2(report: Int) {
        isReportexposure = true
        val gson = Gson()
        val reportBean = ReportRequest()
        val head = ReportRequest.RequestHead()
        val body = ReportRequest.ReportBody()
        head.setClient_ip(IpAddressUtil.getIpAddress(context))
        val terminalInfo = ReportRequest.RequestHead.TerminalInfo()
        terminalInfo.setMode(DeviceUtil.getModel())
        terminalInfo.setManufacture(DeviceUtil.getManufacturer())
        terminalInfo.setMacAddress(DeviceUtil.getMacAddress())
        terminalInfo.setImei(DeviceUtil.getImei(context!!))
        terminalInfo.setAndroidId(DeviceUtil.getAndroidId(requireContext()))
        terminalInfo.setOaid(null)
        head.setTerminal(terminalInfo)
        reportBean.setHead(head)
        body.setChannelNo("niuchicao2")
        body.setReportSource("1")
        val t = detailsData
        if (t == null) {
            return
        }
        for (i in t.appList!!.indices.reversed()) {
            val aby = ReportRequest.ReportBody.AppInfo()
            aby.setImei(DeviceUtil.getImei(context!!))
            aby.setImsi(DeviceUtil.getImsi(context!!))
            aby.setMacAddr(DeviceUtil.getMacAddress())
            aby.setWifiSsid("")
            aby.setWifiBssid("")
            aby.setRouteId("")
            aby.setAppId(t.appList!![i]?.appId ?: "")
            aby.setApkId(t.appList!![i]?.apkId ?: "")
            aby.setPackageName(t.appList!![i]?.pkgName ?: "")
            aby.setVersionCode(t.appList!![i]?.versionCode ?: "")
            aby.setOperateTime((Calendar.getInstance().getTimeInMillis() / 1000))
            aby.setRecommendId(t.appList!![i]?.recommendId ?: "")
            aby.setSource(t.appList!![i]?.source ?: "")
            aby.setChannelId(t.appList!![i]?.channelId ?: "")
            if (TextUtils.isEmpty(t.appList!![i]?.dataAnalysisId)) {
                aby.setDataAnalysisId("")
            } else {
                aby.setDataAnalysisId(t.appList!![i]?.dataAnalysisId ?: "")
            }
            aby.setInterfaceName("getrecommendlist")
            aby.setHostVersionCode(2)
            aby.setLastInterfaceName("")
            body.getAppList()!!.add(aby)
        }
        reportBean.setBody(body)
        val toJson = gson.toJson(reportBean)
        val mediaType =
            "Content-Type:application/questionJson;charset=UTF-8".toMediaTypeOrNull()
        val responseBody = toJson.toRequestBody(mediaType)
        report_data(responseBody, report)
    }

    fun report_data(params: RequestBody, i: Int) {
        viewModel.clickReport(requireContext(), params, i)
    }

    /**
     * 下载
     * @param url
     * @param position
     * @param pkgname
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun downLoadApk(url: String, position: Int, pkgname: String) {
        val context = getContext()
        val dialog = ProgressDialog(context)
        var isDownloading = true
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
            "取消下载",
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    isDownloading = false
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
                activity?.runOnUiThread {
                    // 下载完成后的回调
                    isDownloading = false
                    activity?.let { installApk(it, downloadPath, pkgname) }
                    clickReport(3, position) //下载上报
                    dialog.dismiss()
                }
            }

            override fun onDownloadFailed(error: String?) {
                activity?.runOnUiThread {
                    // 关闭对话框
                    dialog.dismiss()
                }
            }
        }
        val request: Request = Request.Builder().url(url).build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(DownloadCallback(downloadListener, destinationFilePath))
    }

    /**
     * 安装
     * @param context
     * @param path
     * @param pkgname
     */
    fun installApk(context: Context, path: String?, pkgname: String) {
        val installIntent = Intent(Intent.ACTION_VIEW)
        val filsapk: File
        filsapk = File(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri = FileProvider.getUriForFile(
                context,
                "com.elrodex.youliao.fileProvider",
                filsapk
            )
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            installIntent.setDataAndType(
                Uri.fromFile(filsapk),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(installIntent)
    }

    /**
     * 点击事件的Stub
     */
    inner class ListenerStub

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 线程模型为 MAIN
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppListResponse) {
        detailsData = event
    }

    // 线程模型为 MAIN
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoEvent(event: ReportRequest) {
        val gson = Gson()
        val jsonObject = gson.toJson(event)
        val mediaType =
            "Content-Type:application/questionJson;charset=UTF-8".toMediaTypeOrNull()
        val responseBody = jsonObject.toRequestBody(mediaType)
        if (viewDataBinding.recyclerView.adapter != null) {
            viewDataBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        report_data(responseBody, 3)
    }

    /**
     * 获取下载的保存路径
     * @param context
     * @return
     */
    @SuppressLint("NewApi")
    fun getDownloadPath(context: Context): String {
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        return downloadDir!!.absolutePath
    }

    fun serch_applyMsg(keyWorld: String) {
    }
}
