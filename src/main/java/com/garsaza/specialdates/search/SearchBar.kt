package com.garsaza.specialdates.search

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The search screen's bar. */
class SearchBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
