/*
 * Runs the country search as a loop between this view and its presenter. Typing sends the query to
 * searchCountries, and the presenter answers through showProgress and showCountries. A tapped row
 * goes back through onCountrySelected, and openCountry ends the screen with the choice as its
 * result. The presenter is disposed in onDestroy.
 */
package etalon.sports.ru.user.ui.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.getModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.authorized.module.getLocationModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Country picker of the profile edit (router getTeamIntent): lists the server's countries with the
 * current one ("current_country", its iso2) marked, filters them as the user types, and returns
 * the picked CountryModel under the same key.
 */
class CountrySelectActivity : BaseActivity(), CountryView {

    /**
     * Built lazily, so the intent is read only on first use, when the activity already has it; the
     * presenter gets the incoming iso2 or "", plus this activity as its view.
     */
    private val presenter: CountryPresenter by inject {
        parametersOf(intent.getStringExtra(EXTRA_COUNTRY).orEmpty(), this)
    }

    /**
     * Created along with the activity; the click lambda reaches the presenter only when a row is
     * tapped.
     */
    private val adapter = CountryListAdapter { presenter.onCountrySelected(it) }

    override fun getStartupTasks(): List<Module> = listOf(coreModule, storageModule, getModule(), getLocationModule())

    override fun getLayoutRes(): Int = R.layout.activity_country_select

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // Each edit sends the whole current text, and a null Editable becomes an empty query.
        findViewById<EditText>(R.id.country_search).doAfterTextChanged { presenter.searchCountries(it?.toString().orEmpty()) }
        // Issues the first search with an empty query, before anything is typed.
        presenter.searchCountries("")
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun showProgress(show: Boolean) {
        findViewById<View>(R.id.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showCountries(list: List<CountryModel>) {
        adapter.updateItems(list)
    }

    override fun openCountry(country: CountryModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUNTRY, country))
        finish()
    }

    companion object {
        /**
         * One key serves both directions: the caller puts an iso2 String under it, and the result
         * carries a Serializable CountryModel under it.
         */
        const val EXTRA_COUNTRY = "current_country"
    }
}
