/*
 * Lays out goods cards from a fixed list: cover, title, subtitle, sold count, a struck-through
 * list price and a tag chosen by fee type. Prices arrive as whole cents and are turned into yuan,
 * rounded to two places, before display. Row clicks go to the optional listener field, which is
 * read at click time.
 */
package app.shop.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.GoodsItemBinding
import app.shop.model.CollegeData
import app.ui.ImageLoader
import com.elrodex.youliao.R
import java.math.BigDecimal

class GoodsAdapter(private val context: Context, private val goods: List<CollegeData.CollegeMaterial>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the host; while it is null, row clicks are ignored.
     */
    var listener: GoodsClickListener? = null

    class GoodsViewHolder(val binding: GoodsItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface GoodsClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.goods_item, parent, false)
        val binding = GoodsItemBinding.bind(itemView)

        return GoodsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GoodsViewHolder
        ImageLoader.loadRoundedImage(context,goods[position].cover, holder.binding.cover,25)
        holder.binding.title = goods[position].title
        holder.binding.subtitle = goods[position].subtitle
        holder.binding.sales = "已出售${goods[position].quantity}"
        val good = goods[position].good!!

        // Cents to yuan, half-up to two decimals: an actualPrice of 1999 gives 19.99, and 1250
        // gives 12.5, shown as ¥12.5 because the Double drops the trailing zero.
        val p: Double = BigDecimal(
            (good.actualPrice!! * 1.0 / 100.0)
        ).setScale(
            2,
            BigDecimal.ROUND_HALF_UP
        ).toDouble()

        val originalPrice: Double = BigDecimal(
            (goods[position].good!!.price!! * 1.0 / 100.0)
        ).setScale(
            2,
            BigDecimal.ROUND_HALF_UP
        ).toDouble()
        holder.binding.originalPrice.paint.isAntiAlias=true
        // ORing the flag keeps the strike-through on when a recycled row is bound again.
        holder.binding.originalPrice.paint.flags = holder.binding.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.price="¥"+originalPrice

        // Types 2 and 4 show the rounded actual price; any other feeType leaves the tag as it was.
        when (goods[position].feeType) {
            0 -> holder.binding.tag = "免费"
            1 -> holder.binding.tag = "会员免费"
            2 -> holder.binding.tag = "¥${p}"
            3 -> holder.binding.tag = "年月会员免费"
            4 -> holder.binding.tag = "¥${p}"
        }

        holder.binding.badge.visibility = View.GONE

        // The listener captures this row's position at bind time.
        holder.itemView.setOnClickListener(GoodsAdapter.GoodsItemClickListener(this,position))
    }

    private class GoodsItemClickListener(private val owner: GoodsAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            val listener = owner.listener
            listener?.onItemClick(v, position)
        }
    }
}
