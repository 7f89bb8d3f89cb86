package com.cylara.news.core.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A screen whose view comes from its binding's inflate function. */
abstract class BaseBindingFragment<T : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : ViewBindingFragment<T>(bindingInflater)
