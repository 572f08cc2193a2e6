/*
 * Shows CurriculumBean entries as rows with the course title, subtitle, rounded cover image and
 * the order's pay date. Data comes in only through setItems, which copies it into the adapter's
 * own list, and onBindViewHolder reads each entry by position. A tap on a row's courseCl view goes
 * to a CourseClickHandler built with this adapter and that row's position.
 */
package app.model

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.CurriculunItemBinding
import app.lib.core.mine.bean.CurriculumBean
import app.ui.ImageLoader
import java.util.Calendar
import java.util.Locale

/*
 *  course item 的adapter
 *
 *
 * */
class CourseAdapter(private val context: Context) :
    RecyclerView.Adapter<CourseAdapter.ViewHolder>() {

    /**
     * Holds copies of the references passed to setItems, so later changes to the caller's list
     * don't show until setItems runs again.
     */
    private val items:MutableList<CurriculumBean> = mutableListOf()

    // 监听点击事件
    interface OnItemClickListener{
        fun onItemClick(view: View,position: Int)
    }

    // 监听器
    var itemClickListener: OnItemClickListener? = null

    /**
     * Replaces all rows at once, and notifyDataSetChanged then rebinds every visible row; an empty
     * list leaves the adapter with no rows.
     */
    fun setItems(list: List<CurriculumBean>){
        // items不为空，就清除数据
        if (items.size> 0){
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: CurriculunItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.curriculun_item, parent, false)
        val binding: CurriculunItemBinding =
            CurriculunItemBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * course, order and payTime must all be non-null, or binding the row throws a
     * NullPointerException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.title = items[position].course!!.title
        holder.binding.subtitle = items[position].course!!.subtitle

        // 格式化支付时间
        val order: CurriculumBean.OrderBean = items[position].order!!
        // payTime is in seconds and must be non-null.
        val stamp: Long = order.payTime!!
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // Turns seconds into milliseconds, so a payTime of 1700000000 becomes 1700000000000. The
        // date is formatted in the device's default time zone, because
        // Calendar.getInstance(Locale) keeps the default zone.
        calendar.timeInMillis = stamp * 1000
        val date = DateFormat.format("yyyy-MM-dd", calendar).toString()
        holder.binding.buytime = date

        // 加载图片

        ImageLoader.loadRoundedImage(
            context,
            items[position].course!!.cover,
            holder.binding.cover,
            25
        )

        // A new handler is made on every bind, and it keeps the position from that bind.
        holder.binding.courseCl.setOnClickListener(CourseClickHandler(this,position))

    }

}
