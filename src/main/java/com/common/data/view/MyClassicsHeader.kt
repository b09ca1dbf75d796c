package com.common.data.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * The app's pull-to-refresh header.
 */
class MyClassicsHeader(context: Context, attrs: AttributeSet?) : ClassicsHeader(context, attrs)
