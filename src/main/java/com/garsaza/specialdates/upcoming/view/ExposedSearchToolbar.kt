package com.garsaza.specialdates.upcoming.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar

/** The home screen's toolbar. */
class ExposedSearchToolbar(context: Context, attrs: AttributeSet?) : MaterialToolbar(context, attrs)
