package com.common.data.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * The app's load-more footer.
 */
class MyClassicsFooter(context: Context, attrs: AttributeSet?) : ClassicsFooter(context, attrs)
