/*
 * Turns RecyclerView scroll callbacks into an RxJava stream that emits Unit only after scrolling
 * has paused for one second. The caller first gets the stream from debouncedScrollEvents, which
 * creates the subject that onScrolled feeds. Calling it again replaces that subject, and
 * completeSubject later ends it.
 */
package etalon.sports.ru

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ScrollDebounceListener : RecyclerView.OnScrollListener() {
    private lateinit var subject: Subject<Unit>
    fun debouncedScrollEvents(): Observable<Unit> {
        subject = PublishSubject.create()
        return subject.debounce(DEBOUNCE_TIME_SEC.toLong(), TimeUnit.SECONDS)
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Zero-delta callbacks, which RecyclerView sends after layout, are dropped so they cannot
        // restart the debounce timer.
        if (dx == 0 && dy == 0) {
            return
        }
        // Scroll events are only forwarded once debouncedScrollEvents() has created the subject.
        if (::subject.isInitialized) {
            subject.onNext(Unit)
        }
    }

    fun completeSubject() {
        if (::subject.isInitialized) {
            if (!subject.hasComplete()) {
                subject.onComplete()
            }
        }
    }

    private companion object {
        private const val DEBOUNCE_TIME_SEC = 1
    }
}
