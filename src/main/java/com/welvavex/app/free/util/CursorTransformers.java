package com.welvavex.app.free.util;

public class CursorTransformers {

    public static <T> rx.e_2.c_2<T, T> replayLatest() {
        return observable -> {
            final rx.h.a_2 replaySubject = rx.h.a_2.i();

            return rx.e_2.b(observable.b((rx.c.b_2<T>) response -> replaySubject.onNext(response)).d(replaySubject)
                   , replaySubject).b(1);
        };

    }

}
