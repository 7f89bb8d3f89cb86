/*
 * These composables lay out parts of the watch page from network model items and the theme's
 * Density and typography extensions. Each text part is drawn only when its value is non-null, so
 * missing data drops lines rather than showing placeholders. The callers pass in the layout
 * choices: the row's padding, and the Context that decides tablet text size.
 */
package com.cylara.news.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cylara.news.core.extensions.isTablet
import com.cylara.news.network.model.HeaderItem
import com.cylara.news.network.model.Notifications
import com.cylara.news.network.model.TextItem
import com.cylara.news.ui.theme.Density
import com.cylara.news.ui.theme.FastAvailableMobile
import com.cylara.news.ui.theme.FastAvailableTablet
import com.cylara.news.ui.theme.Heading2
import com.cylara.news.ui.theme.sectionTitle

/** A titled row that scrolls sideways; an empty title shows no title line. */
@Composable
fun HorizontalScrollScaffold(title: String, horizontalPadding: Dp, content: LazyListScope.() -> Unit) {
  Column {
    if (title.isNotEmpty()) {
      Text(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        text = title,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.sectionTitle,
      )
    }
    // The same padding is content padding inside the scroll area. The first and last items line up
    // with the title at rest but can scroll through the padded edge.
    LazyRow(contentPadding = PaddingValues(horizontal = horizontalPadding), content = content)
  }
}

/** The live stream's description: the page's header title and its text. */
@Composable
fun streamDescriptionView(header: HeaderItem?, text: TextItem?) {
  // Only horizontal gutter padding is applied here, whereas fastAvailableView pads every side.
  Column(modifier = Modifier.padding(horizontal = MaterialTheme.Density.gutter)) {
    // When both the header title and the text are null, this renders an empty padded column.
    header?.title?.let {
      Text(text = it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.Heading2)
    }
    text?.text?.let {
      // The body text always uses the mobile style here, whatever the device.
      Text(text = it, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.FastAvailableMobile)
    }
  }
}

/** Where else the channel can be watched, in the tablet's larger text on a tablet. */
@Composable
fun fastAvailableView(notification: Notifications, context: Context) {
  // The text style is chosen from context.isTablet on each composition. The title keeps
  // sectionTitle on both kinds of device.
  val style = if (context.isTablet) MaterialTheme.typography.FastAvailableTablet else MaterialTheme.typography.FastAvailableMobile
  Column(modifier = Modifier.padding(MaterialTheme.Density.gutter)) {
    notification.title?.let {
      Text(text = it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.sectionTitle)
    }
    notification.text?.let {
      Text(text = it, color = MaterialTheme.colorScheme.secondary, style = style)
    }
  }
}
