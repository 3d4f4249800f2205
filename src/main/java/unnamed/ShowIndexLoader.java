/*
 * Start hook of the search flow: it replaces the fragment's showIndexes with the positions from
 * the app config, which ResultAppender then checks as items are counted. Both create and invoke
 * build a fresh instance for the same fragment.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Runs when the search flow starts: loads the positions at which units are shown
@DebugMetadata(c = "", f = "ImdbSearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowIndexLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SearchFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Assigning a new list rather than adding to the old one means positions from a
            // previous search never accumulate.
            fragment.showIndexes = AppConfig.INSTANCE.getNativeUnitShowIndex();
            return Unit.INSTANCE;
        }

        public ShowIndexLoader(SearchFragment fragment, Continuation<? super ShowIndexLoader> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Starting goes through create, so each flow start runs on its own continuation.
            return (Continuation<Unit>) (Continuation) new ShowIndexLoader(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            ShowIndexLoader loader = (ShowIndexLoader) (Object) create(p1, (Continuation) p2);
            Unit unit = Unit.INSTANCE;
            loader.invokeSuspend(unit);
            return unit;
        }
    }
