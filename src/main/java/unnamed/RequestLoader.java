package unnamed;

import com.google.android.play.core.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Success listeners that hand the result on; the case picks the use.
 */
public final class RequestLoader implements Task.OnSuccessListener<Object> {
    public final Object owner;
    public final int kind;

    public RequestLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 0) {
            // the update check's result goes to its handler
            ((Function1<Object, Object>) owner).invoke(result);
        }
    }
}
