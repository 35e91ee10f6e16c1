package com.velnenor.janus.app.util

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Resolves string resources for code that has no [Context] of its own. */
interface StringProvider {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}

class AndroidStringProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : StringProvider {
    override fun getString(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}
