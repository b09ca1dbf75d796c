package app.ui.adapter

import com.common.data.bean.DynamicBean

/**
 * Actions on a dynamic in a list: follow its author, delete, praise, pin and report.
 */
interface DynamicActionListener {
    fun onCaseDynamic(index: Int, data: DynamicBean)
    fun onDelDynamic(index: Int, data: DynamicBean)
    fun onPraiseDynamic(index: Int, data: DynamicBean)
    fun onPullTop(index: Int, data: DynamicBean, isPull: Boolean)
    fun onReportDynamic(index: Int, data: DynamicBean)
}
