/*
 * Describes one EventBus subscriber method with its event type, thread mode, priority and sticky
 * flag. Descriptors are identified by a lazily built text key: equals compares those keys, and
 * hashCode uses the reflected method, which stays consistent with them.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberDescriptor {
    public String cachedKey;
    public final Method method;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberDescriptor(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Builds the key at most once, under the object's lock; for example, method onEvent of class
     * a.Foo taking a.Bar gives "a.Foo#onEvent(a.Bar".
     */
    public final synchronized void buildKey() {
        if (this.cachedKey == null) {
            StringBuilder stringBuilder = new StringBuilder(64);
            stringBuilder.append(this.method.getDeclaringClass().getName());
            stringBuilder.append('#');
            stringBuilder.append(this.method.getName());
            stringBuilder.append('(');
            stringBuilder.append(this.eventType.getName());
            this.cachedKey = stringBuilder.toString();
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SubscriberDescriptor) {
            this.buildKey();
            SubscriberDescriptor subscriberDescriptor = (SubscriberDescriptor)object;
            subscriberDescriptor.buildKey();
            return this.cachedKey.equals(subscriberDescriptor.cachedKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Method.hashCode combines the declaring class name and the method name, both part of the
        // key, so equal keys give equal hashes; priority, mode and the sticky flag affect neither
        // equals nor the hash.
        return this.method.hashCode();
    }
}
