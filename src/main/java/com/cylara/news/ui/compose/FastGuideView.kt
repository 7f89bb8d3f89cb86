/*
 * Renders a horizontally scrolling strip of fixed-size guide cards, one per FastGuideItemModel,
 * keyed by each item's id. The first card is always treated as the one on now: it gets a gradient
 * background, a blinking red dot, an upper-cased "on now" label, and a red marker that slides
 * across the card. The other cards show their formatted start time on a grey background. Every
 * card's title is drawn by ShowTitle, and Triangle draws the marker's arrow head.
 */
package com.cylara.news.ui.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.news.data.room.model.FastGuideItemModel
import com.cylara.news.ui.theme.Eyebrow_Fast
import com.cylara.news.ui.theme.Heading6
import com.cylara.news.ui.theme.resolveColor
import com.cylara.news.R
import java.util.Locale

/**
 * Shared by the card Box and the time tracker, so the tracker's travel stays within the card's
 * width.
 */
private val cardWidth = 157.dp
private val cardHeight = 90.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FastGuideView(guide: List<FastGuideItemModel>) {
  // The scaffold is given an empty title and no horizontal padding.
  HorizontalScrollScaffold(title = "", horizontalPadding = 0.dp) {
    // Keying by id lets animateItemPlacement follow an item when the list reorders; duplicate ids
    // are not allowed as lazy list keys.
    items(
      count = guide.size,
      key = { guide[it].id },
    ) { index ->
      GuideItemView(
        modifier = Modifier.animateItemPlacement(),
        item = guide[index],
        isLive = index == 0
      )

      // separator
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        // An empty Spacer with 2.dp padding on every side takes up 4.dp by 4.dp.
        Spacer(modifier = Modifier.padding(2.dp))
      }
    }
  }
}

/**
 * Which card is live is decided by the caller's isLive flag, not by anything read from the item.
 */
@Composable
fun GuideItemView(modifier: Modifier, item: FastGuideItemModel, isLive: Boolean = false) {

  // The gradient colours are fixed constants, while the non-live colour is read from app resources
  // through the current context.
  val background = if (isLive) {
    Brush.verticalGradient(
      listOf(
        Color(4279840862),
        Color(2048471134),
      )
    )
  } else {
    SolidColor(resolveColor(R.color.grey8, LocalContext.current.resources))
  }

  // live indicator dot
  val infiniteTransition = rememberInfiniteTransition(label = "blinker")
  // The alpha goes from 1 to 0 over 500 ms and then reverses, so the dot takes 1000 ms to fade out
  // and come back.
  val blinker by infiniteTransition.animateFloat(
    initialValue = 1f,
    targetValue = 0f,
    animationSpec = infiniteRepeatable(
      animation = tween(500),
      repeatMode = RepeatMode.Reverse,
    ), label = "blinker_dot"
  )

  Box(
    modifier = modifier
      .background(background)
      .width(cardWidth)
      .height(cardHeight)
  ) {
    // The tracker starts at the item's progress fraction of the card width; for example, progress
    // 0.5 gives 78.5.dp.
    if (isLive) {
      ScheduleTimeTracker(width = cardWidth, durationMillis = item.timeRemaining, cardWidth * item.progress)
    }
    Column(
      modifier = Modifier.padding(10.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top,
      ) {
        if (isLive) {
          Image(
            modifier = Modifier
              .size(6.dp)
              .alpha(blinker)
              .align(Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.red_dot),
            contentDescription = stringResource(id = R.string.on_now),
          )
        }
        // The live label reuses the string that also serves as the dot's content description.
        val start = if (isLive) {
          stringResource(id = R.string.on_now).uppercase(Locale.getDefault())
        } else {
          item.formattedStartTime
        }
        Text(
          modifier = Modifier
            .padding(bottom = 2.dp) // To get the visual middle of the text
            .align(Alignment.CenterVertically),
          text = start,
          color = if (isLive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary,
          fontWeight = if (isLive) FontWeight.Bold else FontWeight.Medium,
          style = MaterialTheme.typography.Eyebrow_Fast,
        )
      }
      // This box centres the title vertically, with its text starting at the left edge.
      Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.CenterStart,
      ) {
        ShowTitle(Modifier, item)
      }
    }
  }
}

/**
 * Moves a red vertical line with a triangle head linearly from startPosition to the card's right
 * edge, minus the tracker's own width, over durationMillis.
 */
@Composable
fun ScheduleTimeTracker(width: Dp, durationMillis: Int, startPosition: Dp) {
  val trackerWidth = 8.dp
  val dotSize = 6.dp

  // Remembered, so recomposition does not reset the target back to startPosition after the effect
  // has moved it.
  val position = remember { mutableStateOf(startPosition) }

  // Nothing is drawn for a negative duration. The remembered state is created before this return,
  // so it stays stable if the duration later becomes valid.
  if (durationMillis < 0) return

  // On first composition the target equals the current value, so the marker appears at
  // startPosition without moving.
  val offset = animateDpAsState(
    targetValue = position.value,
    animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing), label = "time tracker"
  )

  Box(
    modifier = Modifier
      .width(trackerWidth)
      .offset(x = offset.value),
    contentAlignment = Alignment.TopCenter
  ) {
    Spacer(modifier = Modifier
      .width(1.dp)
      .fillMaxHeight()
      .background(Color.Red))
    // The marker is 8.dp wide and 6.dp tall, and its centre is aligned with the 1.dp line.
    Triangle(Color.Red, Modifier.size(trackerWidth, dotSize))
  }

  // Runs once per composition lifetime. Changing the target starts the tween; with the 157.dp
  // card, the marker ends at 149.dp.
  LaunchedEffect(true) {
    position.value = width - trackerWidth
  }
}

/**
 * The title is white, shown on up to three lines, and ends with an ellipsis if it is cut off.
 */
@Composable
fun ShowTitle(modifier: Modifier, item: FastGuideItemModel) {
  Text(
    modifier = modifier,
    text = item.title,
    color = Color.White,
    fontSize = 13.sp,
    lineHeight = 17.sp,
    overflow = TextOverflow.Ellipsis,
    maxLines = 3,
    style = MaterialTheme.typography.Heading6,
  )
}

/**
 * The caller's size comes first in the modifier chain, so it bounds the 72.dp size requested here.
 */
@Composable
fun Triangle(color: Color, modifier: Modifier = Modifier) {
  Box(
    modifier = modifier
      .size(72.dp)
      .clip(GenericShape { size, _ ->
        lineTo(0f, 0f)
        lineTo(size.width, 0f)
        // The path closes back at the origin, which gives a downward-pointing triangle across the
        // top half of the box, with its tip near the horizontal centre.
        lineTo(size.width / 2 + 1, size.height / 2)
      })
      .background(color)
  )
}
