/*
 * Keeps its own list of materials, replaced wholesale through replaceProducts, and binds each into
 * a card with a title, sold count, struck-through price, fee-type tag and a cover rounded on its
 * top corners. Clicks pass through a private listener class that looks up the listener set by
 * setOnClickListener at click time, so the listener can be set before or after the data arrives.
 */
package app.ui.choice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.SourceMaterialItemBinding
import app.shop.model.CollegeData
import app.ui.AppUtils
import app.ui.ImageLoader
import com.elrodex.youliao.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ProductAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by replaceProducts, which copies the given elements, so later changes to the
     * caller's list do not show until it is called again.
     */
    private val products: MutableList<CollegeData.CollegeMaterial> = mutableListOf()
    private var listener: ProductClickListener? = null


    class ProductViewHolder(val binding: SourceMaterialItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface ProductClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnClickListener(listener: ProductClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceProducts(list: List<CollegeData.CollegeMaterial>) {
        // Passing an empty list clears the grid, and the full refresh redraws every row.
        if (products.size > 0) products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.source_material_item, parent, false)
        val binding = SourceMaterialItemBinding.bind(view)

        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int {

        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProductViewHolder
        holder.binding.run {
            content = products[position].title
            val bean = products[position].good!!

            // Both price and actualPrice go through centsToYuan; price becomes the struck-through
            // figure, and actualPrice feeds the tag.
            var price = AppUtils().centsToYuan(bean.price!!)
            var vipPrice = AppUtils().centsToYuan(bean.actualPrice!!)

            // Inside run, the local price hides the binding's property, so this is needed to set
            // the binding's value.
            this.price = "¥$price"
            originalPrice.paint.isAntiAlias = true
            originalPrice.paint.flags = originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            sales = "已售${products[position].quantity}"

            // Types 2 and 4 show the actual price; any other value leaves the tag untouched.
            when (products[position].feeType) {
                0 -> {
                    tag = "免费"
                }

                1 -> {
                    tag = "会员免费"
                }

                2 -> {
                    tag = "¥$vipPrice"

                }

                3 -> {
                    tag = "年月会员免费"
                }

                4 -> {
                    tag = "¥$vipPrice"
                }
            }

            ImageLoader.loadRoundedImageWithCorners(context,products[position].cover,cover,25, RoundedCornersTransformation.CornerType.TOP)

        }

        holder.itemView.setOnClickListener(ProductItemClickListener(this, position))
    }



    private class ProductItemClickListener(private val owner: ProductAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            val listener = owner.listener
            listener?.onItemClick(v, position)
        }
    }
}
