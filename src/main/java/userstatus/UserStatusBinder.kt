package userstatus

import android.widget.TextView
import androidx.core.view.isVisible
import etalon.sports.ru.R
import etalon.sports.ru.user.model.BanType
import etalon.sports.ru.user.model.ModeratorEventType
import etalon.sports.ru.user.model.UserModel
import etalon.sports.ru.user.model.UserAuthorizedModel

/**
 * Shows an author's status beside a comment: blocked when the author has a ban, moderator when the
 * author holds a moderator role, otherwise nothing.
 */
object UserStatusBinder {

    fun bind(view: TextView, user: UserModel) {
        val banned = user.banned?.let { it.type != BanType.NONE } == true
        val moderator = user.roles.any { role -> ModeratorEventType.values().any { it.value == role.id } }
        view.isVisible = banned || moderator
        when {
            banned -> view.setText(R.string.comment_status_banned)
            moderator -> view.setText(R.string.comment_status_moderator)
        }
    }

    /** The own profile's status line (UserProfileBinder), by the same rule. */
    fun bindStatus(view: TextView, user: UserAuthorizedModel) = bind(
        view,
        UserModel(user.id, user.name, user.avatarUrl, user.banIconRes, user.roleIconRes, user.daysRegistered, user.roles, user.banned)
    )
}

fun TextView.bind(user: UserModel) = UserStatusBinder.bind(this, user)
