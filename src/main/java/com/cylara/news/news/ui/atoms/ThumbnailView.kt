package com.cylara.news.news.ui.atoms

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/** An image loaded by URL through Fresco (setImageURI(String?)), such as a weather icon. */
class ThumbnailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SimpleDraweeView(context, attrs)
