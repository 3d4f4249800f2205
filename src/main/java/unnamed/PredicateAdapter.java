package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** A function to Boolean as a Predicate of the function's argument type. */
public final class PredicateAdapter implements Predicate<Object> {
    private final Function1<Object, Boolean> function;

    @SuppressWarnings("unchecked")
    public PredicateAdapter(Function1<?, Boolean> function) {
        this.function = (Function1<Object, Boolean>) function;
    }

    @Override
    public boolean test(Object item) {
        return function.invoke(item);
    }
}
