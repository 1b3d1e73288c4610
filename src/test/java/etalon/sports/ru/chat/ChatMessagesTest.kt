package etalon.sports.ru.chat

import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.chat.domain.interactor.ChatInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import io.reactivex.observers.BaseTestConsumer

/** A message posted to a room reaches whoever listens to that room through the chat subscription. */
@RunWith(AppRunner::class)
class ChatMessagesTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun postedMessageArrivesThroughTheSubscription() {
        server.signIn("google-kai")
        // The user mappers come with the chat screen's startup modules.
        loadKoinModules(etalon.sports.ru.user.module.coreModule)
        val chat = GlobalContext.get().get<ChatInteractor>()
        val received = chat.subscribeChat2("general").test()
        // Posted until the subscription, which starts asynchronously, has delivered one.
        var tries = 0
        while (received.values().isEmpty() && tries++ < 10) {
            chat.createMessage2("general", "Hallo aus dem Test", null).blockingGet()
            received.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 1000)
        }
        assertEquals("Hallo aus dem Test", received.values().first().text)
        assertEquals("Kai Wolf", received.values().first().user?.name)
        received.dispose()
    }
}
