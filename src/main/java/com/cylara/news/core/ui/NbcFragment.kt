package com.cylara.news.core.ui

/** The screens' base under the name HomeFragment uses to hand them new intents. */
typealias NbcFragment<T> = ViewBindingFragment<T>
