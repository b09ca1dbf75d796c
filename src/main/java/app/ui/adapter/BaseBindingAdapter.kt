/*
 * Gives data-binding list adapters one creation and binding path: a binding of type V is inflated
 * from the layout getLayoutId returns for the view type, wrapped by createViewHolder, and later
 * handed its position and getItem's item through the holder's bind.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.bean.AdapterItem
import ui.base.BaseAdapter2

abstract class BaseBindingAdapter<T : AdapterItem, V : ViewDataBinding> : BaseAdapter2<T>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: V = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        return createViewHolder(binding)
    }

    override fun onBindItem(position: Int, holder: RecyclerView.ViewHolder?) {
        // Every holder passed here must come from createViewHolder; any other holder type fails
        // this cast.
        val viewHolder = holder as BaseViewHolder<T, V>
        viewHolder.bind(position, getItem(position))
    }

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(binding: V): BaseViewHolder<T, V>
}
