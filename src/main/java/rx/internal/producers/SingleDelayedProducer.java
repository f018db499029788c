package rx.internal.producers;

import java.util.concurrent.atomic.AtomicInteger;

import rx.exceptions.d;
import rx.l;
import rx.r;

/**
 * Producer implementation that defers any requests until an item is
 * available to be emitted first.
 *
 * @param <T> the input and output value type
 */
public final class SingleDelayedProducer<T> extends AtomicInteger implements l {
    // state: 0 = empty, 1 = has value, 2 = has request, 3 = emitted

    final r<? super T> a;

    /**
     * Written before the state leaves 0, so a requester that reads state 1 sees it.
     */
    T b;

    public SingleDelayedProducer(r<? super T> child) {
        this.a = child;
    }

    /**
     * Emits at most once, then completes; an unsubscribed child gets nothing, and a throwing
     * onNext is routed to d.a without completion.
     */
    private static <T> void a(r<? super T> actual, T item) {
        if (actual.b()) {
            return;
        }
        try {
            actual.b(item);
        } catch (Throwable ex) {
            d.a(ex, actual, item);
            return;
        }
        if (actual.b()) {
            return;
        }
        actual.b_();
    }

    @Override
    public void a(long n) {
        // Zero is accepted but changes nothing.
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }

        if (n != 0) {
            for (;;) {
                int s = get();
                if (s == 0) {
                    // Records the request; the later value call emits.
                    if (compareAndSet(0, 2)) {
                        return;
                    }
                } else
                if (s == 1) {
                    // Only the thread that wins this CAS emits, so racing calls give one emission.
                    if (compareAndSet(1, 3)) {
                        a(a, b);
                    }
                    return;
                } else {
                    // already requested or emitted
                    return;
                }
            }
        }
    }

    /**
     * Only the first value counts; later ones are dropped.
     */
    public void a(T value) {
        for (;;) {
            int s = get();
            if (s == 0) {
                this.b = value;
                if (compareAndSet(0, 1)) {
                    break;
                }
            } else
            if (s == 2) {
                if (compareAndSet(2, 3)) {
                    a(a, value);
                }
                break;
            } else {
                // value already set or emitted
                break;
            }
        }
    }
}
