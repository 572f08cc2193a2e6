/*
 * Turns a list of app records into RecyclerView rows. Each row shows the app name with a "[官]"
 * prefix, the icon, a human-readable file size and a label chosen by whether the package is
 * already installed on the device. The adapter keeps the list it is given and reads it by position
 * on every bind. A tap on a row's jump view goes to the optional listener with that row's
 * position.
 */
package app.apps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ApplyItemLayoutBinding
import app.ui.ImageLoader
import java.math.BigDecimal

/**
 * @Description APP 列表适配器
 */
class AppListAdapter(var context: Context?, var apps: List<AppListResponse.AppInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the data binding so that binding a row sets layout variables directly, without any
     * view lookups.
     */
    class AppViewHolder(val binding: ApplyItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    var listener: OnAppClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.apply_item_layout, parent, false)
        val binding = ApplyItemLayoutBinding.bind(view)
        return AppViewHolder(binding)
    }

    override fun getItemCount(): Int = this.apps.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as AppViewHolder) {
        this.binding.app = this@AppListAdapter.apps[position]
        // The context!! means binding throws if the adapter was built with a null context; a null
        // pkgName is checked as "".
        if (DeviceUtil.isPackageInstalled(context!!, this@AppListAdapter.apps[position]?.pkgName ?: ""))
            this.binding.text = "立即打开"
        else
            this.binding.text = "立即下载"
        // fileSize is given in KB
        val fileSize = this@AppListAdapter.apps[position]?.fileSize?.toDouble() ?: 0.0
        val megaByte = fileSize / 1024.0
        val size = if (megaByte < 1) {
            BigDecimal(fileSize.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ",KB"
        } else {
            val gigaByte = megaByte / 1024.0
            if (gigaByte < 1) {
                BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ",MB"
            } else {
                val teraByte = gigaByte / 1024.0
                if (teraByte < 1) {
                    BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ",GB"
                } else {
                    BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ",TB"
                }
            }
        }
        // The comma only separates number from unit; joining the two parts gives the shown text,
        // such as "2.00MB".
        val parts = size.split(",")
        this.binding.size = parts[0] + parts[1]
        // The position is captured when the row is bound, not looked up at click time.
        this.binding.jump.setOnClickListener { listener?.onItemClick(it, position) }
        this.binding.appName = "[官]${this@AppListAdapter.apps[position]?.appName ?: ""}"
        ImageLoader.load(this@AppListAdapter.context, this@AppListAdapter.apps[position].iconUrl, this.binding.avatar, 20)
    }

    interface OnAppClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
