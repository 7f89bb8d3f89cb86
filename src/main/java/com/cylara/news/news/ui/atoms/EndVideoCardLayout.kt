package com.cylara.news.news.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cylara.news.home.databinding.LayoutVideoEndCardBinding
import com.cylara.news.news.ui.model.Article
import com.cylara.news.news.ui.model.FeedItem

/**
 * The card over the player when a video has ended: the next video to watch (the first article of
 * the up-next items), replay and close. Minimized, as over a small floating player, it keeps only
 * replay and close.
 */
class EndVideoCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnEndCardItemListener {
        fun onEndCardClose()
        fun onEndCardReplay()
        fun onEndCardItemClick(article: Article)

        /** The next video was asked for; a screen with up-next videos plays it. */
        fun onPlayNextClicked() {}

        /** An up-next video was chosen. */
        fun onVideoArticleSelected(article: Article) {}

        /** The next video is due to start by itself. */
        fun onAutoPlayNext() {}
    }

    private val binding = LayoutVideoEndCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnEndCardItemListener? = null
    private var replayListener: (() -> Unit)? = null
    private var nextArticle: Article? = null
    private var minimized = false

    init {
        visibility = GONE
        binding.replay.setOnClickListener {
            hide()
            replayListener?.invoke()
            listener?.onEndCardReplay()
        }
        binding.close.setOnClickListener {
            hide()
            listener?.onEndCardClose()
        }
        binding.nextTitle.setOnClickListener {
            nextArticle?.let {
                hide()
                listener?.onEndCardItemClick(it)
                listener?.onPlayNextClicked()
            }
        }
        updateNext()
    }

    fun setOnEndCardItemListener(listener: OnEndCardItemListener?) {
        this.listener = listener
    }

    /** What replays the video; the player sets it. */
    fun setOnReplayListener(replay: () -> Unit) {
        replayListener = replay
    }

    fun setUpNextItems(items: List<FeedItem>) {
        nextArticle = items.filterIsInstance<Article>().firstOrNull()
        updateNext()
    }

    fun setMinimized(minimized: Boolean) {
        this.minimized = minimized
        updateNext()
    }

    fun isShowing(): Boolean = visibility == VISIBLE

    fun show() {
        bringToFront()
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    private fun updateNext() {
        val showNext = if (nextArticle != null && !minimized) View.VISIBLE else View.GONE
        binding.nextLabel.visibility = showNext
        binding.nextTitle.visibility = showNext
        binding.nextTitle.text = nextArticle?.title
    }
}
