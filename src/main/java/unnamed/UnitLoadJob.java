package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Adds a loaded ad unit to the result list
public final class UnitLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final SearchFragment fragment;
        public final MovieItem item;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            fragment.mAdapter.addData(item);
            return Unit.INSTANCE;
        }

        public UnitLoadJob(SearchFragment fragment, MovieItem item, Continuation<? super UnitLoadJob> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
            this.item = item;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new UnitLoadJob(fragment, item, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((UnitLoadJob) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }
