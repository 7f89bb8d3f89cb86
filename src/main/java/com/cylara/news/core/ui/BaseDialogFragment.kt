package com.cylara.news.core.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** A dialog whose content view is inflated from [contentLayoutId]; subclasses bind it. */
abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId)
