/*
 * This is the screen contract the blog-post presenter drives: publish and draft results, editor
 * return, error text and hiding the privacy prompt.
 */
package etalon.sports.ru.blogs.create

import etalon.sports.ru.privacy.PrivacyView
import etalon.sports.ru.base.view.BaseView

interface BlogPostCreateView : BaseView, PrivacyView {
    fun showPublishedPost(articleId: String)
    fun showDraftSaved(articleId: String)
    fun onWysiwyg()
    fun showError(error: String)
    fun hidePrivacyAndTerms()
}
