/*
 * Turns a list of category and profile pairs into ViewPager pages. instantiateItem inflates a
 * fresh page for a position, fills it from that pair, adds its root to the container and returns
 * the root as the page key. destroyItem removes that same view, and isViewFromObject compares by
 * equality.
 */
package topplayers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import etalon.sports.ru.R
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.team.TopPlayerCategory
import model.PlayerProfileViewModel
import model.TopAssistViewModel
import model.TopScorerViewModel
import model.ToughGuyViewModel
import teambinding.TeamStatsBinding

/** The team tab's top-player pages: one per category, with the player and his value; a tap opens him. */
class TopPlayersPagerAdapter(
    context: Context,
    private val players: List<Pair<TopPlayerCategory, PlayerProfileViewModel>>,
    private val onPlayerClickListener: (String) -> Unit
) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = players.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = TeamStatsBinding.inflate(layoutInflater)
        val (category, profile) = players[position]
        val player = profile.career?.player
        // Takes the profile's first achievement of this page's category; if none matches, value is
        // null and the subtitle is cleared.
        val value = profile.achievements.firstOrNull { it.category == category }?.statistic
        binding.image.loadImage(player?.logoSummary?.main)
        binding.title.text = player?.name
        // Tough guys show cards as "yellow / red" with a missing count as 0, so 2 yellow and no
        // red gives "2 / 0".
        binding.subtitle.text = when (value) {
            is TopScorerViewModel -> value.count?.toString()
            is TopAssistViewModel -> value.count?.toString()
            is ToughGuyViewModel -> "${value.yellow ?: 0} / ${value.red ?: 0}"
            else -> null
        }
        // Every category besides the two listed falls to the tough-guy label.
        binding.footer.setText(
            when (category) {
                TopPlayerCategory.TOP_SCORER -> R.string.team_top_scorer
                TopPlayerCategory.TOP_ASSIST -> R.string.team_top_assist
                else -> R.string.team_tough_guy
            }
        )
        // A null player or playerId makes the tap do nothing.
        binding.root.setOnClickListener { player?.playerId?.let(onPlayerClickListener) }
        container.addView(binding.root)
        return binding.root
    }

    /**
     * The object is the root that instantiateItem returned, so the cast holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) = container.removeView(any as View)

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any
}
