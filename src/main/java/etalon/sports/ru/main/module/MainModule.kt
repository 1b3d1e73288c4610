package etalon.sports.ru.main.module

import etalon.sports.ru.PageListener
import etalon.sports.ru.main.MainPresenter
import etalon.sports.ru.main.MainView
import org.koin.dsl.module

val mainModule = module(override = true) {
    // The main screen passes itself as both parameters: its view and the tabs' page listener.
    factory { (view: MainView, pageListener: PageListener) ->
        MainPresenter(view, pageListener, get(), get(), get(), get())
    }
}
