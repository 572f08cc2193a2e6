/*
 * Shows a fixed list of goods items as price rows and marks one row as selected. Each bind fills
 * the row's text from its item and styles it by comparing the row's position with
 * selectedPosition. It then attaches a SkuClickHandler that holds this adapter and the bound
 * position.
 */
package app.model

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.SkuItemBinding
import shared.core.app.data.pay.GoodsDetails
import app.ui.AppUtils

/**
 * The items list is set only when the adapter is built, and no method here replaces it.
 */
class SkuAdapter(
    private val context: Context,
    private val items: List<GoodsDetails.GoodsItem>
) : RecyclerView.Adapter<SkuAdapter.ViewHolder>() {

    class ViewHolder(itemView: SkuItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * 标志现在选中的那项是哪一个
     */
    var selectedPosition: Int = 2

    var itemClickListener: OnItemClickListener? = null


    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SkuAdapter.ViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView adds the row to the
        // parent itself.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.sku_item, parent, false)
        val binding: SkuItemBinding =
            SkuItemBinding.bind(itemView)
        return SkuAdapter.ViewHolder(binding)
    }


    /**
     * Both prices are unwrapped with !!, so binding throws if an item has a null price or
     * actualPrice.
     */
    override fun onBindViewHolder(holder: SkuAdapter.ViewHolder, position: Int) {
        holder.binding.desc = items[position].desc
        // price is in cents and shown after the 原价 label; actualPrice goes through the same
        // conversion.
        holder.binding.price = "原价" + AppUtils().centsToYuan(items[position].price!!)
        // A new AppUtils instance is made for every conversion, which is two per bound row.
        holder.binding.actualPrice =  AppUtils().centsToYuan(items[position].actualPrice!!)

        // payPercentage is appended as-is, e.g. 35 gives "35%用户购买".
        holder.binding.payPercentage =
            items[position].payPercentage.toString() + "%用户购买"

        // Only the row at selectedPosition gets the highlight colour and the selected background.
        // Every other row is reset explicitly, because recycled holders keep the previous row's
        // styling.
        if (selectedPosition == position) {
            // With the default selectedPosition of 2, a list of two or fewer items has no
            // highlighted row.
            holder.binding.shopGold.setTextColor(Color.parseColor("#FD2B53"))
            holder.binding.rmb.setTextColor(Color.parseColor("#FD2B53"))
            holder.binding.actualPriceText.setTextColor(Color.parseColor("#FD2B53"))
            holder.binding.skuSelect.setBackgroundResource(R.mipmap.sku_chosse)
        } else {
            holder.binding.shopGold.setTextColor(Color.parseColor("#444444"))
            holder.binding.rmb.setTextColor(Color.parseColor("#444444"))
            holder.binding.actualPriceText.setTextColor(Color.parseColor("#444444"))
            holder.binding.skuSelect.setBackgroundResource(R.mipmap.sku_chosse_none)
        }

        // 设置item的点击事件
        holder.itemView.setOnClickListener(SkuClickHandler(this, position))
    }
}
