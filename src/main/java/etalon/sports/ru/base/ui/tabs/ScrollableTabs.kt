package etalon.sports.ru.base.ui.tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The tab strip of the news tab (fragment_feed_container): a Material TabLayout that the feed
 * container pairs with its pager and switches to scrolling tabs when they do not fit.
 */
class ScrollableTabs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr)
