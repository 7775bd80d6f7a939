package com.garsaza.specialdates.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The card that name days and search results are shown in. */
class MementoCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs)
