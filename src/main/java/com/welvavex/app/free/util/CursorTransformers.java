/*
 * Provides an Rx transformer that emits only the first source item. The item is pushed into a
 * ReplaySubject, which ends the source through takeUntil and is merged back in; take(1) then
 * completes the stream.
 */
package com.welvavex.app.free.util;

public class CursorTransformers {

    public static <T> rx.Observable.Transformer<T, T> replayLatest() {
        return observable -> {
            final rx.subjects.ReplaySubject replaySubject = rx.subjects.ReplaySubject.create();

            return rx.Observable.merge(observable.doOnNext(response -> replaySubject.onNext(response)).takeUntil(replaySubject)
                   , replaySubject).take(1);
        };

    }

}
