package unnamed;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class PairHolder implements FlushAction, SectionParser, OptionsApplier, FutureCallbackHandler, ValueSupplier, JsonSource, EventSink, TouchSink {
    public final int kind;
    public Object first;
    public Object second;

    @Override
    public final JSONObject toJsonArray() {
        return null;
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        switch (kind) {
            default:
                return super.equals(object);
            case 0:
                boolean bl;
                boolean bl2 = false;
                if (!(object instanceof ValuePair)) {
                    return false;
                }
                ValuePair pair = (ValuePair)object;
                Object object2 = pair.first;
                Object object3 = this.first;
                boolean bl3 = object2 == object3 || object2 != null && object2.equals(object3);
                if (!bl3) {
                    return false;
                }
                object2 = pair.second;
                object3 = this.second;
                bl = object2 == object3 || object2 != null && object2.equals(object3);
                if (bl) {
                    bl2 = true;
                }
                return bl2;
        }
    }

    @Override
    public final void flushSession() {
        ViewSession session = (ViewSession)((MediaViewOwner)this.second).session;
        if (session != null) {
            String string = (String)this.first;
            synchronized (session) {
                session.registry.unregister(string);
                return;
            }
        }
    }

    @Override
    public final HmacKeyBuilder applyOptions(OptionValue option) {
        HmacKeyBuilder hmacKeyBuilder = ((HmacKeyBuilder)this.first).copy();
        String string = (String)this.second;
        hmacKeyBuilder.set(string, option);
        ((Map)hmacKeyBuilder.flags).put(string, Boolean.TRUE);
        return hmacKeyBuilder;
    }

    public final CachedValue getCachedValue() {
        if (((CachedValue)this.second) == null) {
            this.second = ((ValueFactory)this.first).create();
        }
        return (CachedValue)this.second;
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            default:
                return super.hashCode();
            case 0:
                Object object = this.first;
                int n = 0;
                int n2 = object == null ? 0 : object.hashCode();
                object = this.second;
                if (object != null) {
                    n = object.hashCode();
                }
                return n2 ^ n;
        }
    }

    public final boolean isFlagSet(int n) {
        return ((EventFlags)this.first).flags.get(n);
    }

    @Override
    public final void consume(Object object) {
        switch (kind) {
            default:
                return;
            case 5: {
                Void void_ = (Void)object;
                RequestQueue queue = (RequestQueue)this.second;
                synchronized (queue) {
                    ((RequestQueue)this.second).inFlight = null;
                    ((RequestQueue)this.second).pending.addFirst((QueuedRequest)this.first);
                    if (((RequestQueue)this.second).state == 1) {
                        ((RequestQueue)this.second).startNext();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (kind) {
            default: {
                PendingCall call = (PendingCall)this.second;
                call.fail(throwable);
                call.setRunning(false);
                ((CallTracker)this.first).release(call);
                return;
            }
            case 5: 
        }
        synchronized ((RequestQueue)this.second) {
            ((RequestQueue)this.second).inFlight = null;
            return;
        }
    }

    @Override
    public final void parseSection(ByteCursor cursor) {
        if (cursor.readUnsignedByte() != 0) {
            return;
        }
        if ((cursor.readUnsignedByte() & 128) == 0) {
            return;
        }
        cursor.skipBytes(6);
        int n = (cursor.limit - cursor.position) / 4;
        int n2 = 0;
        // Each entry: 16-bit program number, 3 reserved bits, 13-bit id.
        while (n2 < n) {
            cursor.readInto((BitCursor)this.first, 4);
            BitCursor bits = (BitCursor)this.first;
            int n3 = bits.readBits(16);
            ((BitCursor)this.first).skipBits(3);
            if (n3 == 0) {
                ((BitCursor)this.first).skipBits(13);
            } else {
                n3 = ((BitCursor)this.first).readBits(13);
                if (((TsReaderState)this.second).sectionReaders.get(n3) == null) {
                    ((TsReaderState)this.second).sectionReaders.put(n3, new SectionReader(new ProgramTableParser((TsReaderState)this.second, n3)));
                    ++((TsReaderState)this.second).pendingPrograms;
                }
            }
            ++n2;
        }
        ((TsReaderState)this.second).sectionReaders.remove(0);
    }

    @Override
    public final void onAttach(Object object) {
        EventsListener listener = (EventsListener)object;
    }

    @Override
    public final void dispatchWith(Object object, EventFlags eventFlags) {
        EventsCollector collector = (EventsCollector)this.first;
        PlayerHandle player = (PlayerHandle)this.second;
        ((EventsListener)object).onEvents(player, new PairHolder(eventFlags, collector.eventTimes));
    }

    public final EventTimeInfo requireEntry(int n) {
        return (EventTimeInfo)Objects.requireNonNull((EventTimeInfo)((SparseArray)this.second).get(n));
    }

    @Override
    public final Object resolveValue() {
        ValueRequest request = (ValueRequest)this.first;
        return ((ValueResolver)this.second).resolve(request.key);
    }

    @Override
    public final void onEvent(EventSource source, EventPayload payload, EventContext context) {
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
    }

    @Override
    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 0:
                return StringBuilders.of("Pair{").append(this.first).append(" ").append(this.second).append("}").toString();
            case 11: 
        }
        try {
            if (false) {
                throw (ResolveException) null;
            }
            return this.getCachedValue().toString();
        }
        catch (ResolveException exception) {
            return "";
        }
    }

    public PairHolder(int n) {
        this.kind = n;
    }

    public PairHolder(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    public PairHolder(TsReaderState state) {
        this.kind = 2;
        this.second = state;
        this.first = new BitCursor(new byte[4], 4);
    }

    public PairHolder(MediaViewOwner owner) {
        this.kind = 4;
        this.first = "_videoMediaView";
        this.second = owner;
    }

    public PairHolder(RequestQueue queue, QueuedRequest request) {
        this.kind = 5;
        this.first = request;
        this.second = queue;
    }

    public PairHolder(EventFlags eventFlags, SparseArray sparseArray) {
        this.kind = 7;
        this.first = eventFlags;
        SparseArray sparseArray2 = new SparseArray(eventFlags.size());
        for (int i = 0; i < eventFlags.size(); ++i) {
            int n = eventFlags.keyAt(i);
            EventTimeInfo eventTime = (EventTimeInfo)Objects.requireNonNull((EventTimeInfo)sparseArray.get(n));
            sparseArray2.append(n, (Object)eventTime);
        }
        this.second = sparseArray2;
    }
}
