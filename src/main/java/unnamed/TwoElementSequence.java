/*
 * Encodable pair made of an object identifier and an optional second element. fromObject returns
 * an existing instance as is and converts any other non-null value through Sequence. toPrimitive
 * writes one or two entries into a DER sequence.
 */
package unnamed;

public final class TwoElementSequence extends EncodableObject {
    public ObjectIdentifier first;
    public Encodable second;

    public static TwoElementSequence fromObject(Object obj) {
        if (obj instanceof TwoElementSequence) {
            return (TwoElementSequence) obj;
        }
        if (obj != null) {
            return new TwoElementSequence(Sequence.getInstance(obj));
        }
        return null;
    }

    public TwoElementSequence(Sequence seq) {
        // Only sizes 1 and 2 are accepted. A one-element sequence leaves second null, while size 0
        // or 3 throws.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException(TextBuilders.builderOf("Bad sequence size: ").append(seq.size()).toString());
        }
        this.first = ObjectIdentifier.getInstance(seq.getObjectAt(0));
        this.second = seq.size() == 2 ? seq.getObjectAt(1) : null;
    }

    public TwoElementSequence(ObjectIdentifier first, Encodable second) {
        this.first = first;
        this.second = second;
    }

    public TwoElementSequence(ObjectIdentifier first) {
        this.first = first;
    }

    @Override
    public final Primitive toPrimitive() {
        EncodableVector v = new EncodableVector(15);
        v.add(this.first);
        // A null second is left out, so the encoding matches the one-element form.
        if (this.second != null) {
            v.add(this.second);
        }
        return new DerSequence(v);
    }
}
