package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class DeviceIdReporter extends ReflectedSignalTask {

    // Fetched once through the reflected method and shared by all instances.
    public static volatile String cachedId;
    public static final Object cacheLock = new Object();

    public DeviceIdReporter(SignalContext context, SignalRecord record, int i) {
        super(context, "d4INySQwKXrFgcw/Yp0O6t4YGx7HF+F75DncE44LSIy22mr4UP50R657OPRB1jqZ",
                "AemuwIJaLmYE+nU5fadET3FINkdby4LnWDkawsC9pWk=", record, i, 1);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        ProtoBuilder target = builder;
        target.ensureMutable();
        // Set before the reflected call, so "E" stays in the message if that call throws.
        AdInfo.setValue((AdInfo) target.message, "E");
        // Double-checked locking on the volatile field means the static method runs once. A null
        // result lets a later call retry.
        if (cachedId == null) {
            synchronized (cacheLock) {
                if (cachedId == null) {
                    cachedId = (String) method.invoke(null);
                }
            }
        }

        // Reads builder again under its own lock before writing the cached id.
        synchronized (builder) {
            target = builder;
            String id = cachedId;
            target.ensureMutable();
            AdInfo.setValue((AdInfo) target.message, id);
        }
    }
}
